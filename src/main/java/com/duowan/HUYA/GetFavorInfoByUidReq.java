/*
 * Wraps a single long, lUid, as a JCE struct at tag 0. It carries that value across Android
 * Parcels by encoding it with writeTo into a byte array, which createFromParcel later decodes with
 * readFrom.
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

public class GetFavorInfoByUidReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetFavorInfoByUidReq> CREATOR = new ParcelCreator();
    public long lUid = 0;

    static class ParcelCreator implements Creator<GetFavorInfoByUidReq> {
        ParcelCreator() {
        }

        public GetFavorInfoByUidReq[] newArray(int i) {
            return new GetFavorInfoByUidReq[i];
        }

        /**
         * Reads the single byte array that writeToParcel wrote and decodes it into a new request.
         */
        public GetFavorInfoByUidReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetFavorInfoByUidReq getFavorInfoByUidReq = new GetFavorInfoByUidReq();
            getFavorInfoByUidReq.readFrom(jceInputStream);
            return getFavorInfoByUidReq;
        }
    }

    /**
     * setLUid receives the field's own initializer, so a new request holds lUid 0.
     */
    public GetFavorInfoByUidReq() {
        setLUid(this.lUid);
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFavorInfoByUidReq getFavorInfoByUidReq = (GetFavorInfoByUidReq) obj;
        if (JceUtil.equals(this.lUid, getFavorInfoByUidReq.lUid)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes a one-element array holding the JceUtil hash of lUid, which matches equals because it
     * compares only lUid.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    public Object clone() {
        try {
            return (GetFavorInfoByUidReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // lUid is a primitive, so it is always written, even when it is 0.
        jceOutputStream.write(this.lUid, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current lUid is passed with required set to false, so a missing tag 0 keeps the
        // value the instance already held, which is 0 for a fresh one.
        setLUid(jceInputStream.read(this.lUid, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.lUid, "lUid");
    }

    /**
     * Serializes through writeTo into a fresh stream and stores its bytes as one array in the
     * parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
