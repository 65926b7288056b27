/*
 * Carries a request made of a user identity and two long ids, encoded as Jce tags 0, 1 and 2.
 * writeTo and readFrom are the two halves of that encoding and must agree on tag numbers and
 * types. The Parcelable side reuses them: writeToParcel packs the Jce bytes into a single byte
 * array, and CREATOR unpacks that array through readFrom. equals and hashCode look at the same
 * three fields, so equal requests hash alike.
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

public class GetMeetingStatByUidReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tId = null;

    public long lUid = 0;

    public long lSessionId = 0;

    /**
     * A new instance starts with tId null and both ids at 0, which are the values each setter
     * receives here.
     */
    public GetMeetingStatByUidReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setLSessionId(this.lSessionId);
    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    public void setLUid(long value) {
        this.lUid = value;
    }

    public void setLSessionId(long value) {
        this.lSessionId = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMeetingStatByUidReq getMeetingStatByUidReq = (GetMeetingStatByUidReq) o;
        return JceUtil.equals(this.tId, getMeetingStatByUidReq.tId) && JceUtil.equals(this.lUid, getMeetingStatByUidReq.lUid) && JceUtil.equals(this.lSessionId, getMeetingStatByUidReq.lSessionId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lSessionId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the stream entirely, while the two longs are always written,
        // even when they are 0.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lSessionId, 2);
    }

    /**
     * Shared by every instance and built on the first decode; it only shows the stream what type
     * tag 0 holds.
     */
    static UserId defautlit;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defautlit == null) {
            defautlit = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(defautlit, 0, false);
        setTId(this.tId);
        // Passing the current value means an absent optional tag leaves the field unchanged, which
        // is 0 on a new instance.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        setLUid(this.lUid);
        this.lSessionId = jceInputStream.read(this.lSessionId, 2, false);
        setLSessionId(this.lSessionId);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lSessionId, "lSessionId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel payload is the Jce encoding wrapped as one byte array, so the parcel format
        // follows any change made to writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Parcelable.Creator<GetMeetingStatByUidReq> CREATOR = new Parcelable.Creator<GetMeetingStatByUidReq>() {
        @Override public GetMeetingStatByUidReq[] newArray(int size) {
            return allocArray(size);
        }


        @Override public GetMeetingStatByUidReq createFromParcel(Parcel source) {
            return parseParcel(source);
        }


        // Reverses writeToParcel: the byte array is read back with createByteArray and decoded
        // into a fresh instance through readFrom.
        public GetMeetingStatByUidReq parseParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMeetingStatByUidReq typeDef = new GetMeetingStatByUidReq();
            typeDef.readFrom(jceInputStream);
            return typeDef;
        }


        public GetMeetingStatByUidReq[] allocArray(int size) {
            return new GetMeetingStatByUidReq[size];
        }

    };


}
