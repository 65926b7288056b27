/*
 * Holds an order id string and an integer status, encoded in the JCE tagged format with the id on
 * tag 0 and the status on tag 1. writeTo and readFrom must keep those tag numbers in step. For
 * Parcel transport the encoding is stored as one byte array, and CREATOR decodes it back into a
 * new instance.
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

public class CloudGamePayOrderInfo extends JceStruct implements Cloneable, Parcelable {
    public int iOrderStatus = 0;
    /**
     * Starts empty rather than null, so a new instance writes tag 0.
     */
    public String sOrderId = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGamePayOrderInfo.class != obj.getClass()) {
            return false;
        }
        CloudGamePayOrderInfo cloudGamePayOrderInfo = (CloudGamePayOrderInfo) obj;
        // Compares the id and status, the same two fields hashCode combines, so equal orders hash
        // equally.
        return JceUtil.equals(this.sOrderId, cloudGamePayOrderInfo.sOrderId) && JceUtil.equals(this.iOrderStatus, cloudGamePayOrderInfo.iOrderStatus);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sOrderId), JceUtil.hashCode(this.iOrderStatus)});
    }

    public void setIOrderStatus(int iOrderStatus) {
        this.iOrderStatus = iOrderStatus;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new stream is built on each call, and its bytes become the whole parcel content; the
        // flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sOrderId, "sOrderId");
        jceDisplayer.display(this.iOrderStatus, "iOrderStatus");
    }

    public CloudGamePayOrderInfo() {
        // Each setter is handed the field's own default, leaving an empty id and a zero status.
        setSOrderId(this.sOrderId);
        setIOrderStatus(this.iOrderStatus);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (CloudGamePayOrderInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. The status keeps its current value as the default, while the id
        // takes whatever readString returns.
        setSOrderId(jceInputStream.readString(0, false));
        setIOrderStatus(jceInputStream.read(this.iOrderStatus, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sOrderId = this.sOrderId;
        // A null id is left out, so only tag 1 is written; the status is always written, even when
        // zero.
        if (sOrderId != null) {
            jceOutputStream.write(sOrderId, 0);
        }
        jceOutputStream.write(this.iOrderStatus, 1);
    }

    public static final Parcelable.Creator<CloudGamePayOrderInfo> CREATOR = new Parcelable.Creator<CloudGamePayOrderInfo>() {

        @Override // android.os.Parcelable.Creator
        public CloudGamePayOrderInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Unwraps the bytes written by writeToParcel and decodes them into a new instance.
            jceInputStream.warp(parcel.createByteArray());
            CloudGamePayOrderInfo cloudGamePayOrderInfo = new CloudGamePayOrderInfo();
            cloudGamePayOrderInfo.readFrom(jceInputStream);
            return cloudGamePayOrderInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGamePayOrderInfo[] newArray(int i) {
            return new CloudGamePayOrderInfo[i];
        }
    };
}
