/*
 * Holds a request made of a user identity, a uid, a page number and a free flag, and converts it
 * to and from the JCE tagged binary format. The tags are 0 for tId, 1 for lUid, 2 for iPageNum and
 * 3 for iFreeFlag, and writeTo and readFrom must keep them in step. Parcel transport wraps that
 * same encoding in one byte array, which CREATOR decodes again with readFrom. A static UserId,
 * created on the first decode, is shared by all instances as the template for tag 0.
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

public class GetPresenterReplayListReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public long lUid = 0L;
    public int iPageNum = 0;
    public int iFreeFlag = 0;

    /**
     * Passes every field's initial value back through its setter, so a new request starts with a
     * null tId and zeros elsewhere.
     */
    public GetPresenterReplayListReq() {
        this.setTId(this.tId);
        this.setLUid(this.lUid);
        this.setIPageNum(this.iPageNum);
        this.setIFreeFlag(this.iFreeFlag);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetPresenterReplayListReq other = (GetPresenterReplayListReq)o;
            // Checks the fields in tag order, tId, lUid, iPageNum and iFreeFlag, and returns false
            // at the first one JceUtil reports as different.
            return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.lUid, other.lUid)?false:(!JceUtil.equals(this.iPageNum, other.iPageNum)?false:(!JceUtil.equals(this.iFreeFlag, other.iFreeFlag)?false:true)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, keeping the two
        // methods consistent.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.iFreeFlag)};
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
        // A null tId is not written, so the encoded request has no tag 0 and a reader sees it as
        // absent.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lUid, 1);
        stream.write(this.iPageNum, 2);
        stream.write(this.iFreeFlag, 3);
    }

    public void readFrom(JceInputStream stream) {
        // Created lazily once and reused by every later readFrom call on any instance, as the
        // template that tells the stream to decode tag 0 as a UserId.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTId((UserId)stream.read(defaultUserId, 0, false));
        // Each primitive read passes the field's current value as its default, so a missing tag
        // leaves that field as it was.
        this.setLUid(stream.read(this.lUid, 1, false));
        this.setIPageNum(stream.read(this.iPageNum, 2, false));
        this.setIFreeFlag(stream.read(this.iFreeFlag, 3, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iPageNum, "iPageNum");
        displayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Wraps the JCE bytes as a single byte array; the CREATOR below must read the same array
        // back.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetPresenterReplayListReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public GetPresenterReplayListReq[] createArray(int size) {
            return new GetPresenterReplayListReq[size];
        }

        public GetPresenterReplayListReq readFromParcel(Parcel parcel) {
            // Decodes the byte array into a new request through readFrom, so the parcel and the
            // stream use one tag layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPresenterReplayListReq req = new GetPresenterReplayListReq();
            req.readFrom(stream);
            return req;
        }
    };
    static UserId defaultUserId;
}
