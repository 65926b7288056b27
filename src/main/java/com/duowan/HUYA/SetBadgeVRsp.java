/*
 * A response holding a result code, two long ids, a flag and an expiry timestamp. All of these are
 * primitive and are written under JCE tags 0 to 4 on every writeTo. Parceling stores the JCE bytes
 * as one byte array, and CREATOR rebuilds an instance from that array through readFrom. equals and
 * hashCode cover all five fields.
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

/**
 * 设置徽章返回
 */
public class SetBadgeVRsp extends JceStruct implements Parcelable, Cloneable {
    public int iRet;
    public long lFansUid;
    public long lBadgeId;
    public int iVFlag;
    public long lVExpiredTS;
    public static final Parcelable.Creator<SetBadgeVRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return decodeFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public SetBadgeVRsp decodeFromParcel(Parcel in) {
            // Expects the single byte array written by writeToParcel.
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            SetBadgeVRsp rsp = new SetBadgeVRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public SetBadgeVRsp[] createArray(int size) {
            return new SetBadgeVRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * iVFlag starts at -1 while the other fields start at 0. Because readFrom passes current
     * values as fallbacks, a response decoded from bytes that lack tag 3 keeps iVFlag at -1.
     */
    public SetBadgeVRsp() {
        this.iRet = 0;
        this.lFansUid = 0L;
        this.lBadgeId = 0L;
        this.iVFlag = -1;
        this.lVExpiredTS = 0L;
        setIRet(this.iRet);
        setLFansUid(this.lFansUid);
        setLBadgeId(this.lBadgeId);
        setIVFlag(this.iVFlag);
        setLVExpiredTS(this.lVExpiredTS);
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setLFansUid(long lFansUid) {
        this.lFansUid = lFansUid;
    }

    public void setLBadgeId(long lBadgeId) {
        this.lBadgeId = lBadgeId;
    }

    public void setIVFlag(int iVFlag) {
        this.iVFlag = iVFlag;
    }

    public void setLVExpiredTS(long lVExpiredTS) {
        this.lVExpiredTS = lVExpiredTS;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            SetBadgeVRsp setbadgevrsp = (SetBadgeVRsp) o;
            return JceUtil.equals(this.iRet, setbadgevrsp.iRet) && JceUtil.equals(this.lFansUid, setbadgevrsp.lFansUid) && JceUtil.equals(this.lBadgeId, setbadgevrsp.lBadgeId) && JceUtil.equals(this.iVFlag, setbadgevrsp.iVFlag) && JceUtil.equals(this.lVExpiredTS, setbadgevrsp.lVExpiredTS);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The two long fields are reduced to int hashes by JceUtil.hashCode, and then
        // Arrays.hashCode combines the five values in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lFansUid), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iVFlag), JceUtil.hashCode(this.lVExpiredTS)});
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // Every field is primitive, so the shallow copy made by Object.clone is fully
            // independent of the original.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // No null checks are needed because every field is primitive, so all five tags are always
        // present in the output.
        _os.write(this.iRet, 0);
        _os.write(this.lFansUid, 1);
        _os.write(this.lBadgeId, 2);
        _os.write(this.iVFlag, 3);
        _os.write(this.lVExpiredTS, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // For example, decoding bytes that carry only tags 0 and 1 into a fresh instance sets iRet
        // and lFansUid, and leaves lBadgeId at 0, iVFlag at -1 and lVExpiredTS at 0.
        this.setIRet(_is.read(this.iRet, 0, false));
        this.setLFansUid(_is.read(this.lFansUid, 1, false));
        this.setLBadgeId(_is.read(this.lBadgeId, 2, false));
        this.setIVFlag(_is.read(this.iVFlag, 3, false));
        this.setLVExpiredTS(_is.read(this.lVExpiredTS, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.lFansUid, "lFansUid");
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.iVFlag, "iVFlag");
        _ds.display(this.lVExpiredTS, "lVExpiredTS");
    }

}
