/*
 * Carries a request for a user's moment list: a UserId at tag 0, a long uid at tag 1 and a
 * CloudGameListContext at tag 2. It converts between JCE streams and Android Parcels. readFrom and
 * writeTo walk the tags in the same order, and the Parcel path reuses them through one byte array.
 * Two static caches, cache_tId and cache_tContext, are created lazily during readFrom and serve
 * every instance as read templates.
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

public class GetCloudGameUserMomentListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetCloudGameUserMomentListReq> CREATOR = new Parcelable.Creator<GetCloudGameUserMomentListReq>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserMomentListReq createFromParcel(Parcel parcel) {
            // Takes back the byte array written by writeToParcel and decodes it with readFrom into
            // a new request.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCloudGameUserMomentListReq getCloudGameUserMomentListReq = new GetCloudGameUserMomentListReq();
            getCloudGameUserMomentListReq.readFrom(jceInputStream);
            return getCloudGameUserMomentListReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserMomentListReq[] newArray(int i2) {
            return new GetCloudGameUserMomentListReq[i2];
        }
    };
    public static UserId cache_tId;
    /**
     * Static template for tag 2, built on first use in readFrom and shared across all instances,
     * like cache_tId.
     */
    public static CloudGameListContext cache_tContext;
    public UserId tId = null;
    public long lUid = 0;
    public CloudGameListContext tContext = null;

    /**
     * The setters receive the fields' own initial values, so after construction tId and tContext
     * are null and lUid is zero.
     */
    public GetCloudGameUserMomentListReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setTContext(this.tContext);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone points at the same UserId and CloudGameListContext objects
            // as the original, so changing one of them changes both.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i2) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i2);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display((JceStruct) this.tContext, "tContext");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other class, subclasses included, give false before any field is compared.
        if (obj == null || GetCloudGameUserMomentListReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameUserMomentListReq getCloudGameUserMomentListReq = (GetCloudGameUserMomentListReq) obj;
        // Fields are compared in tag order, and the chain stops at the first difference.
        return JceUtil.equals(this.tId, getCloudGameUserMomentListReq.tId) && JceUtil.equals(this.lUid, getCloudGameUserMomentListReq.lUid) && JceUtil.equals(this.tContext, getCloudGameUserMomentListReq.tContext);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Uses the same three fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tContext)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each cache is created right before the read that needs it, so reading tag 0 does not
        // depend on the tag 2 template existing yet.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        if (cache_tContext == null) {
            cache_tContext = new CloudGameListContext();
        }
        // Tag 2 here must match the tag writeTo uses for tContext; changing only one of them
        // breaks the parcel round trip.
        setTContext((CloudGameListContext) jceInputStream.read((JceStruct) cache_tContext, 2, false));
    }

    public void setLUid(long j2) {
        this.lUid = j2;
    }

    public void setTContext(CloudGameListContext cloudGameListContext) {
        this.tContext = cloudGameListContext;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped while lUid is always written; for example, a request with
        // only lUid set to 7 encodes tag 1 alone.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        CloudGameListContext cloudGameListContext = this.tContext;
        if (cloudGameListContext != null) {
            jceOutputStream.write((JceStruct) cloudGameListContext, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero says no file descriptors are inside, which fits because only a byte array is
        // written.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        // The whole request is encoded by writeTo into a fresh stream, then stored as a single
        // byte array; the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
