/*
 * Bundles a UserId, an integer draw type and two string identifiers into a JCE struct under tags 0
 * to 3, and moves it across Android Parcels as the encoded bytes. Callers fill it through the
 * four-argument constructor or the setters. writeTo emits the fields in tag order, and readFrom
 * reads the same tags back, so each field's tag must stay identical in both methods. Parcel
 * transport encodes the struct into a byte array, and the receiving side decodes it with readFrom
 * over a new instance.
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

public class DrawCloudGameLotteryReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0, shared by all instances and created on the first read.
     */
    public static UserId defaultTId;
    public int iDrawType = 0;
    public String sDrawId = "";
    public String sGameId = "";
    public UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setIDrawType(int iDrawType) {
        this.iDrawType = iDrawType;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSDrawId(String sDrawId) {
        this.sDrawId = sDrawId;
    }

    public DrawCloudGameLotteryReq() {
        // Each setter receives its field's initializer, so a new instance holds a null id, draw
        // type 0 and two empty strings.
        setTId(this.tId);
        setIDrawType(this.iDrawType);
        setSGameId(this.sGameId);
        setSDrawId(this.sDrawId);
    }

    /**
     * Arguments are stored without checks, so null ids or strings are kept and later skipped by
     * writeTo.
     */
    public DrawCloudGameLotteryReq(UserId tId, int iDrawType, String sGameId, String sDrawId) {
        setTId(tId);
        setIDrawType(iDrawType);
        setSGameId(sGameId);
        setSDrawId(sDrawId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone shares the same UserId and String references.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: the class implements Cloneable
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer _ds = new JceDisplayer(sb, indent);
        _ds.display(this.tId, "tId");
        _ds.display(this.iDrawType, "iDrawType");
        _ds.display(this.sGameId, "sGameId");
        _ds.display(this.sDrawId, "sDrawId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DrawCloudGameLotteryReq.class != o.getClass()) {
            return false;
        }
        DrawCloudGameLotteryReq t = (DrawCloudGameLotteryReq) o;
        // All four fields must match, so two requests that differ only in iDrawType compare
        // unequal.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iDrawType, t.iDrawType) && JceUtil.equals(this.sGameId, t.sGameId) && JceUtil.equals(this.sDrawId, t.sDrawId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[4];
        fieldHashes[0] = JceUtil.hashCode(this.tId);
        fieldHashes[1] = JceUtil.hashCode(this.iDrawType);
        fieldHashes[2] = JceUtil.hashCode(this.sGameId);
        fieldHashes[3] = JceUtil.hashCode(this.sDrawId);
        // Arrays.hashCode folds the four hashes as (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3, so
        // field order affects the result.
        return Arrays.hashCode(fieldHashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        // The current iDrawType is the fallback for a missing tag 1, so a fresh instance reads 0
        // when the tag is absent.
        setIDrawType(_is.read(this.iDrawType, 1, false));
        setSGameId(_is.readString(2, false));
        setSDrawId(_is.readString(3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        // iDrawType is the only field written unconditionally, because the three reference fields
        // are skipped when null.
        _os.write(this.iDrawType, 1);
        String gameId = this.sGameId;
        if (gameId != null) {
            _os.write(gameId, 2);
        }
        String drawId = this.sDrawId;
        if (drawId != null) {
            _os.write(drawId, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Exactly one byte array is written per parcel, and it must match the createByteArray call
        // in CREATOR.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<DrawCloudGameLotteryReq> CREATOR = new Creator<DrawCloudGameLotteryReq>() {
        @Override
        public DrawCloudGameLotteryReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            // Decoding runs on a default-constructed instance, so any tag missing from the bytes
            // keeps that instance's starting value.
            DrawCloudGameLotteryReq result = new DrawCloudGameLotteryReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public DrawCloudGameLotteryReq[] newArray(int size) {
            return new DrawCloudGameLotteryReq[size];
        }
    };
}
