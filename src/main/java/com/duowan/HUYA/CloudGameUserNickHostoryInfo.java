/*
 * Holds a JCE struct with five fields, tags 0 through 4, and converts it between the JCE wire
 * format and Android parcels. writeTo and readFrom use matching tags, writeToParcel wraps the
 * encoded bytes in a parcel byte array, and CREATOR rebuilds an instance from that array through
 * readFrom. equals and hashCode cover all five fields.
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

public class CloudGameUserNickHostoryInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CloudGameUserNickHostoryInfo> CREATOR;
    public long lUid = 0;
    public long lTimestamp = 0;
    public String sNickName = "";
    public String sDesc = "";
    public int iType = 0;

    /**
     * Re-applies each field's initializer through its setter, leaving zeros and empty strings.
     */
    public CloudGameUserNickHostoryInfo() {
        this.setLUid(this.lUid);
        this.setLTimestamp(this.lTimestamp);
        this.setSNickName(this.sNickName);
        this.setSDesc(this.sDesc);
        this.setIType(this.iType);
    }

    public void setLTimestamp(long value) {
        this.lTimestamp = value;
    }

    public void setSNickName(String value) {
        this.sNickName = value;
    }

    public void setSDesc(String value) {
        this.sDesc = value;
    }

    public void setIType(int value) {
        this.iType = value;
    }

    /**
     * Returns null instead of throwing if the superclass chain reports CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void setLUid(long value) {
        this.lUid = value;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.lUid, "lUid");
        display.display(this.lTimestamp, "lTimestamp");
        display.display(this.sNickName, "sNickName");
        display.display(this.sDesc, "sDesc");
        display.display(this.iType, "iType");
    }

    /**
     * Exact class match is required, then all five fields are compared in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (CloudGameUserNickHostoryInfo.class != o.getClass()) {
            return false;
        } else {
            CloudGameUserNickHostoryInfo t = (CloudGameUserNickHostoryInfo)o;
            return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lTimestamp, t.lTimestamp) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sDesc, t.sDesc) && JceUtil.equals(this.iType, t.iType);
        }
    }

    /**
     * Uses the same five fields as equals, keeping the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTimestamp), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.iType)});
    }

    /**
     * All tags are optional; for lUid, lTimestamp and iType the current value is the fallback, so
     * absent tags on a fresh instance leave 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setLTimestamp(_is.read(this.lTimestamp, 1, false));
        this.setSNickName(_is.readString(2, false));
        this.setSDesc(_is.readString(3, false));
        this.setIType(_is.read(this.iType, 4, false));
    }

    /**
     * Only sNickName and sDesc can be skipped, when null; the three numeric tags are always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lTimestamp, 1);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }

        if (null != this.sDesc) {
            _os.write(this.sDesc, 3);
        }

        _os.write(this.iType, 4);
    }

    /**
     * The flags argument is ignored; the struct is carried as a single byte array of JCE-encoded
     * data.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    static {
        // Reverses writeToParcel by wrapping the parcel's byte array in a JceInputStream and
        // decoding into a new instance.
        CREATOR = new Creator() {
            public CloudGameUserNickHostoryInfo createFromParcel(Parcel in) {
                byte[] jb = in.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(jb);
                CloudGameUserNickHostoryInfo _jceStruct = new CloudGameUserNickHostoryInfo();
                _jceStruct.readFrom(_is);
                return _jceStruct;
            }

            public CloudGameUserNickHostoryInfo[] newArray(int size) {
                return new CloudGameUserNickHostoryInfo[size];
            }
        };
    }
}
