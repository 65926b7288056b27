/*
 * Carries a user id and a long seed as a JCE struct, so it can be encoded to the tagged binary
 * format, decoded back, compared, printed and passed through an Android Parcel. writeTo puts the
 * user id under tag 0 and the seed under tag 1, and readFrom reads the same tags, so the two
 * methods must change together. The Parcel path wraps this pair: writeToParcel stores the writeTo
 * bytes as one byte array, and CREATOR feeds that array to readFrom on a fresh instance.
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

public class CGMomentListReq extends JceStruct implements Cloneable, Parcelable {
    public long lSeed = 0L;
    public UserId tId = null;

    /**
     * Shared by every instance. It is created on the first readFrom and then passed to the reader
     * as the type template for tag 0.
     */
    public static UserId cache_tId;

    public CGMomentListReq() {
        setTId(null);
        setLSeed(this.lSeed);
    }

    /**
     * Sets both fields at once. The user id may be null, and in that case writeTo leaves tag 0 out
     * of the stream.
     */
    public CGMomentListReq(UserId userId, long j2) {
        setTId(userId);
        setLSeed(j2);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e2) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb2, int i2) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb2, i2);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lSeed, "lSeed");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = CGMomentListReq.class;
            // The class must match exactly, so an instance of a subclass is never equal to this
            // one, even when its fields are equal.
            if (cls2.equals(cls)) {
                CGMomentListReq cGMomentListReq = (CGMomentListReq) obj;
                return JceUtil.equals(this.tId, cGMomentListReq.tId) && JceUtil.equals(this.lSeed, cGMomentListReq.lSeed);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests give equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSeed)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        // The current seed is passed as the fallback for an absent tag 1, so a fresh object that
        // reads a stream without that tag keeps 0.
        setLSeed(jceInputStream.read(this.lSeed, 1, false));
    }

    public void setLSeed(long j2) {
        this.lSeed = j2;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null user id writes nothing for tag 0. The seed is a primitive, so it is always
        // written.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lSeed, 1);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CGMomentListReq> CREATOR = new Parcelable.Creator<CGMomentListReq>() {
        @Override // android.os.Parcelable.Creator
        public CGMomentListReq createFromParcel(Parcel parcel) {
            // Expects the byte array that writeToParcel wrote. The new instance starts from the
            // defaults, and readFrom then overwrites them.
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            CGMomentListReq cGMomentListReq = new CGMomentListReq();
            cGMomentListReq.readFrom(jceInputStream);
            return cGMomentListReq;
        }

        @Override // android.os.Parcelable.Creator
        public CGMomentListReq[] newArray(int i2) {
            return new CGMomentListReq[i2];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
