/*
 * Holds a UserId object and an lPid value, and can travel both as JCE tagged bytes and as an
 * Android Parcel. For a Parcel, writeToParcel runs writeTo into a fresh JceOutputStream and stores
 * the resulting byte array. CREATOR reverses this by wrapping those bytes in a JceInputStream and
 * calling readFrom on a new instance. The Parcel form therefore holds exactly the fields and tags
 * that writeTo and readFrom agree on: tUserId under tag 0 and lPid under tag 1.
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

public class BadgeItemReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; the byte array must sit at the
     * Parcel position where it was written.
     */
    public static final Creator<BadgeItemReq> CREATOR = new Creator() {
        @Override
        public BadgeItemReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            BadgeItemReq jceStruct = new BadgeItemReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;

        }

        @Override
        public BadgeItemReq[] newArray(int size) {
            // Parcelable uses this to allocate typed arrays; every element starts as null.
            return new BadgeItemReq[size];

        }

    };
    public UserId tUserId = null;
    public long lPid = 0;

    public BadgeItemReq() {

        this.setTUserId(this.tUserId);
        this.setLPid(this.lPid);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        BadgeItemReq other = (BadgeItemReq) obj;
        return (JceUtil.equals(this.tUserId, other.tUserId) &&
                JceUtil.equals(this.lPid, other.lPid));
    }

    @Override
    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(array);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUserId is skipped, leaving tag 0 out; lPid is always written under tag 1.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }

        jceOutputStream.write(this.lPid, 1);
    }

    /**
     * Sample object passed to the stream when reading tag 0. It is created once on the first
     * readFrom and then reused.
     */
    static UserId defaultUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();

        }
        this.setTUserId((UserId) jceInputStream.read(defaultUserId, 0, false));
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override
    public int describeContents() {
        // Zero reports that the flattened form holds no file descriptors, only plain bytes.
        return 0;

    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The whole struct goes into the Parcel as one byte array, so createFromParcel can read it
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends both fields with their labels to sb, indented by level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");

    }
}
