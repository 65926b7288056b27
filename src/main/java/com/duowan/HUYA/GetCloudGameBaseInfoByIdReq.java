/*
 * Carries a request with a UserId under JCE tag 0 and a game package string under tag 1. writeTo
 * and readFrom must keep those tags and their order aligned. A Parcel carries the same encoding as
 * one byte array: writeToParcel produces it, and CREATOR decodes it into a new instance. equals,
 * hashCode and display cover both fields.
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

public class GetCloudGameBaseInfoByIdReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameBaseInfoByIdReq> CREATOR;
    public static UserId defaultTId;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 1.
     */
    public String sGamePackage = "";
    public UserId tId = null;

    static {
        CREATOR = new Creator<GetCloudGameBaseInfoByIdReq>() {
            public GetCloudGameBaseInfoByIdReq createFromParcel(Parcel parcel) {
                byte[] readByteArray = parcel.createByteArray();
                JceInputStream inputStream = new JceInputStream();
                inputStream.warp(readByteArray);
                GetCloudGameBaseInfoByIdReq getCloudGameBaseInfoByIdReq = new GetCloudGameBaseInfoByIdReq();
                getCloudGameBaseInfoByIdReq.readFrom(inputStream);
                return getCloudGameBaseInfoByIdReq;
            }

            public GetCloudGameBaseInfoByIdReq[] newArray(int i) {
                return new GetCloudGameBaseInfoByIdReq[i];
            }
        };
    }

    public void setSGamePackage(String newVal) {
        this.sGamePackage = newVal;
    }

    public void setTId(UserId newVal) {
        this.tId = newVal;
    }

    /**
     * Shallow copy; the clone shares the UserId object with the source.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGamePackage, "sGamePackage");
    }

    public boolean equals(Object obj) {


        if (this == obj) {
            return true;
        }
        // Only the exact class matches; tId and sGamePackage are then compared in the order
        // hashCode hashes them.
        if (obj == null || GetCloudGameBaseInfoByIdReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameBaseInfoByIdReq getCloudGameBaseInfoByIdReq = (GetCloudGameBaseInfoByIdReq) obj;
        return JceUtil.equals(this.tId, getCloudGameBaseInfoByIdReq.tId) && JceUtil.equals(this.sGamePackage, getCloudGameBaseInfoByIdReq.sGamePackage);
    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGamePackage)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Both tags are optional on read; tag 1 is decoded with readString instead of a typed
        // default.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setSGamePackage(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // A string set to null through the setter or the two-argument constructor is left out of
        // the encoding, while an empty string is still written.
        if (this.sGamePackage != null) {
            jceOutputStream.write(this.sGamePackage, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores both arguments as given; passing null for the package drops tag 1 when the request is
     * written.
     */
    public GetCloudGameBaseInfoByIdReq(UserId userId, String str) {
        setTId(userId);
        setSGamePackage(str);
    }

    /**
     * Leaves tId null and keeps sGamePackage as the empty string.
     */
    public GetCloudGameBaseInfoByIdReq() {
        setTId(null);
        setSGamePackage(this.sGamePackage);
    }
}
