/*
 * Holds a request whose only content is a UserId, sent as JCE tag 0. writeTo skips that tag when
 * tId is null, and readFrom treats the tag as optional. writeToParcel and CREATOR carry the same
 * JCE bytes inside an Android Parcel, so any change to the tags affects both paths.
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

public class GetCGMomentAuthReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    /**
     * Leaves tId null. Until setTId is called, writeTo produces no fields.
     */
    public GetCGMomentAuthReq() {
        setTId(this.tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public GetCGMomentAuthReq(UserId tId) {
        setTId(tId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (GetCGMomentAuthReq.class != o.getClass()) {
            return false;
        }

        GetCGMomentAuthReq t = (GetCGMomentAuthReq) o;
        return (JceUtil.equals(tId, t.tId));
    }

    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(tId)};
        return Arrays.hashCode(array);
    }

    /**
     * Built on the first readFrom and shared across all instances. It serves only as the template
     * that tells the stream which struct type to decode.
     */
    static public UserId defaultTId = null;

    public void readFrom(JceInputStream _is) {

        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        // The false argument means that input without tag 0 does not count as a required-field
        // failure.
        setTId((UserId) _is.read(defaultTId, 0, false));

    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Recreates the request from the byte array written by writeToParcel. Any change to the JCE
     * layout therefore changes what a Parcel must hold.
     */
    public final static Creator<GetCGMomentAuthReq> CREATOR = new Creator<GetCGMomentAuthReq>() {
        @Override
        public GetCGMomentAuthReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCGMomentAuthReq structTemp = new GetCGMomentAuthReq();
            structTemp.readFrom(jceInputStream);
            return structTemp;
        }

        @Override
        public GetCGMomentAuthReq[] newArray(int size) {
            return new GetCGMomentAuthReq[size];
        }
    };
}
