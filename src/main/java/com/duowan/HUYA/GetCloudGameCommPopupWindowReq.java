/*
 * Request carrying a single UserId under JCE tag 0, convertible to and from the JCE binary form
 * and carried through Android Parcels by wrapping those bytes in one byte array.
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

public class GetCloudGameCommPopupWindowReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * tId starts as null, so writeTo emits nothing until a UserId is set.
     */
    public GetCloudGameCommPopupWindowReq() {
        this.tId = null;

        this.setTId(this.tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Falls back to null if super.clone() throws CloneNotSupportedException.
     */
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
    }

    /**
     * Only an object of exactly this class can be equal, and then only when JceUtil.equals matches
     * the two tId values.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && GetCloudGameCommPopupWindowReq.class == other.getClass()) {
            GetCloudGameCommPopupWindowReq that = (GetCloudGameCommPopupWindowReq) other;
            return JceUtil.equals(this.tId, that.tId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * defaultTId is created once on the first read and then shared by all instances as the type
     * prototype for tag 0.
     */
    public void readFrom(JceInputStream stream) {
        if (com.duowan.HUYA.GetCloudGameCommPopupWindowReq.defaultTId == null) {
            com.duowan.HUYA.GetCloudGameCommPopupWindowReq.defaultTId = new UserId();
        }

        this.setTId((UserId) stream.read(com.duowan.HUYA.GetCloudGameCommPopupWindowReq.defaultTId, 0, false));
    }

    /**
     * A null tId leaves tag 0 out, so a freshly built instance writes nothing at all.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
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
     * Reads back the byte array written by writeToParcel and decodes it into a new instance
     * through readFrom.
     */
    public static final Creator<GetCloudGameCommPopupWindowReq> CREATOR = new Creator<GetCloudGameCommPopupWindowReq>() {
        public GetCloudGameCommPopupWindowReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetCloudGameCommPopupWindowReq req = new GetCloudGameCommPopupWindowReq();
            req.readFrom(stream);
            return req;
        }

        public GetCloudGameCommPopupWindowReq[] newArray(int size) {
            return new GetCloudGameCommPopupWindowReq[size];
        }
    };
    public UserId tId;
    public static UserId defaultTId;
}
