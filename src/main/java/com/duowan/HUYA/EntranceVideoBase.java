/*
 * Pairs a title with a long video id as a JCE struct, using tag 0 for sTitle and tag 1 for lVid in
 * both writeTo and readFrom. Android Parcels carry the same encoding, written as one byte array by
 * writeToParcel and decoded by CREATOR into a new instance, and equals and hashCode both cover the
 * two fields.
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

public class EntranceVideoBase extends JceStruct implements Parcelable, Cloneable {
    public long lVid = 0;
    public String sTitle = "";

    /**
     * Passing the defaults through the setters leaves an empty title and lVid 0.
     */
    public EntranceVideoBase() {
        setSTitle(this.sTitle);
        setLVid(this.lVid);
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setLVid(long lVid) {
        this.lVid = lVid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EntranceVideoBase entranceVideoBase = (EntranceVideoBase) obj;
        if (JceUtil.equals(this.sTitle, entranceVideoBase.sTitle) && JceUtil.equals(this.lVid, entranceVideoBase.lVid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same two fields equals compares, in the same order, so equal instances share
        // a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.lVid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null sTitle is omitted from the stream; lVid is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 0);
        }
        jceOutputStream.write(this.lVid, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSTitle(jceInputStream.readString(0, false));
        // lVid's current value serves as the fallback if tag 1 is missing, so a fresh instance
        // keeps 0.
        setLVid(jceInputStream.read(this.lVid, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.lVid, "lVid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the byte array written here is exactly what decodeFromParcel
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<EntranceVideoBase> CREATOR = new Creator<EntranceVideoBase>() {
        public EntranceVideoBase createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public EntranceVideoBase[] newArray(int i) {
            return newTypedArray(i);
        }

        // Wraps the bytes in a new JceInputStream and decodes into a fresh instance, so no state
        // carries over between parcels.
        public EntranceVideoBase decodeFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            EntranceVideoBase entranceVideoBase = new EntranceVideoBase();
            entranceVideoBase.readFrom(jceInputStream);
            return entranceVideoBase;
        }

        public EntranceVideoBase[] newTypedArray(int i) {
            return new EntranceVideoBase[i];
        }
    };
}
