/*
 * Holds a user id and an app id and converts them to and from the JCE tagged binary format, with
 * tId at tag 0 and iAppId at tag 1. writeTo and readFrom are the core pair. writeToParcel and
 * CREATOR wrap them so the same JCE bytes travel through an Android Parcel as one byte array.
 * equals and hashCode compare both fields, display prints them, and readFrom uses a class-wide
 * cached UserId shared by every instance.
 */
package com.duowan.HYMP;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AddPushSessionReq extends JceStruct implements Parcelable,
        Cloneable {
    // Prototype handed to JceInputStream.read to decode tag 0
    static UserId cachedTId;
    /**
     * Optional on the wire: writeTo leaves tag 0 out while this is null, which is also its
     * starting value.
     */
    public UserId tId = null;
    public int iAppId = 0;

    public AddPushSessionReq() {
        setTId(this.tId);
        setIAppId(this.iAppId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
     * of this class, even when the fields match.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        AddPushSessionReq that = (AddPushSessionReq) other;
        return (JceUtil.equals(this.tId, that.tId))
                && (JceUtil.equals(this.iAppId, that.iAppId));
    }

    /**
     * Hashes the same two fields that equals compares, so equal requests give equal hash codes.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iAppId);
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

    public void writeTo(JceOutputStream out) {
        if (this.tId != null)
            out.write(this.tId, 0);
        out.write(this.iAppId, 1);
    }

    /**
     * Tags and field order must match writeTo. The current iAppId is passed as the value to fall
     * back on when tag 1 is absent, so a new instance keeps 0.
     */
    public void readFrom(JceInputStream in) {
        // Created once, on the first decode, and reused by every later call on any instance.
        if (cachedTId == null)
            cachedTId = new UserId();
        setTId((UserId) in.read(cachedTId, 0, false));
        setIAppId(in.read(this.iAppId, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(
                builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iAppId, "iAppId");
    }

    public static final Parcelable.Creator<AddPushSessionReq> CREATOR = new Parcelable.Creator() {
        public AddPushSessionReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public AddPushSessionReq[] newArray(int size) {
            return createArray(size);
        }

        public AddPushSessionReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            AddPushSessionReq req = new AddPushSessionReq();
            req.readFrom(in);
            return req;
        }

        public AddPushSessionReq[] createArray(int size) {
            return new AddPushSessionReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel holds one byte array produced by writeTo, which
     * createFromParcel reads back in the same form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
