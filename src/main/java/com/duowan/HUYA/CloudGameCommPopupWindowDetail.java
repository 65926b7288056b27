/*
 * Wraps a single nested CloudGameCommPopupWindowInfo struct at tag 0 and moves it through the JCE
 * tagged binary format for both JCE streams and Android Parcels. Reading and writing hand the
 * nested struct to the JCE stream, which encodes it as a struct field. writeToParcel and CREATOR
 * pass the whole encoded struct through the parcel as one byte array.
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

public class CloudGameCommPopupWindowDetail extends JceStruct implements Cloneable, Parcelable {
    public CloudGameCommPopupWindowInfo tInfo = null;

    public CloudGameCommPopupWindowDetail() {
        // tInfo starts as null, so a new instance writes nothing until a value is set.
        setTInfo(this.tInfo);
    }

    public CloudGameCommPopupWindowInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(CloudGameCommPopupWindowInfo cloudGameCommPopupWindowInfo) {
        this.tInfo = cloudGameCommPopupWindowInfo;
    }

    /**
     * The copy is shallow: the clone points at the same tInfo object as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tInfo, "tInfo");
    }

    /**
     * Exact class match is required; the nested structs are then compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameCommPopupWindowDetail.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tInfo, ((CloudGameCommPopupWindowDetail) obj).tInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo)});
    }

    /**
     * defaultTInfo is created on first use and passed to the stream as the sample that tells it
     * which struct type tag 0 holds.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTInfo == null) {
            defaultTInfo = new CloudGameCommPopupWindowInfo();
        }
        setTInfo((CloudGameCommPopupWindowInfo) jceInputStream.read(defaultTInfo, 0, false));
    }

    /**
     * With tInfo null, tag 0 is left out and the encoded body is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tInfo != null) {
            jceOutputStream.write(this.tInfo, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static and shared by all instances; it serves only as a type sample for readFrom.
     */
    public static CloudGameCommPopupWindowInfo defaultTInfo;

    public static final Parcelable.Creator<CloudGameCommPopupWindowDetail> CREATOR = new Parcelable.Creator<CloudGameCommPopupWindowDetail>() {
        // Decodes the byte array written by writeToParcel into a new instance through readFrom.
        public CloudGameCommPopupWindowDetail createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameCommPopupWindowDetail cloudGameCommPopupWindowDetail = new CloudGameCommPopupWindowDetail();
            cloudGameCommPopupWindowDetail.readFrom(jceInputStream);
            return cloudGameCommPopupWindowDetail;
        }

        public CloudGameCommPopupWindowDetail[] newArray(int i) {
            return new CloudGameCommPopupWindowDetail[i];
        }
    };

}
