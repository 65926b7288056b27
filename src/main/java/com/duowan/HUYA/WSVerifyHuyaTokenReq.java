/*
 * Holds a UserId and an int field as a JCE struct that can also cross process boundaries as an
 * Android Parcel. writeTo and readFrom must agree on the tags: tId is tag 0 and bAutoRegisterUid
 * is tag 1. The Parcel path only wraps the bytes that writeTo produces, so any tag change reaches
 * writeToParcel and CREATOR automatically. equals, hashCode and display all cover the same two
 * fields.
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

public class WSVerifyHuyaTokenReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an instance from a Parcel by decoding the byte array that writeToParcel stored; the
     * two must stay symmetric.
     */
    public static final Parcelable.Creator<WSVerifyHuyaTokenReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);

        }

        public WSVerifyHuyaTokenReq parseParcel(Parcel p_Parcel) {

            // The whole struct arrives as one JCE-encoded byte array, so readFrom performs the
            // decoding here rather than reading field by field from the Parcel.
            byte[] readByteArray = p_Parcel.createByteArray();
            JceInputStream l_inStream = new JceInputStream();
            l_inStream.warp(readByteArray);
            WSVerifyHuyaTokenReq df = new WSVerifyHuyaTokenReq();
            df.readFrom(l_inStream);
            return df;

        }

        public WSVerifyHuyaTokenReq[] createArray(int size) {
            return new WSVerifyHuyaTokenReq[size];
        }

    };



    public UserId tId = null;

    public int bAutoRegisterUid = 0;

    public WSVerifyHuyaTokenReq() {
        // Both fields already hold their initializer values, so these calls leave the defaults
        // unchanged.
        setTId(this.tId);
        setBAutoRegisterUid(this.bAutoRegisterUid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setBAutoRegisterUid(int autoRegisterUid) {
        this.bAutoRegisterUid = autoRegisterUid;
    }

    @Override
    public boolean equals(Object p_Obj) {

        if (this == p_Obj) {
            return true;
        }

        if (p_Obj == null || getClass() != p_Obj.getClass()) {
            return false;
        }

        WSVerifyHuyaTokenReq l_wSVerifyHuyaTokenReq = (WSVerifyHuyaTokenReq)p_Obj;

        // Compares both serialized fields; any field added to writeTo should also be added here
        // and in hashCode to keep the two consistent.
        if (JceUtil.equals(this.tId, l_wSVerifyHuyaTokenReq.tId) && JceUtil.equals(this.bAutoRegisterUid, l_wSVerifyHuyaTokenReq.bAutoRegisterUid)) {
            return true;
        }

        return false;

    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1, so equal objects, which
        // have equal field hashes, get equal results.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.bAutoRegisterUid)});
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(JceOutputStream p_JceOutputStream) {

        // A null tId is left out of the stream entirely rather than written as an empty struct, so
        // tag 0 may be absent on the reading side.
        if (this.tId != null) {
            p_JceOutputStream.write(this.tId, 0);

        }

        // Always written, even when it is 0, so tag 1 is present in every encoding this class
        // produces.
        p_JceOutputStream.write(this.bAutoRegisterUid, 1);
    }

    // Prototype instance telling the input stream which struct type to read.
    static UserId defaultUserId;

    @Override
    public void readFrom(JceInputStream p_JceInputStream) {

        // Created on the first decode and then reused by every later readFrom call on any
        // instance.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }

        setTId((UserId)p_JceInputStream.read(defaultUserId, 0, false));

        // The false argument marks the tag as optional, and the current field value is passed as
        // the fallback for a missing tag.
        setBAutoRegisterUid(p_JceInputStream.read(this.bAutoRegisterUid, 1, false));
    }

    @Override
    public void display(StringBuilder p_StringBuilder, int p_Level) {

        JceDisplayer jceDisplayer = new JceDisplayer(p_StringBuilder, p_Level);

        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.bAutoRegisterUid, "bAutoRegisterUid");
    }

    @Override
    public int describeContents() {

        // Returning 0 means the Parcel carries no file descriptors, only the byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_Parcel, int p_Flag) {


        // Encodes with writeTo and stores the result as one byte array, which parseParcel later
        // reads back with createByteArray.
        JceOutputStream jceoos = new JceOutputStream();

        writeTo(jceoos);

        p_Parcel.writeByteArray(jceoos.toByteArray());

    }

}
