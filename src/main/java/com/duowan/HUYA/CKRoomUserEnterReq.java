/*
 * Carries a room-enter request made of a UserId and two pid values (from and to), encoded as JCE
 * tags 0, 1 and 2. It follows the BuyBetNotice pattern for Parcelable: writeToParcel serialises
 * via writeTo into one byte array, and CREATOR rebuilds a fresh instance from that array through
 * readFrom. Decoding the UserId at tag 0 uses a static template shared across instances.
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

public class CKRoomUserEnterReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Lazily created on the first readFrom and reused by all later reads as the template for tag
     * 0.
     */
    static UserId userIdCache;
    public UserId tUserId = null;
    public long lFromPid = 0;
    public long lToPid = 0;

    public CKRoomUserEnterReq() {
        setTUserId(this.tUserId);
        setLFromPid(this.lFromPid);
        setLToPid(this.lToPid);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLFromPid(long lFromPid) {
        this.lFromPid = lFromPid;
    }

    public void setLToPid(long lToPid) {
        this.lToPid = lToPid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CKRoomUserEnterReq other = (CKRoomUserEnterReq) o;
            // Checks tUserId, then lFromPid, then lToPid, stopping at the first mismatch.
            return !JceUtil.equals(this.tUserId, other.tUserId) ? false : (!JceUtil.equals(this.lFromPid, other.lFromPid) ? false : JceUtil.equals(this.lToPid, other.lToPid));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Unlike BuyTicketReq, whose hash is constant, this combines the three fields that equals
        // uses, so equal objects hash alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lFromPid), JceUtil.hashCode(this.lToPid)};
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
        // A null tUserId is simply not written, so a decoded copy gets whatever stream.read yields
        // when tag 0 is absent.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lFromPid, 1);
        stream.write(this.lToPid, 2);
    }

    public void readFrom(JceInputStream stream) {
        if (userIdCache == null) {
            userIdCache = new UserId();
        }

        this.setTUserId((UserId) stream.read(userIdCache, 0, false));
        this.setLFromPid(stream.read(this.lFromPid, 1, false));
        this.setLToPid(stream.read(this.lToPid, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lFromPid, "lFromPid");
        displayer.display(this.lToPid, "lToPid");
    }

    public static final Creator<CKRoomUserEnterReq> CREATOR = new Creator<CKRoomUserEnterReq>() {
        @Override
        public CKRoomUserEnterReq[] newArray(int size) {
            return new CKRoomUserEnterReq[size];
        }

        @Override
        public CKRoomUserEnterReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        // Expects the parcel's next item to be the byte array written by writeToParcel; warp must
        // run before readFrom because readFrom pulls from the wrapped buffer.
        public CKRoomUserEnterReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CKRoomUserEnterReq req = new CKRoomUserEnterReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
