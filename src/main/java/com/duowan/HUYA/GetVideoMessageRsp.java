/*
 * Holds a response made of a list of VideoMessage and a long, encoded to JCE tags 0 and 1 and
 * decoded from them. writeToParcel places those JCE bytes in an Android Parcel as one byte array,
 * and CREATOR reads them back into a fresh response, so the Parcel form is only as complete as
 * writeTo and readFrom.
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

public class GetVideoMessageRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * A one-element list filled on the first readFrom; its single VideoMessage tells the stream
     * the element type. It is shared by all instances.
     */
    static ArrayList<VideoMessage> defaultVideoMessages;
    public ArrayList<VideoMessage> vVideoMessages = null;
    public long lNextBeginTime = 0;

    /**
     * Setting each field to itself leaves the list null and lNextBeginTime 0.
     */
    public GetVideoMessageRsp() {
        this.setVVideoMessages(this.vVideoMessages);
        this.setLNextBeginTime(this.lNextBeginTime);
    }

    public void setVVideoMessages(ArrayList<VideoMessage> vVideoMessages) {
        this.vVideoMessages = vVideoMessages;
    }

    public void setLNextBeginTime(long lNextBeginTime) {
        this.lNextBeginTime = lNextBeginTime;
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

        GetVideoMessageRsp that = (GetVideoMessageRsp)other;
        // lNextBeginTime is compared only when the lists are already equal.
        if(!JceUtil.equals(this.vVideoMessages, that.vVideoMessages)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.lNextBeginTime, that.lNextBeginTime)) {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes the list and the long, the same two fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideoMessages), JceUtil.hashCode(this.lNextBeginTime)});
     }

    @Override
    public Object clone() {
        try {
            // The clone shares the original's list because Object.clone copies references.
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
     public void writeTo(JceOutputStream stream) {
        // A null list is skipped, so the encoded form of a new response holds only tag 1 with the
        // value 0.
        if(this.vVideoMessages != null) {
            stream.write(this.vVideoMessages, 0);
        }

        stream.write(this.lNextBeginTime, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(GetVideoMessageRsp.defaultVideoMessages == null) {
            // Created only when still null, so the template is built once and then reused for
            // every later decode.
            GetVideoMessageRsp.defaultVideoMessages = new ArrayList<>();
            GetVideoMessageRsp.defaultVideoMessages.add(new VideoMessage());
        }

        this.setVVideoMessages((ArrayList) stream.read(GetVideoMessageRsp.defaultVideoMessages, 0, false));
        // Tag 1 is optional; when it is absent, the current value, 0 for a fresh response, is
        // kept.
        this.setLNextBeginTime(stream.read(this.lNextBeginTime, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vVideoMessages, "vVideoMessages");
        displayer.display(this.lNextBeginTime, "lNextBeginTime");
    }

    public static final Parcelable.Creator<GetVideoMessageRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public GetVideoMessageRsp createFromParcel(Parcel parcel) {
            return this.decodeParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        protected GetVideoMessageRsp decodeParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it with readFrom into
            // a new response.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetVideoMessageRsp rsp = new GetVideoMessageRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        protected GetVideoMessageRsp[] createArray(int size) {
            return new GetVideoMessageRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole struct travels as one byte array, so createFromParcel must read exactly one
        // byte array back.
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
