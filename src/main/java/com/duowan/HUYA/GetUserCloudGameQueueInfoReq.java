/*
 * Bundles a user identity (tag 0), a long user id (tag 1) and a game id string (tag 2) as a JCE
 * request, which can be encoded for the wire or passed as a Parcelable. writeTo and readFrom walk
 * the tags in the same order. The Parcelable path wraps the JCE bytes in one byte array. equals,
 * hashCode and display all cover the same three fields.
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

public class GetUserCloudGameQueueInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId tIdDefault;
    public long lUid = 0;
    public String sGameId = "";
    public UserId tId = null;

    /**
     * Sends the initializer values through the setters, so a new request has a null tId, an lUid
     * of 0 and an empty sGameId.
     */
    public GetUserCloudGameQueueInfoReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setSGameId(this.sGameId);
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
        // Writes the three fields in tag order, indented by the level the caller passes in.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sGameId, "sGameId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserCloudGameQueueInfoReq.class != obj.getClass()) {
            return false;
        }
        GetUserCloudGameQueueInfoReq getUserCloudGameQueueInfoReq = (GetUserCloudGameQueueInfoReq) obj;
        // The long field goes through JceUtil.equals as well, so all three comparisons follow one
        // pattern. Any field that differs makes the result false.
        return (!JceUtil.equals(this.tId, getUserCloudGameQueueInfoReq.tId) || !JceUtil.equals(this.lUid, getUserCloudGameQueueInfoReq.lUid) || !JceUtil.equals(this.sGameId, getUserCloudGameQueueInfoReq.sGameId)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Covers the same three fields as equals, in the same order, so equal requests hash the
        // same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGameId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once and shared by every instance; it only names the type to
        // decode at tag 0.
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }
        setTId((UserId) jceInputStream.read(tIdDefault, 0, false));
        // The current lUid is given to the stream as the value to use when tag 1 is missing. On a
        // fresh instance that value is 0.
        setLUid(jceInputStream.read(this.lUid, 1, false));
        // Reads the game id as an optional string at tag 2, matching the tag writeTo uses.
        setSGameId(jceInputStream.readString(2, false));
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Object fields are written only when they are not null, so a null tId or sGameId leaves
        // its tag out.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // lUid is always written, even when it is 0, so tag 1 appears in every encoding.
        jceOutputStream.write(this.lUid, 1);
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 2);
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
        // Reuses the JCE encoding and carries it as one byte array; the flags argument is unused.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCloudGameQueueInfoReq> CREATOR = new Parcelable.Creator<GetUserCloudGameQueueInfoReq>() {
        public GetUserCloudGameQueueInfoReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Reverses writeToParcel by decoding the byte array into a new request through
            // readFrom.
            jceInputStream.warp(bArr);
            GetUserCloudGameQueueInfoReq getUserCloudGameQueueInfoReq = new GetUserCloudGameQueueInfoReq();
            getUserCloudGameQueueInfoReq.readFrom(jceInputStream);
            return getUserCloudGameQueueInfoReq;
        }

        public GetUserCloudGameQueueInfoReq[] newArray(int i) {
            return new GetUserCloudGameQueueInfoReq[i];
        }
    };
}
