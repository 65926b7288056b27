/*
 * Represents a request carrying a UserId and a long lPid and converts it to Jce bytes, with tId at
 * tag 0 and lPid at tag 1. The same encoding serves Android parcels: writeToParcel wraps writeTo's
 * output in a byte array, and CREATOR feeds that array to a JceInputStream before calling
 * readFrom. equals, hashCode and display all use the two fields.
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

public class GetPresenterCertTagReq extends JceStruct
implements Parcelable,
Cloneable {
    // Template instance that tells JceInputStream which type to decode
    static UserId tIdCache;
    public UserId tId = null;
    public long lPid = 0;
    /**
     * Reads back the one byte array written by writeToParcel; the fields come only from readFrom,
     * not from separate parcel entries.
     */
    public static final Parcelable.Creator<GetPresenterCertTagReq> CREATOR = new Parcelable.Creator<GetPresenterCertTagReq>(){

        @Override
        public GetPresenterCertTagReq createFromParcel(Parcel parcel) {
            GetPresenterCertTagReq getPresenterCertTagReq = new GetPresenterCertTagReq();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            getPresenterCertTagReq.readFrom(jceInputStream);
            return getPresenterCertTagReq;
        }

        @Override
        public GetPresenterCertTagReq[] newArray(int size) {
            return new GetPresenterCertTagReq[size];
        }
    };

    /**
     * Sets each field to its own initializer value, so new requests start with a null tId and lPid
     * 0.
     */
    public GetPresenterCertTagReq() {
        this.setTId(this.tId);
        this.setLPid(this.lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetPresenterCertTagReq getPresenterCertTagReq = (GetPresenterCertTagReq)object;
        if (JceUtil.equals(this.tId, getPresenterCertTagReq.tId) && JceUtil.equals(this.lPid, getPresenterCertTagReq.lPid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode yields 31*(31+h0)+h1 for the tId hash h0 and the lPid hash h1, in line
        // with equals, which compares the same two fields.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is optional on the wire: when it is null, only tag 1 is emitted.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built on first use and stored statically, so all instances share it.
        if (tIdCache == null) {
            tIdCache = new UserId();
        }
        this.setTId((UserId)jceInputStream.read(tIdCache, 0, false));
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
