/*
 * Holds one integer return code and converts it to and from the JCE tagged binary form under tag
 * 0. Because iRetCode is a primitive, writeTo always writes it, so every encoding produced here
 * contains that tag. The Parcelable methods carry the bytes produced by writeTo and rebuild the
 * object with readFrom.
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

public class OnCloudGameQueueHeartBeatRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<OnCloudGameQueueHeartBeatRsp> CREATOR = new Creator<OnCloudGameQueueHeartBeatRsp>() {
        public OnCloudGameQueueHeartBeatRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            // Wraps the array from writeToParcel so that readFrom can decode tag 0 from it.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            OnCloudGameQueueHeartBeatRsp onCloudGameQueueHeartBeatRsp = new OnCloudGameQueueHeartBeatRsp();
            onCloudGameQueueHeartBeatRsp.readFrom(jceInputStream);
            return onCloudGameQueueHeartBeatRsp;
        }

        public OnCloudGameQueueHeartBeatRsp[] newArray(int i) {
            return new OnCloudGameQueueHeartBeatRsp[i];
        }
    };
    public int iRetCode = 0;

    public int describeContents() {
        return 0;
    }

    public OnCloudGameQueueHeartBeatRsp() {
        // Stores the initializer value 0 again.
        setIRetCode(this.iRetCode);
    }

    public void setIRetCode(int i) {
        this.iRetCode = i;
    }

    public Object clone() {
        try {
            // The whole state is one int, so the copy is fully independent of the original.
            return (OnCloudGameQueueHeartBeatRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.iRetCode, "iRetCode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match rules out subclasses.
        if (obj == null || OnCloudGameQueueHeartBeatRsp.class != obj.getClass()) {
            return false;
        }
        if (!JceUtil.equals(this.iRetCode, ((OnCloudGameQueueHeartBeatRsp) obj).iRetCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equals 31 + h, where h is the JceUtil hash of iRetCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iRetCode, 0 on a new object, is passed as the value to keep when tag 0 is
        // absent.
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A primitive cannot be null, so unlike the object fields in sibling structs there is no
        // check before writing.
        jceOutputStream.write(this.iRetCode, 0);
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Ignores the flags argument and parcels only the JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
