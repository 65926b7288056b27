/*
 * Carries a user identifier and an integer action code, and converts them to and from the JCE
 * tagged binary form, with tId under tag 0 and iAction under tag 1. writeTo and readFrom are the
 * single encoding path. The Parcelable methods wrap that path by storing the whole JCE byte array
 * in a Parcel, so a Parcel round trip uses the same bytes as any other JCE transport. equals,
 * hashCode and display all walk the same two fields in tag order.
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

public class OnCloudGameCommReportActionReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so every instance shares it. It is created on the first readFrom call and then
     * passed to the stream as the prototype that tells it what type to decode for tag 0.
     */
    public static UserId cache_tId = null;
    public static final Creator<OnCloudGameCommReportActionReq> CREATOR = new Creator<OnCloudGameCommReportActionReq>() {
        public OnCloudGameCommReportActionReq createFromParcel(Parcel parcel) {
            // Expects exactly the bytes written by writeToParcel, because they are decoded with
            // the tag layout of readFrom.
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            OnCloudGameCommReportActionReq onCloudGameCommReportActionReq = new OnCloudGameCommReportActionReq();
            onCloudGameCommReportActionReq.readFrom(jceInputStream);
            return onCloudGameCommReportActionReq;
        }

        public OnCloudGameCommReportActionReq[] newArray(int i) {
            return new OnCloudGameCommReportActionReq[i];
        }
    };
    public int iAction = 0;
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public OnCloudGameCommReportActionReq(UserId userId, int i) {
        setTId(userId);
        setIAction(i);
    }

    /**
     * Field initializers have already run, so these calls store the same defaults again: tId null
     * and iAction 0.
     */
    public OnCloudGameCommReportActionReq() {
        setTId(this.tId);
        setIAction(this.iAction);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setIAction(int i) {
        this.iAction = i;
    }

    public Object clone() {
        try {
            // Shallow copy, so the clone and the original point at the same UserId object.
            return (OnCloudGameCommReportActionReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iAction, "iAction");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnCloudGameCommReportActionReq.class != obj.getClass()) {
            return false;
        }
        OnCloudGameCommReportActionReq onCloudGameCommReportActionReq = (OnCloudGameCommReportActionReq) obj;
        if (!JceUtil.equals(this.tId, onCloudGameCommReportActionReq.tId) || !JceUtil.equals(this.iAction, onCloudGameCommReportActionReq.iAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode yields 31*(31+a)+b. Requests that are equal
        // under equals therefore hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iAction)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional here, which matches writeTo leaving it out when tId is null.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Passes the current iAction, 0 on a fresh object, as the value to keep when tag 1 is
        // absent.
        setIAction(jceInputStream.read(this.iAction, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out of the stream. iAction is a primitive and is always written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iAction, 1);
    }

    /**
     * The flags argument is not used. The Parcel holds only the JCE-encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
