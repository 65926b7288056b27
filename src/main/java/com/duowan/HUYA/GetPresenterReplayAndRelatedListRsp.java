/*
 * Holds a reply made of a list of replay-and-related video items and a more-pages flag, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom share one tag layout,
 * 0 for the list and 1 for the flag, so a change to one must be made in the other. Parcel
 * transport reuses that encoding: writeToParcel stores the JCE bytes as a single byte array, and
 * CREATOR rebuilds an instance by decoding those bytes with readFrom. A static one-item list,
 * created on first decode, is shared by every instance as the element template.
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

public class GetPresenterReplayAndRelatedListRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<ReplayAndRelatedVideoItem> vVideoList = null;
    public int iHasMore = 0;

    /**
     * Passes each field's own initial value back through its setter, so a new instance starts with
     * a null list and a zero flag.
     */
    public GetPresenterReplayAndRelatedListRsp() {
        this.setVVideoList(this.vVideoList);
        this.setIHasMore(this.iHasMore);
    }

    public void setVVideoList(ArrayList<ReplayAndRelatedVideoItem> vVideoList) {
        this.vVideoList = vVideoList;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetPresenterReplayAndRelatedListRsp other = (GetPresenterReplayAndRelatedListRsp)o;
            // Compares the list and then the flag through JceUtil, stopping at the first mismatch.
            return !JceUtil.equals(this.vVideoList, other.vVideoList)?false:(!JceUtil.equals(this.iHasMore, other.iHasMore)?false:true);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses the same two fields as equals, so equal objects hash alike; Arrays.hashCode folds
        // them as 31*(31+h0)+h1.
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
        // A null list is not written at all, so a reader finds tag 0 absent.
        if(this.vVideoList != null) {
            stream.write(this.vVideoList, 0);
        }

        stream.write(this.iHasMore, 1);
    }

    public void readFrom(JceInputStream stream) {
        // Built once on the first decode and then kept in the static field for all later calls and
        // instances; its single element tells the stream which item type the list holds.
        if(defaultVideoList == null) {
            defaultVideoList = new ArrayList();
            ReplayAndRelatedVideoItem item = new ReplayAndRelatedVideoItem();
            defaultVideoList.add(item);
        }

        this.setVVideoList((ArrayList)stream.read(defaultVideoList, 0, false));
        // Passing the current flag as the default keeps it when tag 1 is missing from the input.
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
        // The parcel carries only the JCE bytes, so readFromParcel must decode them with the same
        // tag layout.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetPresenterReplayAndRelatedListRsp> CREATOR = new Creator() {
        public Object createFromParcel( Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public GetPresenterReplayAndRelatedListRsp[] createArray(int size) {
            return new GetPresenterReplayAndRelatedListRsp[size];
        }

        public GetPresenterReplayAndRelatedListRsp readFromParcel( Parcel parcel) {
            // Reads back the array written by writeToParcel and fills a fresh instance through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPresenterReplayAndRelatedListRsp rsp = new GetPresenterReplayAndRelatedListRsp();
            rsp.readFrom(stream);
            return rsp;
        }
    };
    static ArrayList<ReplayAndRelatedVideoItem> defaultVideoList;
}
