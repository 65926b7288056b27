/*
 * Names a moment to delete by user id and moment id, encoded under JCE tags 0 and 1. readFrom and
 * writeTo share those tags, and the Parcelable methods carry the encoding as a single byte array.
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

public class CGRemoveMomentReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CGRemoveMomentReq> CREATOR = new Creator<CGRemoveMomentReq>() {
        // Wraps the parcel's byte array in a JceInputStream and fills a new instance through
        // readFrom.
        @Override // android.os.Parcelable.Creator
        public CGRemoveMomentReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CGRemoveMomentReq req = new CGRemoveMomentReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public CGRemoveMomentReq[] newArray(int size) {
            return new CGRemoveMomentReq[size];
        }
    };
    /**
     * Shared prototype for decoding tag 0 as a UserId, built on the first readFrom and reused
     * afterwards.
     */
    public static UserId defaultTId = null;

    public UserId tId = null;
    public String sMomentId = "";

    /**
     * Starts with no user id and an empty moment id.
     */
    public CGRemoveMomentReq() {
        setTId(null);
        setSMomentId(this.sMomentId);
    }

    /**
     * Returns the superclass clone, or null if that call throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sMomentId, "sMomentId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only objects of exactly this class with equal tId and sMomentId are equal; hashCode
        // combines the same two fields.
        if (obj == null || CGRemoveMomentReq.class != obj.getClass()) {
            return false;
        }
        CGRemoveMomentReq req = (CGRemoveMomentReq) obj;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sMomentId, req.sMomentId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomentId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Both fields are overwritten, and with required set to false an absent tag does not stop
        // the read.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setSMomentId(jceInputStream.readString(1, false));
    }

    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * A null tId or sMomentId is left out, so a fresh instance encodes only tag 1 holding an empty
     * string.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sMomentId = this.sMomentId;
        if (sMomentId != null) {
            jceOutputStream.write(sMomentId, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel stores just the writeTo bytes, decoded again by CREATOR.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }
}
