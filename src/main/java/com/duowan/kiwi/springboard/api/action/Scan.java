/*
 * Wraps a single "scan" action string as a JCE struct that can also travel in an Android Parcel.
 * writeTo and readFrom both use tag 0 for the string. The parcel path embeds those JCE bytes as
 * one byte array, which CREATOR decodes back into a new instance.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Scan extends JceStruct implements Parcelable, Cloneable {
    /**
     * action is declared below, but its initializer runs before this body, so setAction receives
     * "scan".
     */
    public Scan() {
        this.setAction(this.action);
    }

    public String action = "scan";

    public void setAction(String action) {
      this.action = action;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) return false;
        // The classes are compared exactly, so a subclass is never equal to a Scan.
        if (this.getClass() != o.getClass()) return false;
        Scan other = (Scan) o;
        if (JceUtil.equals(this.action, other.action) == false) return false;
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    /**
     * A shallow copy; the only field is an immutable String.
     */
    public Object clone() {
        Object copy = null;
        try {
            Object cloned = copy = super.clone();
            return cloned;
        }
        catch (CloneNotSupportedException e) {
            // not expected, the class is Cloneable
        }
        assert (false);
        return copy;
    }

    /**
     * A null action writes nothing, and the resulting empty encoding is still accepted by readFrom
     * because tag 0 is optional there.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
            return;
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The setter replaces the "scan" default with whatever readString yields, even when tag 0
        // is absent.
        this.setAction(stream.readString(0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.action, "action");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Flags are unused; the parcel gets the JCE encoding as one byte array.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<Scan> CREATOR = new Parcelable.Creator<Scan>(){

        public Scan[] createArray(int n) {
            return new Scan[n];
        }

        public Scan readFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: one byte array in, decoded into a new Scan.
            byte[] arrby = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arrby);
            Scan scan = new Scan();
            scan.readFrom(jceInputStream);
            return scan;
        }

        @Override
        public Scan createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Scan[] newArray(int n) {
            return this.createArray(n);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
