/*
 * Wraps one UserId at JCE tag 0 as a request and carries it across Android Parcels through its JCE
 * bytes. Besides the no-argument constructor, it offers one that takes the UserId directly. When
 * tId is null, writeTo emits no fields at all, and readFrom then reads tag 0 as optional.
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

public class GetFirstRechargePkgStatusReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetFirstRechargePkgStatusReq> CREATOR = new ParcelCreator();
    // Template instance that tells JceInputStream which type to decode for tag 0.
    static UserId cache_tId = null;
    public UserId tId = null;

    static class ParcelCreator implements Creator<GetFirstRechargePkgStatusReq> {
        ParcelCreator() {
        }

        public GetFirstRechargePkgStatusReq[] newArray(int i) {
            return new GetFirstRechargePkgStatusReq[i];
        }

        /**
         * Reads back the single byte array written by writeToParcel and decodes it into a new
         * request.
         */
        public GetFirstRechargePkgStatusReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetFirstRechargePkgStatusReq getFirstRechargePkgStatusReq = new GetFirstRechargePkgStatusReq();
            getFirstRechargePkgStatusReq.readFrom(jceInputStream);
            return getFirstRechargePkgStatusReq;
        }
    }

    public GetFirstRechargePkgStatusReq() {
        setTId(this.tId);
    }

    /**
     * Stores the given UserId as is. Passing null gives the same state as the no-argument
     * constructor.
     */
    public GetFirstRechargePkgStatusReq(UserId userId) {
        setTId(userId);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFirstRechargePkgStatusReq getFirstRechargePkgStatusReq = (GetFirstRechargePkgStatusReq) obj;
        if (JceUtil.equals(this.tId, getFirstRechargePkgStatusReq.tId)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes a one-element array holding the JceUtil hash of tId, matching equals, which compares
     * only tId.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public Object clone() {
        try {
            return (GetFirstRechargePkgStatusReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With tId null nothing is written, so the struct encodes no tags at all.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId template is made on the first decode and shared by every instance. It only
        // tells the stream which type to build for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.tId, "tId");
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, which keeps parcel contents
     * identical to the JCE encoding.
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
