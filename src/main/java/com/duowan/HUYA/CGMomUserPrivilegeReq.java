/*
 * Request wrapper around a single UserId, carried as JCE tag 0. writeTo omits the tag when tId is
 * null, and readFrom decodes tag 0 as optional, using a shared UserId template. Parceling reuses
 * the JCE bytes, so a request can cross Android component boundaries unchanged.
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
 * 获取用户权限信息
 */
public class CGMomUserPrivilegeReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared decoding template for tag 0. It is built on the first readFrom and reused by every
     * instance afterwards.
     */
    public static UserId defaultUserId;

    public com.duowan.HUYA.UserId tId = null;

    /**
     * Leaves tId null, so a request built this way writes no tag at all.
     */
    public CGMomUserPrivilegeReq()
    {
        this.setTId(tId);
    }

    /**
     * Stores the given UserId reference as is, so later changes to that object show up in this
     * request.
     */
    public CGMomUserPrivilegeReq(com.duowan.HUYA.UserId userId)
    {
        this.setTId(userId);
    }

    /**
     * Shallow copy: the clone and the original share the same UserId.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void setTId(UserId t)
    {
        this.tId = t;
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.tId, "tId");
    }

    /**
     * Equal only for the exact same class and a tId that JceUtil.equals judges equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class converter = o.getClass();
            if (CGMomUserPrivilegeReq.class == converter){
                CGMomUserPrivilegeReq typePair = (CGMomUserPrivilegeReq)o;
                return (
                        JceUtil.equals(this.tId, typePair.tId)
                );
            }
        }
        return false;
    }

    @Override
    public int hashCode(){
        int [] vs = {
                JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(vs);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // One-time lazy setup of the template passed to the struct read.
        if (defaultUserId == null){
            defaultUserId = new UserId();
        }
        // The read is not required, so input without tag 0 is accepted.
        this.setTId((UserId) jceInputStream.read(defaultUserId, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId produces an empty encoding, which still decodes because tag 0 is read as
        // optional.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CGMomUserPrivilegeReq> CREATOR= new Parcelable.Creator<CGMomUserPrivilegeReq>() {
        // Rebuilds the request from the JCE byte array stored by writeToParcel.
        public CGMomUserPrivilegeReq createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CGMomUserPrivilegeReq result = new CGMomUserPrivilegeReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public CGMomUserPrivilegeReq[] newArray(int i) {
            return new CGMomUserPrivilegeReq[i];
        }
    };
}
