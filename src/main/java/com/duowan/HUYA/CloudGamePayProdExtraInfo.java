/*
 * Wraps a single optional string, sCornerMarkDesc, as a JCE struct under tag 0. It is made
 * Parcelable by encoding it through writeTo into one byte array and decoding it with readFrom in
 * CREATOR. CloudGamePayProdConfig reads and writes it as its tag 9.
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

public class CloudGamePayProdExtraInfo extends JceStruct implements Cloneable, Parcelable {

    public String sCornerMarkDesc;

    public CloudGamePayProdExtraInfo() {
        // Starts empty rather than null so a new instance still writes tag 0.
        this.sCornerMarkDesc = "";
    }

    @Override
    public void display(StringBuilder stringBuilder, int n2) {
        JceDisplayer jceDisplayer;
        jceDisplayer = new JceDisplayer(stringBuilder, n2);
        jceDisplayer.display(this.sCornerMarkDesc, "sCornerMarkDesc");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null && CloudGamePayProdExtraInfo.class == other.getClass()) {
            CloudGamePayProdExtraInfo tmp = (CloudGamePayProdExtraInfo)other;
            return JceUtil.equals(this.sCornerMarkDesc, tmp.sCornerMarkDesc);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // With one field, the result is 31 plus the string's JceUtil hash, since Arrays.hashCode
        // starts at 1 and multiplies by 31 before adding each element.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sCornerMarkDesc)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional and must match the tag used in writeTo.
        this.setCornerMarkDesc(jceInputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null description writes no field at all.
        if (this.sCornerMarkDesc != null) {
            jceOutputStream.write(this.sCornerMarkDesc, 0);
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCornerMarkDesc(String iCornerMarkDesc) {
        this.sCornerMarkDesc = iCornerMarkDesc;
    }

    public static final Creator<CloudGamePayProdExtraInfo> CREATOR = new Creator<CloudGamePayProdExtraInfo>() {
        @Override
        public CloudGamePayProdExtraInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jIn = new JceInputStream();
            jIn.warp(data);
            CloudGamePayProdExtraInfo jRsp = new CloudGamePayProdExtraInfo();
            jRsp.readFrom(jIn);

            return jRsp;
        }

        @Override
        public CloudGamePayProdExtraInfo[] newArray(int size) {
            return new CloudGamePayProdExtraInfo[size];
        }
    };

    /**
     * The flag is ignored; the parcel carries only the JCE bytes produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jOut = new JceOutputStream();
        this.writeTo(jOut);
        byte[] data = jOut.toByteArray();
        parcel.writeByteArray(data);
    }
}
