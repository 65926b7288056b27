/*
 * Holds two strings, two ints and a long as a JCE struct with tags 0 to 4, and makes it
 * Parcelable. writeTo skips the strings when they are null and always writes the numbers. readFrom
 * reads the same tags back with optional reads. The parcel path just carries the bytes writeTo
 * produces, which CREATOR decodes again.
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

public class LivingStreamEndNotice extends JceStruct implements Parcelable, Cloneable {
    public String sStreamName = "";
    public String sCdnType = "";
    public int iLineIndex = 0;
    public long lLiveId = 0;
    public int iLiveScenarioType = 0;

    /**
     * Setters receive the fields' own initial values, so a new notice starts with empty strings
     * and zeros.
     */
    public LivingStreamEndNotice() {
        setSStreamName(this.sStreamName);
        setSCdnType(this.sCdnType);
        setILineIndex(this.iLineIndex);
        setLLiveId(this.lLiveId);
        setILiveScenarioType(this.iLiveScenarioType);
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

    public void setSStreamName(String pSStreamName) {
        this.sStreamName = pSStreamName;
    }

    public void setSCdnType(String pSCdnType) {
        this.sCdnType = pSCdnType;
    }

    public void setILineIndex(int pILineIndex) {
        this.iLineIndex = pILineIndex;
    }

    public void setLLiveId(long pLLiveId) {
        this.lLiveId = pLLiveId;
    }

    public void setILiveScenarioType(int pILiveScenarioType) {
        this.iLiveScenarioType = pILiveScenarioType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LivingStreamEndNotice other = (LivingStreamEndNotice) obj;
        return JceUtil.equals(this.sStreamName, other.sStreamName) && JceUtil.equals(this.sCdnType, other.sCdnType) && JceUtil.equals(this.iLineIndex, other.iLineIndex) && JceUtil.equals(this.lLiveId, other.lLiveId) && JceUtil.equals(this.iLiveScenarioType, other.iLiveScenarioType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.sCdnType), JceUtil.hashCode(this.iLineIndex), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iLiveScenarioType)});
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.sStreamName != null) {
            os.write(this.sStreamName, 0);
        }
        if (this.sCdnType != null) {
            os.write(this.sCdnType, 1);
        }
        os.write(this.iLineIndex, 2);
        os.write(this.lLiveId, 3);
        os.write(this.iLiveScenarioType, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        setSStreamName(is.readString(0, false));
        setSCdnType(is.readString(1, false));
        setILineIndex(is.read(this.iLineIndex, 2, false));
        setLLiveId(is.read(this.lLiveId, 3, false));
        setILiveScenarioType(is.read(this.iLiveScenarioType, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.sCdnType, "sCdnType");
        _ds.display(this.iLineIndex, "iLineIndex");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iLiveScenarioType, "iLiveScenarioType");
    }

    public static final Parcelable.Creator<LivingStreamEndNotice> CREATOR = new Parcelable.Creator<LivingStreamEndNotice>() {

        @Override
        public LivingStreamEndNotice createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        @Override
        public LivingStreamEndNotice[] newArray(int size) {
            return newArrayOfSize(size);
        }

        public LivingStreamEndNotice parseParcel(Parcel in) {
            // Takes the byte array written by writeToParcel and wraps the JceInputStream around it
            // with warp, before readFrom fills a new notice.
            byte[] _eb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_eb);
            LivingStreamEndNotice _ret = new LivingStreamEndNotice();
            _ret.readFrom(_is);
            return _ret;
        }

        public LivingStreamEndNotice[] newArrayOfSize(int size) {
            return new LivingStreamEndNotice[size];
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
