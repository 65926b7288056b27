/*
 * Carries a user identity under tag 0 and a numeric lUid under tag 1, and converts them to and
 * from the JCE tagged binary form. writeToParcel stores the writeTo output as a single parcel byte
 * array, and CREATOR wraps that array in a JceInputStream and decodes it with readFrom. The static
 * defaultTId prototype used during decoding is shared across instances and is created on first
 * use.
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

public class GetCloudGameUserBackgroundPictureReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a request from the byte array that writeToParcel produced.
     */
    public static final Parcelable.Creator<GetCloudGameUserBackgroundPictureReq> CREATOR = new Parcelable.Creator<GetCloudGameUserBackgroundPictureReq>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserBackgroundPictureReq[] newArray(int i) {
            return new GetCloudGameUserBackgroundPictureReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserBackgroundPictureReq createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetCloudGameUserBackgroundPictureReq getCloudGameUserBackgroundPictureReq = new GetCloudGameUserBackgroundPictureReq();
            getCloudGameUserBackgroundPictureReq.readFrom(jceInputStream);
            return getCloudGameUserBackgroundPictureReq;
        }
    };
    public UserId tId = null;
    public long lUid = 0;

    /**
     * Passing the initializers through the setters leaves a new request with a null tId and lUid
     * at 0.
     */
    public GetCloudGameUserBackgroundPictureReq() {
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameUserBackgroundPictureReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameUserBackgroundPictureReq getCloudGameUserBackgroundPictureReq = (GetCloudGameUserBackgroundPictureReq) obj;
        // Equality requires the exact same class and both fields matching through JceUtil.equals.
        return JceUtil.equals(this.tId, getCloudGameUserBackgroundPictureReq.tId) && JceUtil.equals(this.lUid, getCloudGameUserBackgroundPictureReq.lUid);
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null if CloneNotSupportedException is thrown.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends tId and lUid with their labels at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public static UserId defaultTId;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first decode and reused afterwards, so that the stream is given a UserId
        // for tag 0.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        // lUid is read as a long under tag 1, with the current value passed along in the same way
        // as the other numeric reads.
        setLUid(jceInputStream.read(this.lUid, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // tId is left out when null, but lUid is always written, so a default instance encodes
        // just tag 1 with the value 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes via writeTo and stores the bytes as one array; the flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
