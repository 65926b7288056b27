/*
 * Holds a UserId and a master uid as a request struct, with tId under JCE tag 0, written only when
 * non-null, and lMasterUid under tag 1. readFrom mirrors those tags and takes tag 0's type from a
 * static UserId made on first use. The Parcelable methods carry the JCE bytes inside a single
 * parcel byte array.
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

public class MasterLevelProgressReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * One instance serves every readFrom call of this class; it is created only when first needed.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lMasterUid = 0L;

    /**
     * Defaults are tId null and lMasterUid 0, pushed through the setters.
     */
    public MasterLevelProgressReq() {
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
            MasterLevelProgressReq req = (MasterLevelProgressReq)other;
            // Both fields must match, and the other object must be of exactly this class.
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
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        // lMasterUid is always written, so a uid of 0 still occupies tag 1.
        stream.write(this.lMasterUid, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId((UserId)stream.read(cache_tId, 0, false));
        // Passing the current lMasterUid as the fallback means an absent tag 1 keeps 0 on a fresh
        // instance.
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
        // Only the JCE encoding goes into the parcel, so CREATOR.readFromParcel must decode with
        // the same tags.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MasterLevelProgressReq> CREATOR = new Creator<MasterLevelProgressReq>() {
        @Override
        public MasterLevelProgressReq createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public MasterLevelProgressReq[] newArray(int size) {
            return this.createArray(size);
        }

        public MasterLevelProgressReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MasterLevelProgressReq req = new MasterLevelProgressReq();
            req.readFrom(stream);
            return req;
        }

        // Returns an array of nulls of the given size, as the Parcelable contract expects for
        // newArray.
        public MasterLevelProgressReq[] createArray(int size) {
            return new MasterLevelProgressReq[size];
        }
    };
}
