/*
 * Request carrying a user id struct and a comment id string, encoded with JCE tags 0 and 1 and
 * passed through Parcels as a byte array of that encoding. readFrom decodes into the setters,
 * writeTo emits only the non-null fields, and the Parcelable pair reuses both. The static
 * defaultTId is shared by all instances and is only the template handed to the stream when reading
 * tag 0.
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

public class DelCGMomentCommentReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;

    public String sCommentId = "";

    /**
     * Created lazily on the first readFrom and reused by every later decode of this class.
     */
    public static UserId defaultTId = null;

    /**
     * Leaves tId null and sCommentId empty, so writeTo on a fresh object emits only tag 1.
     */
    public DelCGMomentCommentReq() {
        setTId(this.tId);
        setSCommentId(this.sCommentId);
    }

    /**
     * Stores the given references without checks; a null id or comment is allowed and is then
     * skipped by writeTo.
     */
    public DelCGMomentCommentReq(UserId uId, String comment) {
        setTId(uId);
        setSCommentId(comment);
    }

    public void setSCommentId(String str) {
        this.sCommentId = str;
    }

    public void setTId(UserId uId) {
        this.tId = uId;
    }

    @Override
    public Object clone() {
        // Returned as null if super.clone throws CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sCommentId, "sCommentId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelCGMomentCommentReq.class != obj.getClass()) {
            return false;
        }

        DelCGMomentCommentReq req = (DelCGMomentCommentReq) obj;
        // Equality of two requests depends on how JceUtil.equals compares the nested UserId as
        // well as the comment id.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sCommentId, req.sCommentId);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals checks, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sCommentId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Builds the template struct only while the static field is still null, so later reads
        // skip the allocation.
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        // Reads the nested struct at tag 0 with defaultTId as the template; the cast is needed
        // because read returns a general struct type.
        setTId((UserId) (_is.read(defaultTId, 0, false)));
        setSCommentId(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId id = this.tId;
        // A null id is omitted, so the receiver sees no tag 0.
        if (id != null) {
            _os.write(id, 0);
        }
        String str = this.sCommentId;
        if (str != null) {
            _os.write(str, 1);
        }
    }

    public static final Parcelable.Creator<DelCGMomentCommentReq> CREATOR = new Parcelable.Creator<DelCGMomentCommentReq>() {
        @Override
        public DelCGMomentCommentReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the byte array is wrapped in a stream and decoded into a new
            // request through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream fis = new JceInputStream();
            fis.warp(data);
            DelCGMomentCommentReq req = new DelCGMomentCommentReq();
            req.readFrom(fis);
            return req;
        }

        @Override
        public DelCGMomentCommentReq[] newArray(int size) {
            return new DelCGMomentCommentReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream fos = new JceOutputStream();
        writeTo(fos);
        // Writes the whole JCE encoding as one byte array, which is what createFromParcel expects
        // to read.
        dest.writeByteArray(fos.toByteArray());
    }
}
