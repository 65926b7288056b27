/*
 * Holds a request that identifies one comment by a UserId at JCE tag 0 and a comment id string at
 * tag 1. writeTo leaves out whichever of the two is null, and readFrom reads both as optional
 * tags. The Parcelable implementation sends the JCE encoding as a single byte array, and CREATOR
 * decodes it into a fresh instance.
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

public class GetCGMomentCommentListItemReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    public String sCommentId = "";

    public GetCGMomentCommentListItemReq() {
        setTId(this.tId);
        setSCommentId(this.sCommentId);
    }

    public void setSCommentId(String sCommentId) {
        this.sCommentId = sCommentId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * The arguments are stored through the setters as given, with no null or empty check, so a
     * null sCommentId is simply not encoded later.
     */
    public GetCGMomentCommentListItemReq(UserId tId, String sCommentId) {
        setTId(tId);
        setSCommentId(sCommentId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sCommentId, "sCommentId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (GetCGMomentCommentListItemReq.class != o.getClass()) {
            return false;
        }

        GetCGMomentCommentListItemReq t = (GetCGMomentCommentListItemReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(sCommentId, t.sCommentId));
    }

    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(tId),
                JceUtil.hashCode(sCommentId)};
        return Arrays.hashCode(array);
    }

    /**
     * Created once by the first readFrom and reused by every instance as the struct template for
     * tag 0.
     */
    static public UserId defaultTId = null;

    public void readFrom(JceInputStream _is) {

        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        // Tag 0 must hold a UserId-shaped struct, because the result is cast straight to UserId.
        setTId((UserId) _is.read(defaultTId, 0, false));

        // Reads tag 1 as optional and replaces the empty initial sCommentId with the decoded
        // string.
        setSCommentId(_is.readString(1, false));

    }

    /**
     * The tag order here must match readFrom: tId is tag 0 and sCommentId is tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }

        if (null != sCommentId) {
            _os.write(sCommentId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The output is the complete JCE byte form that createFromParcel reads back
     * with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public final static Creator<GetCGMomentCommentListItemReq> CREATOR = new Creator<GetCGMomentCommentListItemReq>() {
        @Override
        public GetCGMomentCommentListItemReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCGMomentCommentListItemReq structTemp = new GetCGMomentCommentListItemReq();
            structTemp.readFrom(jceInputStream);
            return structTemp;
        }

        @Override
        public GetCGMomentCommentListItemReq[] newArray(int size) {
            return new GetCGMomentCommentListItemReq[size];
        }
    };
}
