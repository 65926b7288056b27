/*
 * Holds a numeric id and a name as a Jce struct that can be encoded to and decoded from a Jce byte
 * stream and passed through an Android Parcel. writeTo and readFrom use tag 0 for lPid and tag 1
 * for sName. The Parcel path wraps that same encoding as one byte array, so both routes carry
 * identical bytes.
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

public class PresenterConfData extends JceStruct
        implements Parcelable, Cloneable {

    public static final Creator<PresenterConfData> CREATOR
            = new Creator<PresenterConfData>() {
        @Override
        public PresenterConfData[] newArray(int len) {
            return new PresenterConfData[len];
        }

        @Override
        public PresenterConfData createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom, so these two methods must stay paired.
            byte[] cache = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(cache);
            PresenterConfData result = new PresenterConfData();
            result.readFrom(stream);
            return result;
        }
    };
    public long lPid = 0;

    public String sName = "";

    public PresenterConfData() {
        // Assigns each field its own initializer through its setter, leaving lPid at 0 and sName
        // empty.
        setLPid(this.lPid);
        setSName(this.sName);
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PresenterConfData that = (PresenterConfData) o;

        if (!JceUtil.equals(this.lPid, that.lPid))
            return false;
        if (!JceUtil.equals(this.sName, that.sName))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sName),
        });
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        // A null name is left out of the stream instead of being written under tag 1.
        if (null != sName)
            _os.write(this.sName, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current lPid as the default keeps it when tag 0 is not in the stream. The
        // tags here must match writeTo.
        setLPid(_is.read(this.lPid, 0, false));
        setSName(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lPid, "lPid");
        ds.display(this.sName, "sName");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
