/*
 * Holds a request made of a UserId, stored in tId, and a long, stored in lVid, encoded to JCE tags
 * 0 and 1 and decoded from them. The same JCE bytes travel through an Android Parcel as one byte
 * array: writeToParcel writes them, and CREATOR decodes them into a new request.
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

public class GetVideoPreviewImagesReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances and created lazily; readFrom hands it to the stream only as the
     * template for the type of tag 0.
     */
    static UserId defaultUserId;
    public UserId tId = null;
    public long lVid = 0;

    /**
     * The setters get the fields' own initial values, so a new request has tId null and lVid 0.
     */
    public GetVideoPreviewImagesReq() {
        this.setTId(this.tId);
        this.setLVid(this.lVid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLVid(long lVid) {
        this.lVid = lVid;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if(this == other) {
            return true;
        }

        if(other == null) {
            return false;
        }

        if(this.getClass() != other.getClass()) {
            return false;
        }

        GetVideoPreviewImagesReq that = (GetVideoPreviewImagesReq)other;
        // Returns false as soon as tId differs, without comparing lVid.
        if(!JceUtil.equals(this.tId, that.tId)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.lVid, that.lVid)) {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash in tag order, matching the fields equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVid)});
     }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share the same tId object.
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
     public void writeTo(JceOutputStream stream) {
        // A null tId is omitted, so a new request encodes only tag 1 with lVid 0.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lVid, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(GetVideoPreviewImagesReq.defaultUserId == null) {
            GetVideoPreviewImagesReq.defaultUserId = new UserId();
        }

        // Both tags are optional; a missing tag 1 leaves lVid at its current value.
        this.setTId((UserId) stream.read(GetVideoPreviewImagesReq.defaultUserId, 0, false));
        this.setLVid(stream.read(this.lVid, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.lVid, "lVid");
    }

    public static final Parcelable.Creator<GetVideoPreviewImagesReq> CREATOR = new Parcelable.Creator() {
        @Override
        public GetVideoPreviewImagesReq createFromParcel(Parcel parcel) {
            return this.decodeParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        protected GetVideoPreviewImagesReq decodeParcel(Parcel parcel) {
            // Undoes writeToParcel by decoding the single byte array through readFrom into a new
            // request.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetVideoPreviewImagesReq req = new GetVideoPreviewImagesReq();
            req.readFrom(stream);
            return req;
        }

        protected GetVideoPreviewImagesReq[] createArray(int size) {
            return new GetVideoPreviewImagesReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel carries only the JCE-encoded bytes, so any field not written by writeTo is
        // lost in transit.
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
