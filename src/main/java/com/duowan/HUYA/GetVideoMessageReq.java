/*
 * Holds a request made of a UserId, two longs and an int, and encodes it to JCE tags 0 through 3
 * and decodes it from them. Unlike its neighbours, it does not implement Parcelable, so it can
 * only be moved as JCE bytes, not passed directly in a Parcel.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVideoMessageReq extends JceStruct implements Cloneable {
    /**
     * Lazily created in readFrom and shared by all instances as the type template for tag 0.
     */
    static UserId defaultUserId;
    public UserId tUserId = null;
    public long lVideoId = 0;
    public long lBeginTime = 0;
    public int iIsBackFind = 0;

    /**
     * Each setter is given the field's current value, so a new request starts with tUserId null
     * and the other fields 0.
     */
    public GetVideoMessageReq() {
        this.setTUserId(this.tUserId);
        this.setLVideoId(this.lVideoId);
        this.setLBeginTime(this.lBeginTime);
        this.setIIsBackFind(this.iIsBackFind);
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

    public void setIIsBackFind(int iIsBackFind) {
        this.iIsBackFind = iIsBackFind;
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

        GetVideoMessageReq that = (GetVideoMessageReq)other;
        // The comparison runs in tag order and stops at the first field that differs; all four
        // fields must match for true.
        if(!JceUtil.equals(this.tUserId, that.tUserId)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.lVideoId, that.lVideoId)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.lBeginTime, that.lBeginTime)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.iIsBackFind, that.iIsBackFind)) {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // The four field hashes are combined in tag order, the same fields equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.lBeginTime), JceUtil.hashCode(this.iIsBackFind)});
     }

    @Override
    public Object clone() {
        try {
            // A shallow copy; the clone shares the same UserId object with the original.
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
     public void writeTo(JceOutputStream stream) {
        // With tUserId null, only tags 1, 2 and 3 are written, and readFrom later finds no tag 0.
        if(this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lVideoId, 1);
        stream.write(this.lBeginTime, 2);
        // The int at tag 3 is always written, even when it is 0.
        stream.write(this.iIsBackFind, 3);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(GetVideoMessageReq.defaultUserId == null) {
            GetVideoMessageReq.defaultUserId = new UserId();
        }

        this.setTUserId((UserId) stream.read(GetVideoMessageReq.defaultUserId, 0, false));
        this.setLVideoId(stream.read(this.lVideoId, 1, false));
        this.setLBeginTime(stream.read(this.lBeginTime, 2, false));
        // None of the four reads is required, so input that lacks tag 3 leaves iIsBackFind at its
        // current value.
        this.setIIsBackFind(stream.read(this.iIsBackFind, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lVideoId, "lVideoId");
        displayer.display(this.lBeginTime, "lBeginTime");
        displayer.display(this.iIsBackFind, "iIsBackFind");
    }
}
