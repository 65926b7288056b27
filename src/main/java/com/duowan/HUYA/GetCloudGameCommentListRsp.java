/*
 * Response for a comment list: the comment entries, a has-more flag, a comment count and an admin
 * flag under JCE tags 0 to 3. writeTo and readFrom walk those tags in ascending order. Decoding
 * the list uses a lazily built static one-element prototype. The Parcelable methods encode the
 * whole struct to JCE bytes and decode it back through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCloudGameCommentListRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<CloudGameCommentInfo> vComment;
    public int iHasMore;
    public int iCommentCount;
    public int iAdmin;

    /**
     * All three ints start at 0 and the list at null; the setters only store, so this matches the
     * plain assignments above them.
     */
    public GetCloudGameCommentListRsp() {
        this.vComment = null;
        this.iHasMore = 0;
        this.iCommentCount = 0;
        this.iAdmin = 0;
        this.setVComment(this.vComment);
        this.setIHasMore(this.iHasMore);
        this.setICommentCount(this.iCommentCount);
        this.setIAdmin(this.iAdmin);
    }

    public void setIAdmin(int iAdmin) {
        this.iAdmin = iAdmin;
    }

    public void setICommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void setVComment(ArrayList<CloudGameCommentInfo> vComment) {
        this.vComment = vComment;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vComment, "vComment");
        displayer.display(this.iHasMore, "iHasMore");
        displayer.display(this.iCommentCount, "iCommentCount");
        displayer.display(this.iAdmin, "iAdmin");
    }

    /**
     * Requires the exact same runtime class, then compares vComment, iHasMore, iCommentCount and
     * iAdmin in order through JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && GetCloudGameCommentListRsp.class == other.getClass()) {
            GetCloudGameCommentListRsp that = (GetCloudGameCommentListRsp) other;
            return !JceUtil.equals(this.vComment, that.vComment) ? false : (!JceUtil.equals(this.iHasMore, that.iHasMore) ? false : (!JceUtil.equals(this.iCommentCount, that.iCommentCount) ? false : JceUtil.equals(this.iAdmin, that.iAdmin)));
        } else {
            return false;
        }
    }

    /**
     * Combines the hashes of the same four fields that equals compares, keeping the two methods
     * consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vComment), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iCommentCount), JceUtil.hashCode(this.iAdmin)});
    }

    /**
     * The prototype list is created once with a single dummy comment so tag 0 decodes as a list of
     * that type; each int tag receives the field's current value as its fallback.
     */
    public void readFrom(JceInputStream stream) {
        if (com.duowan.HUYA.GetCloudGameCommentListRsp.defaultCommentList == null) {
            com.duowan.HUYA.GetCloudGameCommentListRsp.defaultCommentList = new ArrayList();
            CloudGameCommentInfo info = new CloudGameCommentInfo();
            com.duowan.HUYA.GetCloudGameCommentListRsp.defaultCommentList.add(info);
        }

        this.setVComment((ArrayList) stream.read(com.duowan.HUYA.GetCloudGameCommentListRsp.defaultCommentList, 0, false));
        this.setIHasMore(stream.read(this.iHasMore, 1, false));
        this.setICommentCount(stream.read(this.iCommentCount, 2, false));
        this.setIAdmin(stream.read(this.iAdmin, 3, false));
    }

    /**
     * Only vComment is optional on the wire; the three ints are written every time, so a fresh
     * instance produces tags 1, 2 and 3, each with value 0.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.vComment != null) {
            stream.write(this.vComment, 0);
        }

        stream.write(this.iHasMore, 1);
        stream.write(this.iCommentCount, 2);
        stream.write(this.iAdmin, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the encoded struct travels as one byte array that CREATOR expects to find.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Reads the byte array, wraps it for decoding and fills a new instance through readFrom.
     */
    public static final Creator<GetCloudGameCommentListRsp> CREATOR = new Creator<GetCloudGameCommentListRsp>() {
        public GetCloudGameCommentListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetCloudGameCommentListRsp rsp = new GetCloudGameCommentListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetCloudGameCommentListRsp[] newArray(int size) {
            return new GetCloudGameCommentListRsp[size];
        }
    };
    /**
     * Element-type prototype shared by every instance, null until the first readFrom.
     */
    public static ArrayList<CloudGameCommentInfo> defaultCommentList;
}
