/*
 * Carries a user identifier struct and a numeric uid as a JCE-encoded request, and lets it cross
 * Android process boundaries as a Parcelable. writeTo and readFrom define the wire layout, with
 * tId under tag 0 and lUid under tag 1, and the two must stay in step. writeToParcel and CREATOR
 * both go through that encoding and wrap the JCE bytes in a single parcel byte array. equals and
 * hashCode use the same two fields, and clone relies on super.clone for the copy.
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

public class GetCloudGameUserProfileReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by unwrapping the byte array written by writeToParcel and decoding it
     * with readFrom, so the read here must mirror that write, one byte array per object.
     */
    public static final Creator<GetCloudGameUserProfileReq> CREATOR = new Creator<GetCloudGameUserProfileReq>() {
        @Override
        public GetCloudGameUserProfileReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetCloudGameUserProfileReq getCloudGameUserProfileReq = new GetCloudGameUserProfileReq();
            getCloudGameUserProfileReq.readFrom(jceInputStream);
            return getCloudGameUserProfileReq;
        }

        @Override
        public GetCloudGameUserProfileReq[] newArray(int i) {
            return new GetCloudGameUserProfileReq[i];
        }
    };
    /**
     * Created lazily by readFrom and then shared by every instance of the class; it only tells the
     * stream which struct type to decode for tag 0.
     */
    public static UserId cache_tId;
    public long lUid = 0;
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Runs the initial field values (null and 0) through the setters, so a new object holds no
     * identifier and uid 0.
     */
    public GetCloudGameUserProfileReq() {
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
        // A null tId is skipped, which leaves tag 0 out of the output, while lUid is written under
        // tag 1 whatever its value.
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
        // The false flag marks each tag as optional; for lUid the current value is handed in as
        // the fallback used when tag 1 is missing.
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
        if (obj == null || GetCloudGameUserProfileReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameUserProfileReq getCloudGameUserProfileReq = (GetCloudGameUserProfileReq) obj;
        if (JceUtil.equals(this.tId, getCloudGameUserProfileReq.tId) && JceUtil.equals(this.lUid, getCloudGameUserProfileReq.lUid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; for example h0=2 and h1=5
        // give 31*33+5=1028.
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            // The copy comes from super.clone; with Object's field-by-field copy the tId reference
            // is shared rather than duplicated, and null is returned if the superclass throws.
            return (GetCloudGameUserProfileReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
