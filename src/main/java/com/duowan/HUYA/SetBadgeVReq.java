/*
 * A request carrying a user identifier struct, two long ids, a flag and a day count, encoded with
 * JCE tags 0 to 4 in that order. Parceling writes the JCE bytes as one byte array, and CREATOR
 * decodes that array back through readFrom. readFrom decodes the nested struct using a static
 * template that is created lazily and shared by all instances, and equals and hashCode cover all
 * five fields.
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
 * 设置徽章请求
 */
public class SetBadgeVReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUserId;
    public long lFansUid;
    public long lBadgeId;
    public int iVFlag;
    public int iEffectiveDay;
    /**
     * Shared by every instance and created on the first readFrom call. It is passed to the stream
     * as the template for decoding the struct at tag 0.
     */
    static UserId defaultUserId;
    public static final Parcelable.Creator<SetBadgeVReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return decodeFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public SetBadgeVReq decodeFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            SetBadgeVReq request = new SetBadgeVReq();
            request.readFrom(jceInputStream);
            return request;
        }

        public SetBadgeVReq[] createArray(int size) {
            return new SetBadgeVReq[size];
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
     * tUserId starts as null, so a newly built request leaves out tag 0 on writeTo until
     * setTUserId is called. The numeric fields start at 0 and are always encoded.
     */
    public SetBadgeVReq() {
        this.tUserId = null;
        this.lFansUid = 0L;
        this.lBadgeId = 0L;
        this.iVFlag = 0;
        this.iEffectiveDay = 0;
        setTUserId(this.tUserId);
        setLFansUid(this.lFansUid);
        setLBadgeId(this.lBadgeId);
        setIVFlag(this.iVFlag);
        setIEffectiveDay(this.iEffectiveDay);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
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

    public void setIEffectiveDay(int iEffectiveDay) {
        this.iEffectiveDay = iEffectiveDay;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            SetBadgeVReq setbadgevreq = (SetBadgeVReq) o;
            // All five fields must match, and they are the same five that hashCode combines, so
            // equal requests produce equal hash codes.
            return JceUtil.equals(this.tUserId, setbadgevreq.tUserId) && JceUtil.equals(this.lFansUid, setbadgevreq.lFansUid) && JceUtil.equals(this.lBadgeId, setbadgevreq.lBadgeId) && JceUtil.equals(this.iVFlag, setbadgevreq.iVFlag) && JceUtil.equals(this.iEffectiveDay, setbadgevreq.iEffectiveDay);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lFansUid), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iVFlag), JceUtil.hashCode(this.iEffectiveDay)});
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // The copy is shallow: the clone and the original share the same UserId object, so a
            // change made inside it affects both.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tUserId is optional on write. The four numeric fields are written every time, even
        // when they are 0.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lFansUid, 1);
        _os.write(this.lBadgeId, 2);
        _os.write(this.iVFlag, 3);
        _os.write(this.iEffectiveDay, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is made on first use, so it is never built for requests that are only
        // encoded and never decoded.
        if (null == SetBadgeVReq.defaultUserId) {
            SetBadgeVReq.defaultUserId = new UserId();
        }

        this.setTUserId((UserId) _is.read(SetBadgeVReq.defaultUserId, 0, false));
        // Each numeric read passes the field's current value as the fallback. For example, if tag
        // 1 is absent, lFansUid keeps the value it had before readFrom, which is 0 on a fresh
        // instance.
        this.setLFansUid(_is.read(this.lFansUid, 1, false));
        this.setLBadgeId(_is.read(this.lBadgeId, 2, false));
        this.setIVFlag(_is.read(this.iVFlag, 3, false));
        this.setIEffectiveDay(_is.read(this.iEffectiveDay, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lFansUid, "lFansUid");
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.iVFlag, "iVFlag");
        _ds.display(this.iEffectiveDay, "iEffectiveDay");
    }

}
