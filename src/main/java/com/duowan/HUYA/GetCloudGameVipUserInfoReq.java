/*
 * Represents a request with a user identifier struct and a numeric uid, encoded in JCE and
 * transportable through an Android Parcel. writeTo puts tId under tag 0 and lUid under tag 1, and
 * readFrom reads the same tags back, so the two must change together. writeToParcel stores the
 * encoded bytes as one array and CREATOR decodes them, reusing that encoding. equals and hashCode
 * compare and combine these same two fields.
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

public class GetCloudGameVipUserInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote, building a new object and filling it with
     * readFrom.
     */
    public static final Creator<GetCloudGameVipUserInfoReq> CREATOR = new Creator<GetCloudGameVipUserInfoReq>() {
        @Override
        public GetCloudGameVipUserInfoReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetCloudGameVipUserInfoReq getCloudGameVipUserInfoReq = new GetCloudGameVipUserInfoReq();
            getCloudGameVipUserInfoReq.readFrom(jceInputStream);
            return getCloudGameVipUserInfoReq;
        }

        @Override
        public GetCloudGameVipUserInfoReq[] newArray(int i) {
            return new GetCloudGameVipUserInfoReq[i];
        }
    };
    /**
     * Created the first time readFrom runs and shared by every instance from then on as the type
     * template for tag 0.
     */
    public static UserId cache_tId;
    public long lUid = 0;
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sends the initial values null and 0 through the setters, so a new request starts without an
     * identifier and with uid 0.
     */
    public GetCloudGameVipUserInfoReq() {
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
        // tId is written only when non-null, leaving tag 0 absent otherwise; lUid goes out under
        // tag 1 unconditionally.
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
        // Each tag is read as optional; lUid passes its current value in as the fallback for a
        // missing tag 1.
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
        if (obj == null || GetCloudGameVipUserInfoReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameVipUserInfoReq getCloudGameVipUserInfoReq = (GetCloudGameVipUserInfoReq) obj;
        if (JceUtil.equals(this.tId, getCloudGameVipUserInfoReq.tId) && JceUtil.equals(this.lUid, getCloudGameVipUserInfoReq.lUid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 31*(31+h0)+h1 from the two field hashes; for example h0=1 and h1=1 give
        // 31*32+1=993.
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes the copy; under Object's field-by-field copy the tId reference is
            // shared, and null is returned if cloning throws.
            return (GetCloudGameVipUserInfoReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
