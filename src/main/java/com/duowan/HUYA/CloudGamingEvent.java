/*
 * Carries a cloud-gaming event as two integers, ev and code, and converts it to and from JCE bytes
 * and Android Parcels. writeTo always writes ev under tag 0 and code under tag 1, and readFrom
 * reads them back in that order. The Parcel methods just store or restore the resulting byte
 * array. equals and hashCode both cover the two fields.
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

public class CloudGamingEvent extends JceStruct implements Cloneable, Parcelable {
    public int ev = 0;
    public int code = 0;

    /**
     * Both fields start at 0, and the setter calls keep them there.
     */
    public CloudGamingEvent() {
        setEv(0);
        setCode(this.code);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEv(int ev) {
        this.ev = ev;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CloudGamingEvent.class != o.getClass()) {
            return false;
        }
        CloudGamingEvent myClass = (CloudGamingEvent) o;
        if (JceUtil.equals(this.ev, myClass.ev) && JceUtil.equals(this.code, myClass.code)) {
            return true;
        }
        return false;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.ev, "ev");
        jceDisplayer.display(this.code, "code");
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ev), JceUtil.hashCode(this.code)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is optional and defaults to the field's current value, so a stream lacking tag
        // 1 leaves code unchanged.
        setEv(jceInputStream.read(this.ev, 0, false));
        setCode(jceInputStream.read(this.code, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ints are written unconditionally, so the output always holds tags 0 and 1.
        jceOutputStream.write(this.ev, 0);
        jceOutputStream.write(this.code, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to a fresh stream and writes the bytes into the Parcel as one array; flags are
        // not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloudGamingEvent> CREATOR = new Creator<CloudGamingEvent>() {

        @Override
        public CloudGamingEvent createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGamingEvent myClass = new CloudGamingEvent();
            myClass.readFrom(jceInputStream);
            return myClass;
        }

        @Override
        public CloudGamingEvent[] newArray(int i) {
            return new CloudGamingEvent[i];
        }
    };
}
