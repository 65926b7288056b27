/*
 * Carries a user identity under tag 0 and a game id string under tag 1, and encodes or decodes
 * them in the JCE tagged binary form. writeToParcel and CREATOR move the struct across parcels by
 * storing that encoding as a single byte array and decoding it back with readFrom. The static
 * defaultTId prototype is shared by all instances and is created on the first readFrom.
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

public class GetCloudGameStartNoticeInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * createFromParcel expects the one byte array written by writeToParcel and rebuilds the struct
     * from it with readFrom.
     */
    public static final Parcelable.Creator<GetCloudGameStartNoticeInfoReq> CREATOR = new Parcelable.Creator<GetCloudGameStartNoticeInfoReq>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameStartNoticeInfoReq[] newArray(int i) {
            return new GetCloudGameStartNoticeInfoReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameStartNoticeInfoReq createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetCloudGameStartNoticeInfoReq getCloudGameStartNoticeInfoReq = new GetCloudGameStartNoticeInfoReq();
            getCloudGameStartNoticeInfoReq.readFrom(jceInputStream);
            return getCloudGameStartNoticeInfoReq;
        }
    };
    public UserId tId = null;
    public String sGameId = "";

    /**
     * Passing each field's initializer through its setter leaves a new request with a null tId and
     * an empty sGameId.
     */
    public GetCloudGameStartNoticeInfoReq() {
        setTId(this.tId);
        setSGameId(this.sGameId);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameStartNoticeInfoReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameStartNoticeInfoReq getCloudGameStartNoticeInfoReq = (GetCloudGameStartNoticeInfoReq) obj;
        // Equality requires the exact same class and both fields matching through JceUtil.equals.
        return JceUtil.equals(this.tId, getCloudGameStartNoticeInfoReq.tId) && JceUtil.equals(this.sGameId, getCloudGameStartNoticeInfoReq.sGameId);
    }

    public int hashCode() {
        // Uses the same two fields as equals, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null if cloning throws CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends both fields with their labels at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
    }

    public static UserId defaultTId;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and then reused, this prototype is handed to the stream so that it decodes
        // tag 0 as a UserId.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        // Tag 1 is read as a string, and false marks it optional.
        setSGameId(jceInputStream.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Either field is omitted when null, so a request with no game id encodes only tag 0, or
        // nothing at all when tId is also null.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes via writeTo and stores the bytes as one array, which is the form
        // createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
