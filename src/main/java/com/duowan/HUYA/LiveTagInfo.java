/*
 * Carries three ints and four strings as a JCE struct with tags 0 to 6, plus Android Parcelable
 * support. writeTo always writes the ints but skips any null string. readFrom reads the same tags
 * in the same order, so both must change together. Parcel transport wraps this same encoding in
 * one byte array, which CREATOR decodes again through readFrom.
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

public class LiveTagInfo extends JceStruct implements Parcelable, Cloneable {
    public int iGameId = 0;
    public String sName = "";
    public int iType = 0;
    public String sTagId = "";
    public String sGameName = "";
    public String sOtherName = "";
    public int iUsed = 0;

    /**
     * Re-assigns each field its own initializer value through the setters, leaving the ints at 0
     * and the strings empty.
     */
    public LiveTagInfo() {
        setIGameId(this.iGameId);
        setSName(this.sName);
        setIType(this.iType);
        setSTagId(this.sTagId);
        setSGameName(this.sGameName);
        setSOtherName(this.sOtherName);
        setIUsed(this.iUsed);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void setIGameId(int pIGameId) {
        this.iGameId = pIGameId;
    }

    public void setSName(String pSName) {
        this.sName = pSName;
    }

    public void setIType(int pIType) {
        this.iType = pIType;
    }

    public void setSTagId(String pSTagId) {
        this.sTagId = pSTagId;
    }

    public void setSGameName(String pSGameName) {
        this.sGameName = pSGameName;
    }

    public void setSOtherName(String pSOtherName) {
        this.sOtherName = pSOtherName;
    }

    public void setIUsed(int pIUsed) {
        this.iUsed = pIUsed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveTagInfo other = (LiveTagInfo) obj;
        return JceUtil.equals(this.iGameId, other.iGameId) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sTagId, other.sTagId) && JceUtil.equals(this.sGameName, other.sGameName) && JceUtil.equals(this.sOtherName, other.sOtherName) && JceUtil.equals(this.iUsed, other.iUsed);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sTagId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sOtherName), JceUtil.hashCode(this.iUsed)});
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.iGameId, 0);
        if (this.sName != null) {
            os.write(this.sName, 1);
        }
        os.write(this.iType, 2);
        if (this.sTagId != null) {
            os.write(this.sTagId, 3);
        }
        if (this.sGameName != null) {
            os.write(this.sGameName, 4);
        }
        if (this.sOtherName != null) {
            os.write(this.sOtherName, 5);
        }
        os.write(this.iUsed, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each int read passes the current field as the fallback for a missing tag. Each string
        // read takes whatever readString returns, replacing the initializer value.
        setIGameId(is.read(this.iGameId, 0, false));
        setSName(is.readString(1, false));
        setIType(is.read(this.iType, 2, false));
        setSTagId(is.readString(3, false));
        setSGameName(is.readString(4, false));
        setSOtherName(is.readString(5, false));
        setIUsed(is.read(this.iUsed, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sName, "sName");
        _ds.display(this.iType, "iType");
        _ds.display(this.sTagId, "sTagId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sOtherName, "sOtherName");
        _ds.display(this.iUsed, "iUsed");
    }

    public static final Parcelable.Creator<LiveTagInfo> CREATOR = new Parcelable.Creator<LiveTagInfo>() {

        @Override
        public LiveTagInfo createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        @Override
        public LiveTagInfo[] newArray(int size) {
            return newArrayOfSize(size);
        }

        public LiveTagInfo parseParcel(Parcel in) {
            // Must read exactly the one byte array that writeToParcel wrote. It is called from
            // createFromParcel and builds a fresh instance before readFrom fills it.
            byte[] _eb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_eb);
            LiveTagInfo _ret = new LiveTagInfo();
            _ret.readFrom(_is);
            return _ret;
        }

        // Returns an array of size null slots, as Parcelable.Creator.newArray requires; for a size
        // of 3 that is three nulls.
        public LiveTagInfo[] newArrayOfSize(int size) {
            return new LiveTagInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
