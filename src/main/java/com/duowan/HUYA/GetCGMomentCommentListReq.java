/*
 * Holds a request for a moment's comment list: a UserId at JCE tag 0, a CloudGameListContext at
 * tag 1 and the moment id string at tag 2. writeTo skips any of the three that is null, and
 * readFrom reads all three as optional tags. Struct tags are decoded using lazily created static
 * templates shared by every instance. Parcel transport stores the JCE bytes in one byte array, and
 * CREATOR decodes them back through readFrom.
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

public class GetCGMomentCommentListReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    public CloudGameListContext tContext = null;

    public String sMomentId = "";

    public GetCGMomentCommentListReq() {
        setTId(this.tId);
        setTContext(this.tContext);
        setSMomentId(this.sMomentId);
    }

    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    public void setTContext(CloudGameListContext tContext) {
        this.tContext = tContext;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * The constructor's argument order matches the wire tags 0, 1 and 2.
     */
    public GetCGMomentCommentListReq(UserId tId, CloudGameListContext tContext, String sMomentId) {
        setTId(tId);
        setTContext(tContext);
        setSMomentId(sMomentId);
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
        _ds.display(tContext, "tContext");
        _ds.display(sMomentId, "sMomentId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (GetCGMomentCommentListReq.class != o.getClass()) {
            return false;
        }

        GetCGMomentCommentListReq t = (GetCGMomentCommentListReq) o;
        // All three fields must match for two requests to be equal, and hashCode combines the same
        // three in the same order.
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(tContext, t.tContext))
                && (JceUtil.equals(sMomentId, t.sMomentId));
    }

    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(tId),
                JceUtil.hashCode(tContext),
                JceUtil.hashCode(sMomentId)};
        return Arrays.hashCode(array);
    }

    /**
     * Both templates start as null and are filled in by the first readFrom. Each one only tells
     * the stream which struct type to decode for its tag.
     */
    static public UserId defaultTId = null;

    static public CloudGameListContext defaultTContext = null;

    public void readFrom(JceInputStream _is) {

        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));

        // This template is built separately from defaultTId, so a stream without tag 0 still gets
        // a template for tag 1.
        if (null == defaultTContext) {
            defaultTContext = new CloudGameListContext();
        }
        setTContext((CloudGameListContext) _is.read(defaultTContext, 1, false));

        // The moment id is read last, from tag 2, matching the position writeTo gives it.
        setSMomentId(_is.readString(2, false));

    }

    /**
     * Each field is written only if it is non-null. For example, a request with only sMomentId set
     * encodes tag 2 alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }

        if (null != tContext) {
            _os.write(tContext, 1);
        }

        if (null != sMomentId) {
            _os.write(sMomentId, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Rebuilds the request from the byte array that writeToParcel stored, via warp and readFrom on
     * a new default instance.
     */
    public final static Creator<GetCGMomentCommentListReq> CREATOR = new Creator<GetCGMomentCommentListReq>() {
        @Override
        public GetCGMomentCommentListReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCGMomentCommentListReq structTemp = new GetCGMomentCommentListReq();
            structTemp.readFrom(jceInputStream);
            return structTemp;
        }

        @Override
        public GetCGMomentCommentListReq[] newArray(int size) {
            return new GetCGMomentCommentListReq[size];
        }
    };
}
