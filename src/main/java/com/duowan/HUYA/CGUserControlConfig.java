/*
 * Wraps one opaque byte array at JCE tag 0 so it can be sent over JCE and passed through an
 * Android Parcel. A null array is simply left out when encoding. Decoding hands the stream a
 * static one-byte template, built on the first readFrom and shared by every instance afterwards,
 * and stores whatever array comes back.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CGUserControlConfig extends JceStruct implements Cloneable, Parcelable {

    public byte[] tCGControlData = null;

    public CGUserControlConfig() {
        setTCGControlData(tCGControlData);
    }

    public void setTCGControlData(byte[] tCGControlData) {
        this.tCGControlData = tCGControlData;
    }

    public Object clone() {
        // Makes a shallow copy, so the clone and the original share the same byte array, and
        // writing into its bytes shows in both.
        Object o = null;
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(tCGControlData, "tCGControlData");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (CGUserControlConfig.class != obj.getClass())
            return false;
        CGUserControlConfig tmp = (CGUserControlConfig) obj;
        // Delegates the array comparison to JceUtil instead of comparing references with ==.
        return JceUtil.equals(tCGControlData, tmp.tCGControlData);
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(tCGControlData);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Sets up the shared template lazily: a single zero byte, created only when no earlier
        // readFrom has built it.
        if (null == defaultControlData) {
            defaultControlData = new byte[1];
            defaultControlData[0] = (byte) 0;
        }
        setTCGControlData(jceInputStream.read(defaultControlData, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null array writes nothing, leaving tag 0 absent from the output.
        if (null != tCGControlData)
            jceOutputStream.write(tCGControlData, 0);
    }

    // template instance used when reading tag 0
    public static byte[] defaultControlData = null;

    public static final Creator<CGUserControlConfig> CREATOR = new Creator<CGUserControlConfig>() {
        public CGUserControlConfig createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);
            CGUserControlConfig value = new CGUserControlConfig();
            value.readFrom(input);
            return value;
        }
        public CGUserControlConfig[] newArray(int size) {
            return new CGUserControlConfig[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes to JCE bytes and nests them as one Parcel byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

}
