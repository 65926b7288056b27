/*
 * Request carrying a UserId, an integer status and a moment id string, encoded as JCE tags 0, 1
 * and 2. readFrom and writeTo keep the same tag order, and the Parcel methods reuse them by
 * passing the encoded bytes as one byte array. A shared static UserId, created lazily on the first
 * readFrom, is handed to the stream as the template for tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CGTopMomentReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;

    public int iStatus = 0;

    public String sMomentId = "";

    public CGTopMomentReq() {
        setTId(tId);
        setIStatus(iStatus);
        setSMomentId(sMomentId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    public Object clone() {
        Object o = null;
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(iStatus, "iStatus");
        jceDisplayer.display(sMomentId, "sMomentId");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (CGTopMomentReq.class != obj.getClass())
            return false;
        CGTopMomentReq tmp = (CGTopMomentReq) obj;
        return JceUtil.equals(tId, tmp.tId) && JceUtil.equals(iStatus, tmp.iStatus) && JceUtil.equals(sMomentId, tmp.sMomentId);
    }

    /**
     * Folds the three fields in write order: for field hashes a, b, c the result is
     * 31*(31*(31+a)+b)+c, so swapping two field values usually changes the hash.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(tId);
        result = 31 * result + JceUtil.hashCode(iStatus);
        result = 31 * result + JceUtil.hashCode(sMomentId);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once and kept in a static field, so every later readFrom of any
        // instance reuses the same object.
        if (null == defaultTId)
            defaultTId = new UserId();
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setIStatus(jceInputStream.read(iStatus, 1, false));
        setSMomentId(jceInputStream.readString(2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped rather than written, so the encoded form then lacks tag 0 or tag
        // 2; readFrom tolerates that because it reads them as not required.
        if (null != tId)
            jceOutputStream.write(tId, 0);
        jceOutputStream.write(iStatus, 1);
        if (null != sMomentId)
            jceOutputStream.write(sMomentId, 2);
    }

    // template instance used when reading tag 0
    public static UserId defaultTId = null;

    public static final Creator<CGTopMomentReq> CREATOR = new Creator<CGTopMomentReq>() {
        public CGTopMomentReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);
            CGTopMomentReq value = new CGTopMomentReq();
            value.readFrom(input);
            return value;
        }
        public CGTopMomentReq[] newArray(int size) {
            return new CGTopMomentReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        // Encodes through writeTo first; CREATOR expects exactly one byte array, read with
        // createByteArray, at the same Parcel position.
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

}
