/*
 * Holds a name/value pair of strings that is encoded as a JCE struct, with the name under tag 0
 * and the value under tag 1. writeTo and readFrom define that encoding, and the Parcelable path
 * reuses it. writeToParcel stores the writeTo bytes as one byte array, and CREATOR wraps that
 * array in a JceInputStream and feeds it to readFrom on a fresh instance. Ordering, equality and
 * hashing all look at both fields, name before value.
 */
package com.duowan.monitor.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Dimension extends JceStruct implements Comparable<Dimension>, Cloneable, Parcelable {

    public String sName = "";
    public String sValue = "";

    public Dimension() {
        this.setSName("");
        this.setSValue(this.sValue);
    }

    @Override
    public int compareTo(Dimension obj) {
        // The name decides the order and the value only breaks ties, so ("a","z") sorts before
        // ("b","a") because the name comparison is already negative.
        int[] cmps = new int[]{
                JceUtil.compareTo(this.sName, obj.sName),
                JceUtil.compareTo(this.sValue, obj.sValue),
        };
        for (int cmp : cmps) {
            if (cmp != 0) return cmp;
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object ret = null;
        try {
            // Any CloneNotSupportedException is swallowed, which leaves ret as null.
            ret = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return ret;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.sName, "sName");
        ds.display(this.sValue, "sValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null) {
            // This requires an exact class match, so a subclass instance never equals a Dimension
            // even when its fields match.
            if (Dimension.class != obj.getClass()) return false;
            Dimension other = (Dimension) obj;
            return ((JceUtil.equals(this.sName, other.sName)) && (JceUtil.equals(this.sValue, other.sValue)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sValue)
        });
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // Both tags are read as not required, and each result goes through the setters.
        this.setSName(ois.readString(0, false));
        this.setSValue(ois.readString(1, false));
    }

    public Dimension(String sName, String sValue) {
        this.setSName(sName);
        this.setSValue(sValue);
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // A null field is left out of the stream rather than written, so its tag is simply absent
        // from the bytes.
        if (null != this.sName)
            oos.write(this.sName, 0);
        if (null != this.sValue)
            oos.write(this.sValue, 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        // The parcel carries only the JCE bytes, so createFromParcel must read them back with
        // createByteArray in the same order.
        dest.writeByteArray(oos.toByteArray());
    }

    public static final Creator<Dimension> CREATOR = new Creator<Dimension>() {
        @Override
        public Dimension createFromParcel(Parcel source) {
            JceInputStream ois = new JceInputStream();
            byte[] buffer = source.createByteArray();
            ois.warp(buffer);
            Dimension proto = new Dimension();
            proto.readFrom(ois);
            return proto;
        }

        @Override
        public Dimension[] newArray(int size) {
            return new Dimension[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
