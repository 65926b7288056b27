/*
 * Request carrying a user identity and a video id. It is serialized in the JCE tag format and
 * wrapped in an Android Parcel as one byte array. writeTo and readFrom define the wire layout (tId
 * at tag 0, lVid at tag 1) and must stay in step. writeToParcel and the CREATOR's fromParcel both
 * route through them, so a Parcel round trip is a JCE encode followed by a decode into a fresh
 * instance.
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

public class GetVideoRelatedAlbumReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances by reading back the single byte array that writeToParcel stores and
     * decoding it with readFrom.
     */
    public static final Parcelable.Creator<GetVideoRelatedAlbumReq> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public GetVideoRelatedAlbumReq fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetVideoRelatedAlbumReq getVideoRelatedAlbumReq = new GetVideoRelatedAlbumReq();
            getVideoRelatedAlbumReq.readFrom(jceInputStream);
            return getVideoRelatedAlbumReq;
        }

        public GetVideoRelatedAlbumReq[] createArray(int i) {
            return new GetVideoRelatedAlbumReq[i];
        }
    };
    /**
     * Template handed to the JCE reader for tag 0; it is created once on the first decode and
     * shared by every instance.
     */
    static UserId defaultTId;
    public long lVid;
    public UserId tId = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * tId stays null and lVid zero; the setter calls only reassign those same values.
     */
    public GetVideoRelatedAlbumReq() {
        setTId(this.tId);
        setLVid(this.lVid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLVid(long j) {
        this.lVid = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetVideoRelatedAlbumReq getVideoRelatedAlbumReq = (GetVideoRelatedAlbumReq) obj;
        return JceUtil.equals(this.tId, getVideoRelatedAlbumReq.tId) && JceUtil.equals(this.lVid, getVideoRelatedAlbumReq.lVid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId writes nothing for tag 0, so the decoder sees that tag as absent; lVid is
        // always written.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lVid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Neither tag is required, so absent fields do not throw during decoding.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        // A missing tag 1 returns the passed-in current lVid, which is zero on the fresh object
        // that fromParcel creates.
        setLVid(jceInputStream.read(this.lVid, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lVid, "lVid");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
