/*
 * Wraps a single int result under JCE tag 0, which can be read and written as a JCE struct or
 * passed through an Android Parcel that holds the same encoded bytes. equals, hashCode and display
 * all rest on that one field.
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

public class ExitCloudGameQueueRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.iRetCode, "iRetCode");
    }

    /**
     * Matches only an object of exactly this class with the same iRetCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ExitCloudGameQueueRsp.class == obj.getClass()) {
            return JceUtil.equals(this.iRetCode, ((ExitCloudGameQueueRsp) obj).iRetCode);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode)});
    }

    /**
     * Tag 0 is optional: a stream without it leaves iRetCode at its current value, 0 on a new
     * object.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
    }

    public void setIRetCode(int i) {
        this.iRetCode = i;
    }

    /**
     * Always written, even when 0, so the encoded bytes always carry tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array; the flags in i are not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array and running readFrom on a new
     * object.
     */
    public static final Parcelable.Creator<ExitCloudGameQueueRsp> CREATOR = new Parcelable.Creator<ExitCloudGameQueueRsp>() {
        public ExitCloudGameQueueRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ExitCloudGameQueueRsp exitCloudGameQueueRsp = new ExitCloudGameQueueRsp();
            exitCloudGameQueueRsp.readFrom(jceInputStream);
            return exitCloudGameQueueRsp;
        }

        public ExitCloudGameQueueRsp[] newArray(int i) {
            return new ExitCloudGameQueueRsp[i];
        }
    };

    public ExitCloudGameQueueRsp() {
        setIRetCode(this.iRetCode);
    }
}
