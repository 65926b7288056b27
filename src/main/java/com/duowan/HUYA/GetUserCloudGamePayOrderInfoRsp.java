/*
 * Holds one optional order-info struct as a JCE response under tag 0, which can be encoded for the
 * wire or passed between Android components as a Parcelable. readFrom and writeTo use the same
 * tag, and the Parcelable methods carry the JCE bytes as one byte array. A new field therefore
 * needs matching tags in both JCE methods.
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

public class GetUserCloudGamePayOrderInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first decode and shared by all instances. It is only the type template for
     * tag 0 and is never handed out as the result.
     */
    public static CloudGamePayOrderInfo tOrderInfoDefault;
    public CloudGamePayOrderInfo tOrderInfo = null;

    /**
     * Passes the null initializer through the setter, so a new response has no order info until
     * readFrom or setTOrderInfo supplies one.
     */
    public GetUserCloudGamePayOrderInfoRsp() {
        setTOrderInfo(this.tOrderInfo);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // If the superclass refuses to clone, the caller gets null instead of an exception.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tOrderInfo, "tOrderInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true at once for the same object. Otherwise the exact class must match, and
        // tOrderInfo is compared with JceUtil.equals.
        return obj != null && GetUserCloudGamePayOrderInfoRsp.class == obj.getClass() && JceUtil.equals(this.tOrderInfo, ((GetUserCloudGamePayOrderInfoRsp) obj).tOrderInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tOrderInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (tOrderInfoDefault == null) {
            tOrderInfoDefault = new CloudGamePayOrderInfo();
        }
        // The false flag makes tag 0 optional when decoding.
        setTOrderInfo((CloudGamePayOrderInfo) jceInputStream.read(tOrderInfoDefault, 0, false));
    }

    public void setTOrderInfo(CloudGamePayOrderInfo cloudGamePayOrderInfo) {
        this.tOrderInfo = cloudGamePayOrderInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGamePayOrderInfo cloudGamePayOrderInfo = this.tOrderInfo;
        // A null tOrderInfo writes nothing, so tag 0 is left out of the output entirely.
        if (cloudGamePayOrderInfo != null) {
            jceOutputStream.write(cloudGamePayOrderInfo, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Serialises through writeTo so that the parcel form and the wire form stay byte-for-byte
        // the same.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCloudGamePayOrderInfoRsp> CREATOR = new Parcelable.Creator<GetUserCloudGamePayOrderInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetUserCloudGamePayOrderInfoRsp[] newArray(int i) {
            return new GetUserCloudGamePayOrderInfoRsp[i];
        }

        public GetUserCloudGamePayOrderInfoRsp createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array written by writeToParcel back into a new response through
            // readFrom.
            jceInputStream.warp(bArr);
            GetUserCloudGamePayOrderInfoRsp getUserCloudGamePayOrderInfoRsp = new GetUserCloudGamePayOrderInfoRsp();
            getUserCloudGamePayOrderInfoRsp.readFrom(jceInputStream);
            return getUserCloudGamePayOrderInfoRsp;
        }
    };
}
