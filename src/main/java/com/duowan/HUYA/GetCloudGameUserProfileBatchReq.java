/*
 * Builds a batch request for profiles: a UserId at tag 0 and a list of long uids at tag 1. It is
 * serialized to and from JCE streams and carried through Android Parcels as one byte array.
 * writeToParcel uses writeTo and CREATOR uses readFrom, so both must keep the same tags. Static
 * templates for both tags are created lazily in readFrom and shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCloudGameUserProfileBatchReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetCloudGameUserProfileBatchReq> CREATOR = new Parcelable.Creator<GetCloudGameUserProfileBatchReq>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserProfileBatchReq createFromParcel(Parcel parcel) {
            // Reads the one byte array that writeToParcel stored and decodes it into a new request
            // with readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCloudGameUserProfileBatchReq getCloudGameUserProfileBatchReq = new GetCloudGameUserProfileBatchReq();
            getCloudGameUserProfileBatchReq.readFrom(jceInputStream);
            return getCloudGameUserProfileBatchReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserProfileBatchReq[] newArray(int i2) {
            return new GetCloudGameUserProfileBatchReq[i2];
        }
    };
    public static UserId cache_tId;
    /**
     * Static one-element list of Long, built on the first readFrom and passed to the stream read
     * as the template for tag 1.
     */
    public static ArrayList<Long> cache_vUid;
    public UserId tId = null;
    public ArrayList<Long> vUid = null;

    /**
     * The setters receive the fields' initial nulls, so a new request has no UserId and no uid
     * list.
     */
    public GetCloudGameUserProfileBatchReq() {
        setTId(this.tId);
        setVUid(this.vUid);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same UserId and the same vUid list, so adding a
            // uid through one adds it to both.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i2) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i2);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.vUid, "vUid");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameUserProfileBatchReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameUserProfileBatchReq getCloudGameUserProfileBatchReq = (GetCloudGameUserProfileBatchReq) obj;
        // Both the UserId and the uid list must match, and the list is compared through
        // JceUtil.equals.
        return JceUtil.equals(this.tId, getCloudGameUserProfileBatchReq.tId) && JceUtil.equals(this.vUid, getCloudGameUserProfileBatchReq.vUid);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<>();
            // The sample element is 0L, a boxed Long, so the template list carries the Long
            // element type; it is added only once, when the list is created.
            Long l2 = 0L;
            cache_vUid.add(l2);
        }
        // The raw ArrayList cast skips element type checks; the list returned for tag 1 becomes
        // vUid as is.
        setVUid((ArrayList) jceInputStream.read(cache_vUid, 1, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setVUid(ArrayList<Long> arrayList) {
        this.vUid = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Each field is written only when non-null, so a request with neither set encodes to an
        // empty stream; a list with three uids is written whole under tag 1.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        ArrayList<Long> arrayList = this.vUid;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero says the parcel carries no file descriptors, which fits because only a byte array
        // is written.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        // The flags argument goes unused; writeTo's output is stored as a single byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
