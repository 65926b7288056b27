/*
 * Carries a request with a UserId tId under JCE tag 0 and a long lPresenterUid under tag 1, and
 * passes through an Android Parcel by storing its JCE encoding as one byte array. decodeFromParcel
 * builds a fresh instance and hands the wrapped bytes to readFrom, which reads the tags in the
 * order writeTo wrote them. The static cache_tId prototype is shared by every instance and created
 * on the first decode.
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

public class HasMasterSeatInRoomReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<HasMasterSeatInRoomReq> CREATOR = new Creator<HasMasterSeatInRoomReq>() {
        @Override
        public HasMasterSeatInRoomReq createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public HasMasterSeatInRoomReq[] newArray(int i) {
            return newStructArray(i);
        }
    };
    /**
     * Type template for tag 0, allocated lazily in readFrom and kept for all later reads by any
     * instance.
     */
    static UserId cache_tId;
    public long lPresenterUid = 0;
    public UserId tId = null;

    public HasMasterSeatInRoomReq() {
        setTId(this.tId);
        setLPresenterUid(this.lPresenterUid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLPresenterUid(long j) {
        this.lPresenterUid = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HasMasterSeatInRoomReq hasMasterSeatInRoomReq = (HasMasterSeatInRoomReq) obj;
        // Equal only when both tId and lPresenterUid match; an object of a different class, even a
        // subclass, is never equal.
        return !JceUtil.equals(this.tId, hasMasterSeatInRoomReq.tId) || !JceUtil.equals(this.lPresenterUid, hasMasterSeatInRoomReq.lPresenterUid) ? false:true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // lPresenterUid is written unconditionally, so an instance with a null tId still produces
        // tag 1.
        jceOutputStream.write(this.lPresenterUid, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Passes the current lPresenterUid as the default argument alongside the optional flag; on
        // a fresh instance from decodeFromParcel that value is 0.
        setLPresenterUid(jceInputStream.read(this.lPresenterUid, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
    }

    protected static HasMasterSeatInRoomReq decodeFromParcel(Parcel parcel) {
        byte[] toByteArray = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(toByteArray);
        HasMasterSeatInRoomReq hasMasterSeatInRoomReq = new HasMasterSeatInRoomReq();
        hasMasterSeatInRoomReq.readFrom(jceInputStream);
        return hasMasterSeatInRoomReq;
    }

    protected static HasMasterSeatInRoomReq[] newStructArray(int i) {
        return new HasMasterSeatInRoomReq[i];
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the Parcel receives exactly one byte array, which
     * decodeFromParcel expects to read back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
