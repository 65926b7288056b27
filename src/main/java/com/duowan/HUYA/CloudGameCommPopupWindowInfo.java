/*
 * Carries an int at tag 0 and a raw byte array at tag 1 and moves them through the JCE tagged
 * binary format for both JCE streams and Android Parcels. The class never looks inside vData; it
 * only stores the bytes and passes them on. writeToParcel wraps the encoded struct in a single
 * parcel byte array, and CREATOR decodes it back through readFrom.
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

public class CloudGameCommPopupWindowInfo extends JceStruct implements Cloneable, Parcelable {
    public int iPopupWindowType = 0;

    public byte[] vData = null;

    /**
     * New instances start with iPopupWindowType 0 and vData null.
     */
    public CloudGameCommPopupWindowInfo() {
        setIPopupWindowType(this.iPopupWindowType);
        setVData(this.vData);
    }

    public void setIPopupWindowType(int i) {
        this.iPopupWindowType = i;
    }

    public void setVData(byte[] bArr) {
        this.vData = bArr;
    }

    /**
     * A shallow copy, so the clone shares the same vData array with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iPopupWindowType, "iPopupWindowType");
        jceDisplayer.display(this.vData, "vData");
    }

    /**
     * Both fields must pass JceUtil.equals and the other object must be of exactly this class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameCommPopupWindowInfo.class == obj.getClass()) {
            CloudGameCommPopupWindowInfo cloudGameCommPopupWindowInfo = (CloudGameCommPopupWindowInfo) obj;
            if (JceUtil.equals(this.iPopupWindowType, cloudGameCommPopupWindowInfo.iPopupWindowType) && JceUtil.equals(this.vData, cloudGameCommPopupWindowInfo.vData)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPopupWindowType), JceUtil.hashCode(this.vData)});
    }

    /**
     * The current iPopupWindowType is offered to the stream as the fallback for tag 0, and tag 1
     * is not required either.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIPopupWindowType(jceInputStream.read(this.iPopupWindowType, 0, false));
        // A one-byte array holding 0 is built once and shared; it tells the stream that tag 1 is a
        // byte array.
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        setVData(jceInputStream.read(cache_vData, 1, false));
    }

    /**
     * The int is always written, while a null vData leaves tag 1 out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPopupWindowType, 0);
        if (this.vData != null) {
            jceOutputStream.write(this.vData, 1);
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
     * Static sample array, created lazily by readFrom and shared by all instances.
     */
    public static byte[] cache_vData;

    public static final Parcelable.Creator<CloudGameCommPopupWindowInfo> CREATOR = new Parcelable.Creator<CloudGameCommPopupWindowInfo>() {
        // Expects the byte array laid down by writeToParcel and fills a new instance from it.
        public CloudGameCommPopupWindowInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameCommPopupWindowInfo cloudGameCommPopupWindowInfo = new CloudGameCommPopupWindowInfo();
            cloudGameCommPopupWindowInfo.readFrom(jceInputStream);
            return cloudGameCommPopupWindowInfo;
        }

        public CloudGameCommPopupWindowInfo[] newArray(int i) {
            return new CloudGameCommPopupWindowInfo[i];
        }
    };

}
