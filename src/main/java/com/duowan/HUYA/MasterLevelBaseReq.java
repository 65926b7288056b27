/*
 * Pairs a UserId with a master uid as a request struct for JCE transport and for Android parcels.
 * writeTo emits tId under tag 0 only when it is set, then lMasterUid under tag 1. readFrom reads
 * the same tags, using a lazily built static UserId as the type template for tag 0. writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR turns that back into a new instance.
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

public class MasterLevelBaseReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared across all instances and created on the first readFrom; it only tells the stream
     * which struct type to decode for tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lMasterUid = 0L;

    public MasterLevelBaseReq() {
        this.setTId(this.tId);
        this.setLMasterUid(this.lMasterUid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLMasterUid(long lMasterUid) {
        this.lMasterUid = lMasterUid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            MasterLevelBaseReq req = (MasterLevelBaseReq)other;
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lMasterUid, req.lMasterUid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMasterUid)});
    }

    @Override
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            copy = null;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId is left out of the stream entirely, so a reader sees tag 0 as absent rather
        // than as an empty UserId.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lMasterUid, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Tag 0 is read as optional, and the result is cast back to UserId before being stored.
        this.setTId((UserId)stream.read(cache_tId, 0, false));
        this.setLMasterUid(stream.read(this.lMasterUid, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lMasterUid, "lMasterUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MasterLevelBaseReq> CREATOR = new Creator<MasterLevelBaseReq>() {
        @Override
        public MasterLevelBaseReq createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public MasterLevelBaseReq[] newArray(int size) {
            return this.createArray(size);
        }

        public MasterLevelBaseReq readFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel; the steps must stay in this
            // order, since readFrom needs the stream wrapped around those bytes.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MasterLevelBaseReq req = new MasterLevelBaseReq();
            req.readFrom(stream);
            return req;
        }

        public MasterLevelBaseReq[] createArray(int size) {
            return new MasterLevelBaseReq[size];
        }
    };
}
