/*
 * Carries a user id and a live id in a JCE struct that can also cross Android process boundaries
 * in a Parcel. Both writeTo and readFrom address fields by tag, 0 for tId and 1 for lLiveId. The
 * Parcel path reuses them: writeToParcel stores the JCE bytes as one byte array, and CREATOR wraps
 * that array in a JceInputStream and calls readFrom on a new instance.
 */
package com.duowan.MLIVE;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EndLiveReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tId = null;
    
    public long lLiveId = 0l;

    /**
     * Passing each field's own initial value to its setter leaves tId null and lLiveId 0.
     */
    public EndLiveReq() {
        setTId(this.tId);
        setLLiveId(this.lLiveId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means a subclass instance never equals an
        // EndLiveReq.
        if (o == null || getClass() != o.getClass()) return false;
        EndLiveReq that = (EndLiveReq) o;
        if (!JceUtil.equals(this.tId, that.tId) || !JceUtil.equals(this.lLiveId, that.lLiveId)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int[] ai = {
            JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lLiveId)};
        return Arrays.hashCode(ai);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this branch is not expected; if it were reached with
            // assertions off, clone would return null.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId is left out, so tag 0 is absent from the output; lLiveId is always written,
        // even when it is 0.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lLiveId, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The shared UserId is created on the first read and passed only as the type template for
        // tag 0; the false argument marks each tag as optional.
        if (null == EndLiveReq.defaultUserId) {
            EndLiveReq.defaultUserId = new UserId();
        }
        this.setTId((UserId) stream.read(EndLiveReq.defaultUserId, 0, false));
        this.setLLiveId(stream.read(this.lLiveId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lLiveId, "lLiveId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jsOutputStream = new JceOutputStream();
        writeTo(jsOutputStream);
        parcel.writeByteArray(jsOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<EndLiveReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public EndLiveReq parseFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jsInputStream = new JceInputStream();
            jsInputStream.warp(byteArray);
            EndLiveReq jceStruct = new EndLiveReq();
            jceStruct.readFrom(jsInputStream);
            return jceStruct;
        }

        @Override
        public Object[] newArray(int size) {
            return createEndLiveReqArray(size);
        }

        public EndLiveReq[] createEndLiveReqArray(int size) {
            return new EndLiveReq[size];
        }
    };

    static UserId defaultUserId;
}
