/*
 * Packs a user identifier struct and a numeric uid into a JCE request and makes it Parcelable for
 * Android. The field tags are fixed by writeTo and readFrom, tId as tag 0 and lUid as tag 1, and
 * both sides must agree. Parcel transport serializes through writeTo into one byte array and
 * restores through readFrom, so changing the encoding changes the parcel form too. Equality and
 * hashing cover exactly these two fields.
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

public class GetCloudGameUserViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array stored by writeToParcel and decodes it into a new object;
     * the order of reads in the parcel must match the order of writes.
     */
    public static final Creator<GetCloudGameUserViewCardReq> CREATOR = new Creator<GetCloudGameUserViewCardReq>() {
        @Override
        public GetCloudGameUserViewCardReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetCloudGameUserViewCardReq getCloudGameUserViewCardReq = new GetCloudGameUserViewCardReq();
            getCloudGameUserViewCardReq.readFrom(jceInputStream);
            return getCloudGameUserViewCardReq;
        }

        @Override
        public GetCloudGameUserViewCardReq[] newArray(int i) {
            return new GetCloudGameUserViewCardReq[i];
        }
    };
    /**
     * Lazily allocated in readFrom and reused by every instance afterwards as the prototype that
     * names the struct type for tag 0.
     */
    public static UserId cache_tId;
    public long lUid = 0;
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the initial values, null and 0, through the setters, leaving a fresh request with no
     * identifier and uid 0.
     */
    public GetCloudGameUserViewCardReq() {
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // When tId is null, tag 0 is simply not emitted; lUid is written under tag 1 in every
        // case.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are optional; lUid's current value is supplied as the fallback if tag 1 is
        // absent from the stream.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameUserViewCardReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameUserViewCardReq getCloudGameUserViewCardReq = (GetCloudGameUserViewCardReq) obj;
        if (JceUtil.equals(this.tId, getCloudGameUserViewCardReq.tId) && JceUtil.equals(this.lUid, getCloudGameUserViewCardReq.lUid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The combined hash is 31*(31+h0)+h1 over the tId and lUid hashes; for example h0=3 and
        // h1=4 give 31*34+4=1058.
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            // super.clone supplies a field-by-field copy under Object's rules, so tId is shared
            // with the original; the catch yields null if cloning is refused.
            return (GetCloudGameUserViewCardReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
