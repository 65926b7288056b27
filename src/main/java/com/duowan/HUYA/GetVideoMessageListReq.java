/*
 * Holds a request made of a UserId and two longs and turns it into and back from the JCE tagged
 * binary format, with writeTo writing tags 0, 1 and 2 and readFrom reading the same tags. The
 * Android Parcel path reuses that encoding: writeToParcel stores the JCE bytes as one byte array,
 * and CREATOR decodes them into a new object. Tag numbers must stay the same in writeTo and
 * readFrom.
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

public class GetVideoMessageListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances and created lazily in readFrom; it only serves as the template that
     * tells the stream which struct type to decode for tag 0.
     */
    static UserId defaultUserId;
    public UserId tUserId = null;
    public long lVideoId = 0;
    public long lBeginTime = 0;

    /**
     * Each setter gets the field's own initial value, so a new request starts with tUserId null
     * and both longs 0.
     */
    public GetVideoMessageListReq() {
        this.setTUserId(this.tUserId);
        this.setLVideoId(this.lVideoId);
        this.setLBeginTime(this.lBeginTime);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLVideoId(long lVideoId) {
        this.lVideoId = lVideoId;
    }

    public void setLBeginTime(long lBeginTime) {
        this.lBeginTime = lBeginTime;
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

        GetVideoMessageListReq that = (GetVideoMessageListReq)other;
        // Fields are compared in tag order, and the else-if chain stops at the first mismatch; the
        // getClass check above means a subclass instance is never equal.
        if(!JceUtil.equals(this.tUserId, that.tUserId)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.lVideoId, that.lVideoId)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.lBeginTime, that.lBeginTime)) {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal requests hash alike; Arrays.hashCode folds the
        // three hashes as 31*(31*(31+h0)+h1)+h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.lBeginTime)});
     }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the same UserId object; the
            // catch branch is not reached because the class implements Cloneable.
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
     public void writeTo(JceOutputStream stream) {
        // A null tUserId is left out rather than written, so with tUserId null the output holds
        // only tags 1 and 2.
        if(this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lVideoId, 1);
        stream.write(this.lBeginTime, 2);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(GetVideoMessageListReq.defaultUserId == null) {
            GetVideoMessageListReq.defaultUserId = new UserId();
        }

        // Every read passes required as false, so an absent tag raises no error; for the longs the
        // current value is the fallback, which is 0 on a new object.
        this.setTUserId((UserId) stream.read(GetVideoMessageListReq.defaultUserId, 0, false));
        this.setLVideoId(stream.read(this.lVideoId, 1, false));
        this.setLBeginTime(stream.read(this.lBeginTime, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lVideoId, "lVideoId");
        displayer.display(this.lBeginTime, "lBeginTime");
    }

    public static final Parcelable.Creator<GetVideoMessageListReq> CREATOR = new Parcelable.Creator() {
        @Override
        public GetVideoMessageListReq createFromParcel(Parcel parcel) {
            return this.decodeParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        protected GetVideoMessageListReq decodeParcel(Parcel parcel) {
            // Reverses writeToParcel by handing the single byte array to a JCE stream and decoding
            // a new request from it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetVideoMessageListReq req = new GetVideoMessageListReq();
            req.readFrom(stream);
            return req;
        }

        protected GetVideoMessageListReq[] createArray(int size) {
            return new GetVideoMessageListReq[size];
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
        return 0;
    }
}
