/*
 * Wraps one string field, sUrl, in a JCE struct that can also be put into an Android Parcel.
 * Parcelling reuses the JCE wire form: writeToParcel encodes the struct with writeTo and stores
 * the bytes as a single array. decodeFromParcel reads that array back, wraps it in a
 * JceInputStream and fills a new instance through readFrom.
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

public class H5ActivityVerticalInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<H5ActivityVerticalInfo> CREATOR = new Creator<H5ActivityVerticalInfo>() {
        @Override
        public H5ActivityVerticalInfo createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public H5ActivityVerticalInfo[] newArray(int i) {
            return newStructArray(i);
        }
    };
    public String sUrl = "";

    /**
     * Runs the field's initial empty string through the setter, so a new instance holds sUrl as ""
     * rather than null.
     */
    public H5ActivityVerticalInfo() {
        setSUrl(this.sUrl);
    }

    public void setSUrl(String str) {
        this.sUrl = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sUrl, ((H5ActivityVerticalInfo) obj).sUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sUrl)});
    }

    /**
     * Object.clone makes a shallow copy; because String is immutable, the copy and the original
     * can share sUrl without affecting each other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 0);
        }
    }

    /**
     * Reads tag 0, the same tag writeTo uses; changing one side without the other breaks
     * round-tripping through a Parcel.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSUrl(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.sUrl, "sUrl");
    }

    protected static H5ActivityVerticalInfo decodeFromParcel(Parcel parcel) {
        byte[] toByteArray = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(toByteArray);
        H5ActivityVerticalInfo h5ActivityVerticalInfo = new H5ActivityVerticalInfo();
        h5ActivityVerticalInfo.readFrom(jceInputStream);
        return h5ActivityVerticalInfo;
    }

    protected static H5ActivityVerticalInfo[] newStructArray(int i) {
        return new H5ActivityVerticalInfo[i];
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored and describeContents returns 0, so the Parcel receives exactly
     * one byte array per instance.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
