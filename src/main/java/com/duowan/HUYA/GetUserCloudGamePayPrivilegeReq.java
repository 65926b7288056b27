/*
 * Wraps a single user identity as a JCE request under tag 0, which can be encoded for the wire or
 * passed as a Parcelable. writeTo and readFrom must use the same tag. The Parcelable path
 * serialises through writeTo and decodes through readFrom, so both encodings stay the same.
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

public class GetUserCloudGamePayPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built lazily on the first decode and shared across instances; it tells the stream which type
     * to decode at tag 0.
     */
    public static UserId tIdDefault;
    public UserId tId = null;

    public GetUserCloudGamePayPrivilegeReq() {
        setTId(this.tId);
    }

    /**
     * Stores the given UserId as it is. A null value is allowed and only means tag 0 is left out
     * on write.
     */
    public GetUserCloudGamePayPrivilegeReq(UserId userId) {
        setTId(userId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match before tId is compared with JceUtil.equals.
        return obj != null && GetUserCloudGamePayPrivilegeReq.class == obj.getClass() && JceUtil.equals(this.tId, ((GetUserCloudGamePayPrivilegeReq) obj).tId);
    }

    @Override
    public int hashCode() {
        // Built from the single field equals compares, so objects that are equal hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }
        // An optional read of tag 0, which must stay in step with the tag in writeTo.
        setTId((UserId) jceInputStream.read(tIdDefault, 0, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped, so the encoded output is then empty.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Carries the JCE bytes as a single byte array; the flags argument is ignored.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCloudGamePayPrivilegeReq> CREATOR = new Parcelable.Creator<GetUserCloudGamePayPrivilegeReq>() {
        @Override // android.os.Parcelable.Creator
        public GetUserCloudGamePayPrivilegeReq[] newArray(int i) {
            return new GetUserCloudGamePayPrivilegeReq[i];
        }

        public GetUserCloudGamePayPrivilegeReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Unwraps the parcel's byte array and decodes it into a fresh request through
            // readFrom.
            jceInputStream.warp(bArr);
            GetUserCloudGamePayPrivilegeReq getUserCloudGamePayPrivilegeReq = new GetUserCloudGamePayPrivilegeReq();
            getUserCloudGamePayPrivilegeReq.readFrom(jceInputStream);
            return getUserCloudGamePayPrivilegeReq;
        }
    };
}
