/*
 * Holds a three-field request (presenterId, os, from) that is encoded in the JCE tagged format and
 * passed through an Android Parcel as one byte array. writeTo and readFrom use tags 0, 1 and 2 in
 * the same order. writeToParcel and CREATOR.parse both go through those two methods, so together
 * they define the whole wire layout. equals, hashCode and display all cover the same three fields.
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

public class CheckRtbReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the bytes written by writeToParcel; createFromParcel delegates to
     * parse, and newArray delegates to createArray.
     */
    public static final Creator<CheckRtbReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public CheckRtbReq parse(Parcel parcel) {
            // Reads back the one array that writeToParcel stored with writeByteArray, so both
            // sides must keep to that single-array layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // The fresh instance starts at 0 for every field, and readFrom passes those values as
            // the defaults for each tag it reads.
            CheckRtbReq req = new CheckRtbReq();
            req.readFrom(stream);
            return req;
        }

        public CheckRtbReq[] createArray(int size) {
            return new CheckRtbReq[size];
        }
    };
    public long presenterId = 0L;
    public int os = 0;
    public int from = 0;

    /**
     * Passes each field's initial value through its setter, so a new request holds presenterId 0,
     * os 0 and from 0.
     */
    public CheckRtbReq() {
        setPresenterId(this.presenterId);
        setOs(this.os);
        setFrom(this.from);
    }

    public void setPresenterId(long presenterId) {
        this.presenterId = presenterId;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CheckRtbReq req = (CheckRtbReq)other;
            return !JceUtil.equals(this.presenterId, req.presenterId) ? false : (!JceUtil.equals(this.os, req.os) ? false : JceUtil.equals(this.from, req.from));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines the three per-field hashes through Arrays.hashCode, so two requests that are
        // equal by equals build the same array and get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.presenterId), JceUtil.hashCode(this.os), JceUtil.hashCode(this.from)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // Object.clone copies field by field; all three fields are primitives, so the copy
            // shares nothing with the original.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // Tags 0, 1 and 2 must match those in readFrom; changing one side alone would put decoded
        // values into the wrong field.
        stream.write(this.presenterId, 0);
        stream.write(this.os, 1);
        stream.write(this.from, 2);
    }

    public void readFrom(JceInputStream stream) {
        // Each read passes the field's current value as the fallback and false as the required
        // flag, so every tag is optional on the wire.
        this.setPresenterId(stream.read(this.presenterId, 0, false));
        this.setOs(stream.read(this.os, 1, false));
        this.setFrom(stream.read(this.from, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.presenterId, "presenterId");
        displayer.display(this.os, "os");
        displayer.display(this.from, "from");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
