/*
 * Holds a response made of a list of VideoMessage, a long and an int, and encodes it to JCE tags
 * 0, 1 and 2 and decodes it from them. writeToParcel and CREATOR carry the same JCE bytes through
 * an Android Parcel as one byte array. Any change to a tag must be made in writeTo and readFrom
 * together, because the Parcel path depends on both.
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

public class GetVideoMessageListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built once in readFrom with a single VideoMessage; that one element tells the stream what
     * type the list elements are. It is shared by all instances.
     */
    static ArrayList<VideoMessage> defaultVideoMessages;
    public ArrayList<VideoMessage> vVideoMessages = null;
    public long lNextBeginTime = 0;
    public int iHasMore = 0;

    /**
     * Self-assignment through the setters, so a new response has a null list, lNextBeginTime 0 and
     * iHasMore 0.
     */
    public GetVideoMessageListRsp() {
        this.setVVideoMessages(this.vVideoMessages);
        this.setLNextBeginTime(this.lNextBeginTime);
        this.setIHasMore(this.iHasMore);
    }

    public void setVVideoMessages(ArrayList<VideoMessage> vVideoMessages) {
        this.vVideoMessages = vVideoMessages;
    }

    public void setLNextBeginTime(long lNextBeginTime) {
        this.lNextBeginTime = lNextBeginTime;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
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

        GetVideoMessageListRsp that = (GetVideoMessageListRsp)other;
        // The list is compared through JceUtil.equals; the remaining fields are checked only while
        // the earlier ones still match.
        if(!JceUtil.equals(this.vVideoMessages, that.vVideoMessages)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.lNextBeginTime, that.lNextBeginTime)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.iHasMore, that.iHasMore)) {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideoMessages), JceUtil.hashCode(this.lNextBeginTime), JceUtil.hashCode(this.iHasMore)});
     }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share one vVideoMessages list,
            // and changing its elements through either object affects both.
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null list is not written, so tag 0 is missing from the output. The long and the int
        // are always written, even when they are 0.
        if(this.vVideoMessages != null) {
            stream.write(this.vVideoMessages, 0);
        }

        stream.write(this.lNextBeginTime, 1);
        stream.write(this.iHasMore, 2);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(GetVideoMessageListRsp.defaultVideoMessages == null) {
            // The template is filled only on the first call; after that the same one-element list
            // is reused for every decode.
            GetVideoMessageListRsp.defaultVideoMessages = new ArrayList<>();
            GetVideoMessageListRsp.defaultVideoMessages.add(new VideoMessage());
        }

        this.setVVideoMessages((ArrayList) stream.read(GetVideoMessageListRsp.defaultVideoMessages, 0, false));
        // With required false, a missing tag 1 or 2 keeps the current value, so on a fresh
        // response it stays 0.
        this.setLNextBeginTime(stream.read(this.lNextBeginTime, 1, false));
        this.setIHasMore(stream.read(this.iHasMore, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vVideoMessages, "vVideoMessages");
        displayer.display(this.lNextBeginTime, "lNextBeginTime");
        displayer.display(this.iHasMore, "iHasMore");
    }

    public static final Parcelable.Creator<GetVideoMessageListRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public GetVideoMessageListRsp createFromParcel(Parcel parcel) {
            return this.decodeParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        protected GetVideoMessageListRsp decodeParcel(Parcel parcel) {
            // The bytes come from the single writeByteArray call in writeToParcel; the response is
            // rebuilt by running readFrom on them.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetVideoMessageListRsp rsp = new GetVideoMessageListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        protected GetVideoMessageListRsp[] createArray(int size) {
            return new GetVideoMessageListRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }
}
