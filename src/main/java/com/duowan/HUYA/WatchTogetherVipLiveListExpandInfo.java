/*
 * Carries a VIP type and a VIP time and moves them through JCE encoding, writing iVipType as tag 0
 * and lVipTime as tag 1 and reading them back under the same tags. For Android IPC, writeToParcel
 * packs the encoded bytes into one byte array, and CREATOR decodes that array into a new instance
 * through readFrom. The two paths stay compatible only while writeTo and readFrom agree on the tag
 * numbers.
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

public class WatchTogetherVipLiveListExpandInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<WatchTogetherVipLiveListExpandInfo> CREATOR = new Creator<WatchTogetherVipLiveListExpandInfo>() {
        public WatchTogetherVipLiveListExpandInfo[] newArray(int size) {
            return newItemArray(size);
        }

        public WatchTogetherVipLiveListExpandInfo createFromParcel(Parcel src) {
            return decodeFromParcel(src);
        }

        public WatchTogetherVipLiveListExpandInfo[] newItemArray(int size) {
            return new WatchTogetherVipLiveListExpandInfo[size];
        }

        public WatchTogetherVipLiveListExpandInfo decodeFromParcel(Parcel src) {
            byte[] buffer = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buffer);
            WatchTogetherVipLiveListExpandInfo output = new WatchTogetherVipLiveListExpandInfo();
            output.readFrom(is);
            return output;
        }
    };
    public int iVipType = 0;
    public long lVipTime = 0;

    /**
     * Routes both zero defaults through the setters, so a new instance starts with type 0 and time
     * 0.
     */
    public WatchTogetherVipLiveListExpandInfo() {
        setIVipType(this.iVipType);
        setLVipTime(this.lVipTime);
    }

    public void setIVipType(int iVipType) {
        this.iVipType = iVipType;
    }

    public void setLVipTime(long lVipTime) {
        this.lVipTime = lVipTime;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WatchTogetherVipLiveListExpandInfo t = (WatchTogetherVipLiveListExpandInfo) o;
        // Both primitives must match; hashCode combines the same two fields in the same order, so
        // equal objects hash alike.
        if (JceUtil.equals(this.iVipType, t.iVipType) && JceUtil.equals(this.lVipTime, t.lVipTime)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iVipType), JceUtil.hashCode(this.lVipTime)});
    }

    /**
     * Both fields are primitives, so the shallow copy from Object.clone is a complete copy.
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
        // Both fields are primitives, so both tags are always written, even when they hold 0.
        _os.write(this.iVipType, 0);
        _os.write(this.lVipTime, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The current field value is the fallback, so an absent tag leaves the field as it was; on
        // an instance just built by CREATOR that value is 0.
        setIVipType(_is.read(this.iVipType, 0, false));
        setLVipTime(_is.read(this.lVipTime, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iVipType, "iVipType");
        _ds.display(this.lVipTime, "lVipTime");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries one byte array holding the whole JCE encoding, which CREATOR's
     * decodeFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
