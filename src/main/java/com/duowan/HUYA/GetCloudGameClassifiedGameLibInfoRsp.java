/*
 * Holds one classified game-library response: a list of info entries, a list of label entries, a
 * has-more flag and a list of integer game types. It converts that data to and from the JCE tagged
 * binary form. writeTo emits the fields under tags 0 to 3, and readFrom reads the same tags back
 * in the same order, using lazily built static one-element lists as element-type prototypes. The
 * Parcelable side reuses this path: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR decodes them into a fresh instance through readFrom.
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

public class GetCloudGameClassifiedGameLibInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<CloudGameClassifiedGameLibInfo> vInfo;
    public ArrayList<CloudGameClassifiedGameLibLabelInfo> vLabelInfo;
    public int iHasMore;
    public ArrayList<Integer> vGameType;

    /**
     * Assigns the defaults, then passes each one back through its setter; the setters only store
     * the value, so a new instance has null lists and iHasMore 0.
     */
    public GetCloudGameClassifiedGameLibInfoRsp() {
        this.vInfo = null;
        this.vLabelInfo = null;
        this.iHasMore = 0;
        this.vGameType = null;

        this.setVInfo(this.vInfo);
        this.setVLabelInfo(this.vLabelInfo);
        this.setIHasMore(this.iHasMore);
        this.setVGameType(this.vGameType);
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setVGameType(ArrayList<Integer> vGameType) {
        this.vGameType = vGameType;
    }

    public void setVInfo(ArrayList<CloudGameClassifiedGameLibInfo> vInfo) {
        this.vInfo = vInfo;
    }

    /**
     * Returns the result of super.clone(); if that throws CloneNotSupportedException, the
     * exception is dropped and null is returned instead.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void setVLabelInfo(ArrayList<CloudGameClassifiedGameLibLabelInfo> vLabelInfo) {
        this.vLabelInfo = vLabelInfo;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vInfo, "vInfo");
        displayer.display(this.vLabelInfo, "vLabelInfo");
        displayer.display(this.iHasMore, "iHasMore");
        displayer.display(this.vGameType, "vGameType");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never compares equal; the four
     * fields are then compared through JceUtil.equals, stopping at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && GetCloudGameClassifiedGameLibInfoRsp.class == other.getClass()) {
            GetCloudGameClassifiedGameLibInfoRsp that = (GetCloudGameClassifiedGameLibInfoRsp) other;
            return !JceUtil.equals(this.vInfo, that.vInfo) ? false : (!JceUtil.equals(this.vLabelInfo, that.vLabelInfo) ? false : (!JceUtil.equals(this.iHasMore, that.iHasMore) ? false : JceUtil.equals(this.vGameType, that.vGameType)));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same four fields that equals compares, in the same order, so objects that compare
     * equal produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.vLabelInfo), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.vGameType)});
    }

    /**
     * Each static prototype list is built on first use and shared by every later read; its single
     * dummy element tells the stream which element type to decode for that tag. Every tag here is
     * read with the required flag set to false.
     */
    public void readFrom(JceInputStream stream) {
        if (com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultInfoList == null) {
            com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultInfoList = new ArrayList();
            CloudGameClassifiedGameLibInfo info = new CloudGameClassifiedGameLibInfo();
            com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultInfoList.add(info);
        }

        this.setVInfo((ArrayList) stream.read(com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultInfoList, 0, false));
        if (com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultLabelInfoList == null) {
            com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultLabelInfoList = new ArrayList();
            CloudGameClassifiedGameLibLabelInfo labelInfo = new CloudGameClassifiedGameLibLabelInfo();
            com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultLabelInfoList.add(labelInfo);
        }

        this.setVLabelInfo((ArrayList) stream.read(com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultLabelInfoList, 1, false));
        // The current value, 0 after construction, is handed in as the fallback value for tag 2.
        this.setIHasMore(stream.read(this.iHasMore, 2, false));
        if (com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultGameTypeList == null) {
            com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultGameTypeList = new ArrayList();
            Integer gameType = 0;
            com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultGameTypeList.add(gameType);
        }

        this.setVGameType((ArrayList) stream.read(com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp.defaultGameTypeList, 3, false));
    }

    /**
     * Null lists are skipped, so their tags are absent from the output, while iHasMore is a
     * primitive and is written under tag 2 every time; tags go out in the same 0-to-3 order that
     * readFrom reads them.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.vInfo != null) {
            stream.write(this.vInfo, 0);
        }

        if (this.vLabelInfo != null) {
            stream.write(this.vLabelInfo, 1);
        }

        stream.write(this.iHasMore, 2);
        if (this.vGameType != null) {
            stream.write(this.vGameType, 3);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the whole struct is JCE-encoded and written as a single byte array, which
     * CREATOR later reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetCloudGameClassifiedGameLibInfoRsp> CREATOR = new Creator<GetCloudGameClassifiedGameLibInfoRsp>() {
        public GetCloudGameClassifiedGameLibInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetCloudGameClassifiedGameLibInfoRsp rsp = new GetCloudGameClassifiedGameLibInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetCloudGameClassifiedGameLibInfoRsp[] newArray(int size) {
            return new GetCloudGameClassifiedGameLibInfoRsp[size];
        }
    };
    /**
     * Shared element-type prototypes for readFrom, null until the first read fills them.
     */
    public static ArrayList<CloudGameClassifiedGameLibInfo> defaultInfoList;
    public static ArrayList<CloudGameClassifiedGameLibLabelInfo> defaultLabelInfoList;
    public static ArrayList<Integer> defaultGameTypeList;
}
