/*
 * Identifies a comment to delete by user, parent, comment and moment ids, and encodes them under
 * JCE tags 0 to 3. writeTo and readFrom must agree on those tags, and the Parcelable methods carry
 * the same encoding as one byte array so the request can be passed between Android components.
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

public class CGRemoveCommentReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CGRemoveCommentReq> CREATOR = new Creator<CGRemoveCommentReq>() {
        // Inverse of writeToParcel: the bytes are wrapped in a JceInputStream and read into a new
        // instance.
        @Override // android.os.Parcelable.Creator
        public CGRemoveCommentReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CGRemoveCommentReq req = new CGRemoveCommentReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public CGRemoveCommentReq[] newArray(int size) {
            return new CGRemoveCommentReq[size];
        }
    };
    /**
     * Shared UserId prototype that tells the stream what struct to decode for tag 0; built on the
     * first read and reused afterwards.
     */
    public static UserId defaultTId = null;

    public UserId tId = null;
    public String sParentId = "";
    public String sComId = "";
    public String sMomId = "";

    /**
     * Begins with no user id and three empty id strings.
     */
    public CGRemoveCommentReq() {
        setTId(null);
        setSParentId(this.sParentId);
        setSComId(this.sComId);
        setSMomId(this.sMomId);
    }

    /**
     * Returns the superclass clone, or null if that call throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sParentId, "sParentId");
        jceDisplayer.display(this.sComId, "sComId");
        jceDisplayer.display(this.sMomId, "sMomId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of a different class, including a subclass, is never equal.
        if (obj == null || CGRemoveCommentReq.class != obj.getClass()) {
            return false;
        }
        CGRemoveCommentReq req = (CGRemoveCommentReq) obj;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sParentId, req.sParentId) && JceUtil.equals(this.sComId, req.sComId) && JceUtil.equals(this.sMomId, req.sMomId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields in the order equals compares them, keeping hash codes
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sParentId), JceUtil.hashCode(this.sComId),
                JceUtil.hashCode(this.sMomId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // All four fields are replaced from the stream with required set to false, so tags missing
        // from the input do not stop the read.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setSParentId(jceInputStream.readString(1, false));
        setSComId(jceInputStream.readString(2, false));
        setSMomId(jceInputStream.readString(3, false));
    }

    public void setSComId(String sComId) {
        this.sComId = sComId;
    }

    public void setSMomId(String sMomId) {
        this.sMomId = sMomId;
    }

    public void setSParentId(String sParentId) {
        this.sParentId = sParentId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * Tags are written in ascending order 0 to 3, skipping null fields; a fresh instance has no
     * tId and so encodes only tags 1, 2 and 3, each holding an empty string.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sParentId = this.sParentId;
        if (sParentId != null) {
            jceOutputStream.write(sParentId, 1);
        }
        String sComId = this.sComId;
        if (sComId != null) {
            jceOutputStream.write(sComId, 2);
        }
        String sMomId = this.sMomId;
        if (sMomId != null) {
            jceOutputStream.write(sMomId, 3);
        }
    }

    /**
     * Zero: the parcel holds only bytes, no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the request through writeTo into one byte array in the parcel.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }
}
