/*
 * Request for a game's configuration, carrying a UserId under JCE tag 0 and a game id string under
 * tag 1. writeTo and readFrom handle the tags in that order, skipping null fields on output. The
 * Parcelable methods carry the encoded bytes as a single byte array.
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

public class GetCloudGameConfigInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId;
    public String sGameId;

    /**
     * A fresh instance has a null tId and an empty game id, so writeTo emits only tag 1.
     */
    public GetCloudGameConfigInfoReq() {
        this.tId = null;
        this.sGameId = "";
        this.setTId(this.tId);
        this.setSGameId(this.sGameId);
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGameId, "sGameId");
    }

    /**
     * Requires the exact same runtime class and then checks tId before sGameId, stopping at the
     * first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && GetCloudGameConfigInfoReq.class == other.getClass()) {
            GetCloudGameConfigInfoReq that = (GetCloudGameConfigInfoReq) other;
            return !JceUtil.equals(this.tId, that.tId) ? false : JceUtil.equals(this.sGameId, that.sGameId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId)});
    }

    /**
     * defaultTId is created on the first read and shared afterwards as the type prototype for tag
     * 0; tag 1 is read as a string.
     */
    public void readFrom(JceInputStream stream) {
        if (com.duowan.HUYA.GetCloudGameConfigInfoReq.defaultTId == null) {
            com.duowan.HUYA.GetCloudGameConfigInfoReq.defaultTId = new UserId();
        }

        this.setTId((UserId) stream.read(com.duowan.HUYA.GetCloudGameConfigInfoReq.defaultTId, 0, false));
        this.setSGameId(stream.readString(1, false));
    }

    /**
     * Each tag is written only for a non-null field, so a null sGameId set through the setter
     * leaves tag 1 out.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sGameId != null) {
            stream.write(this.sGameId, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Decodes the byte array stored by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<GetCloudGameConfigInfoReq> CREATOR = new Creator<GetCloudGameConfigInfoReq>() {
        public GetCloudGameConfigInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetCloudGameConfigInfoReq req = new GetCloudGameConfigInfoReq();
            req.readFrom(stream);
            return req;
        }

        public GetCloudGameConfigInfoReq[] newArray(int size) {
            return new GetCloudGameConfigInfoReq[size];
        }
    };
    /**
     * Static type prototype for tag 0, filled lazily by readFrom.
     */
    public static UserId defaultTId;
}
