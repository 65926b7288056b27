/*
 * Holds a single integer result code and moves it between JCE tag 0 and an Android Parcel. Parcel
 * transport goes through the JCE form. writeToParcel runs writeTo and stores the bytes as one byte
 * array. CREATOR reads that array back, wraps it in a JceInputStream and fills a fresh instance
 * with readFrom, so both paths share one tag layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CGTaskRateEventRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public CGTaskRateEventRsp() {
        setICode(iCode);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    /**
     * Makes a shallow copy through Object.clone; since the class is Cloneable, the catch only
     * satisfies the checked exception, and null would be returned if it ever fired.
     */
    public Object clone() {
        Object o = null;
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(iCode, "iCode");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Requires the exact class, so a subclass instance is never equal even with the same
        // iCode.
        if (CGTaskRateEventRsp.class != obj.getClass())
            return false;
        CGTaskRateEventRsp tmp = (CGTaskRateEventRsp) obj;
        return JceUtil.equals(iCode, tmp.iCode);
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(iCode);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current iCode with tag 0 and required set to false, so a stream lacking tag 0
        // does not fail the read.
        setICode(jceInputStream.read(iCode, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(iCode, 0);
    }

    public static final Creator<CGTaskRateEventRsp> CREATOR = new Creator<CGTaskRateEventRsp>() {
        public CGTaskRateEventRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);
            CGTaskRateEventRsp value = new CGTaskRateEventRsp();
            value.readFrom(input);
            return value;
        }
        public CGTaskRateEventRsp[] newArray(int size) {
            return new CGTaskRateEventRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

}
