/*
 * Holds a reply made of a list of video list items and a more-pages flag, and converts it to and
 * from the JCE tagged binary format. The tags are 0 for the list and 1 for the flag, used alike by
 * writeTo and readFrom. Parcel transport stores the JCE bytes as one byte array and CREATOR
 * decodes them back through readFrom. A static one-item list serves every instance as the element
 * template during decoding.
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

public class GetPresenterReplayListRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<VideoListItem> vVideoList = null;
    public int iHasMore = 0;

    /**
     * Passes each initial value back through its setter, leaving a null list and a zero flag.
     */
    public GetPresenterReplayListRsp() {
        this.setVVideoList(this.vVideoList);
        this.setIHasMore(this.iHasMore);
    }

    public void setVVideoList(ArrayList<VideoListItem> vVideoList) {
        this.vVideoList = vVideoList;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetPresenterReplayListRsp other = (GetPresenterReplayListRsp)o;
            // The list is compared first and the flag second, and the first mismatch ends the
            // check.
            return !JceUtil.equals(this.vVideoList, other.vVideoList)?false:(!JceUtil.equals(this.iHasMore, other.iHasMore)?false:true);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same fields that equals compares; for hashes h0 and h1 the result is
        // 31*(31+h0)+h1.
        int[] hashes = new int[]{JceUtil.hashCode(this.vVideoList), JceUtil.hashCode(this.iHasMore)};
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // Leaves tag 0 out when the list is null, so decoding that output sees no list.
        if(this.vVideoList != null) {
            stream.write(this.vVideoList, 0);
        }

        stream.write(this.iHasMore, 1);
    }

    public void readFrom(JceInputStream stream) {
        // Created on the first decode and kept in the static field for all later instances; its
        // one VideoListItem fixes the element type read for tag 1's list.
        if(defaultVideoList == null) {
            defaultVideoList = new ArrayList();
            VideoListItem item = new VideoListItem();
            defaultVideoList.add(item);
        }

        this.setVVideoList((ArrayList)stream.read(defaultVideoList, 0, false));
        // The current flag is the default, so it stays unchanged when tag 1 is absent.
        this.setIHasMore(stream.read(this.iHasMore, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vVideoList, "vVideoList");
        displayer.display(this.iHasMore, "iHasMore");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Only the JCE bytes go into the parcel, so both directions depend on the tag layout
        // above.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetPresenterReplayListRsp> CREATOR = new Creator() {
        public Object createFromParcel( Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public GetPresenterReplayListRsp[] createArray(int size) {
            return new GetPresenterReplayListRsp[size];
        }

        public GetPresenterReplayListRsp readFromParcel( Parcel parcel) {
            // Reverses writeToParcel by decoding the stored bytes into a fresh reply.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPresenterReplayListRsp rsp = new GetPresenterReplayListRsp();
            rsp.readFrom(stream);
            return rsp;
        }
    };
    static ArrayList<VideoListItem> defaultVideoList;
}
