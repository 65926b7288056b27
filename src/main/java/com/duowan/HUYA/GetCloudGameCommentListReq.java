/*
 * Request for one page of comments on a game, holding a UserId, a game id string and a page number
 * under JCE tags 0, 1 and 2. writeTo and readFrom handle those tags in the same order, and the
 * Parcelable methods carry the encoded bytes as one byte array. Two constructors exist: one leaves
 * the defaults, and the other stores caller values through the setters.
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

public class GetCloudGameCommentListReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId;
    public String sGameId;
    public int iPage;

    /**
     * Defaults leave tId null but sGameId as an empty string, so a fresh instance still writes tag
     * 1 along with the page number.
     */
    public GetCloudGameCommentListReq() {
        this.tId = null;
        this.sGameId = "";
        this.iPage = 0;
        this.setTId(this.tId);
        this.setSGameId(this.sGameId);
        this.setIPage(this.iPage);
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.iPage, "iPage");
    }

    /**
     * Requires the exact same runtime class, then checks tId, sGameId and iPage in that order,
     * stopping at the first field that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && GetCloudGameCommentListReq.class == other.getClass()) {
            GetCloudGameCommentListReq that = (GetCloudGameCommentListReq) other;
            return !JceUtil.equals(this.tId, that.tId) ? false : (!JceUtil.equals(this.sGameId, that.sGameId) ? false : JceUtil.equals(this.iPage, that.iPage));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iPage)});
    }

    /**
     * defaultTId is a lazily created prototype shared by all instances; the game id is read as a
     * string from tag 1, and the current iPage is passed as the fallback for tag 2.
     */
    public void readFrom(JceInputStream stream) {
        if (com.duowan.HUYA.GetCloudGameCommentListReq.defaultTId == null) {
            com.duowan.HUYA.GetCloudGameCommentListReq.defaultTId = new UserId();
        }

        this.setTId((UserId) stream.read(com.duowan.HUYA.GetCloudGameCommentListReq.defaultTId, 0, false));
        this.setSGameId(stream.readString(1, false));
        this.setIPage(stream.read(this.iPage, 2, false));
    }

    /**
     * Only reference fields can be left out: for a fresh instance, tag 0 is skipped while tags 1
     * and 2 are written with the empty string and 0.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sGameId != null) {
            stream.write(this.sGameId, 1);
        }

        stream.write(this.iPage, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetCloudGameCommentListReq> CREATOR = new Creator<GetCloudGameCommentListReq>() {
        public GetCloudGameCommentListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetCloudGameCommentListReq req = new GetCloudGameCommentListReq();
            req.readFrom(stream);
            return req;
        }

        public GetCloudGameCommentListReq[] newArray(int size) {
            return new GetCloudGameCommentListReq[size];
        }
    };
    /**
     * Shared type prototype for tag 0, null until the first readFrom.
     */
    public static UserId defaultTId;

    /**
     * The fields are first reset to the defaults and then overwritten through the setters; a null
     * sGameId is accepted here and makes writeTo drop tag 1.
     */
    public GetCloudGameCommentListReq(UserId tId, String sGameId, int iPage) {
        this.tId = null;
        this.sGameId = "";
        this.iPage = 0;
        this.setTId(tId);
        this.setSGameId(sGameId);
        this.setIPage(iPage);
    }
}
