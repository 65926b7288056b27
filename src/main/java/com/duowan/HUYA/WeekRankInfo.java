/*
 * Pairs a user's lUid with an integer rank and encodes the pair with JCE, lUid as tag 0 and iRank
 * as tag 1. writeToParcel places that encoding in one Parcel byte array, and CREATOR decodes it
 * into a new instance through readFrom. Since both fields are primitives, both tags always appear
 * in the output, and equals, hashCode and display compare, hash or print exactly these two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WeekRankInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<WeekRankInfo> CREATOR = new Creator<WeekRankInfo>() {
        public WeekRankInfo[] newArray(int size) {
            return newItemArray(size);
        }

        public WeekRankInfo createFromParcel(Parcel src) {
            return decodeFromParcel(src);
        }

        public WeekRankInfo[] newItemArray(int size) {
            return new WeekRankInfo[size];
        }

        public WeekRankInfo decodeFromParcel(Parcel src) {
            byte[] buffer = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buffer);
            WeekRankInfo output = new WeekRankInfo();
            output.readFrom(is);
            return output;
        }
    };
    public long lUid = 0;
    public int iRank = 0;

    /**
     * Routes both zero defaults through the setters, so a new entry has lUid 0 and rank 0.
     */
    public WeekRankInfo() {
        setLUid(this.lUid);
        setIRank(this.iRank);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WeekRankInfo t = (WeekRankInfo) o;
        // Both primitives must match; hashCode combines the same two values in the same order, so
        // equal entries hash alike.
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iRank, t.iRank)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRank)});
    }

    /**
     * With only primitive fields, the shallow copy from Object.clone is a full, independent copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iRank, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The current values act as fallbacks, so a stream missing tag 1 leaves iRank at 0 on an
        // entry built by CREATOR.
        setLUid(_is.read(this.lUid, 0, false));
        setIRank(_is.read(this.iRank, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iRank, "iRank");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
