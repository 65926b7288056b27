/*
 * Holds a ranking reply made only of primitives: rank, presenter id, props id, props count and
 * week-star type. It maps these to JCE tags 0 to 4 and passes them through an Android Parcel as a
 * byte array. With no reference fields there are no null checks and no prototype objects, so
 * writeTo emits all five tags every time. readFrom falls back to the current values for any tag
 * that is missing.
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

public class PrensenterRankingRsp extends JceStruct implements Parcelable, Cloneable {

    public int iRanking = 0;
    public long lPresenterId = 0;
    public long lPropsId = 0;
    public int iPropsNum = 0;
    public int iWeekStarType = 0;

    /**
     * Each setter receives the value its field initializer already gave it, so a new response
     * holds zero in every field.
     */
    public PrensenterRankingRsp() {
        setIRanking(iRanking);
        setLPresenterId(lPresenterId);
        setLPropsId(lPropsId);
        setIPropsNum(iPropsNum);
        setIWeekStarType(iWeekStarType);
    }

    public void setIRanking(int iRanking) {
        this.iRanking = iRanking;
    }

    public void setLPresenterId(long lPresenterId) {
        this.lPresenterId = lPresenterId;
    }

    public void setLPropsId(long lPropsId) {
        this.lPropsId = lPropsId;
    }

    public void setIPropsNum(int iPropsNum) {
        this.iPropsNum = iPropsNum;
    }

    public void setIWeekStarType(int iWeekStarType) {
        this.iWeekStarType = iWeekStarType;
    }

    /**
     * Requires the identical runtime class and compares all five primitives through
     * JceUtil.equals. hashCode covers the same fields in the same order, keeping the two
     * consistent.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            PrensenterRankingRsp rsp = (PrensenterRankingRsp)other;
            return JceUtil.equals(this.iRanking, rsp.iRanking) && JceUtil.equals(this.lPresenterId, rsp.lPresenterId) && JceUtil.equals(this.lPropsId, rsp.lPropsId) && JceUtil.equals(this.iPropsNum, rsp.iPropsNum) && JceUtil.equals(this.iWeekStarType, rsp.iWeekStarType);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRanking), JceUtil.hashCode(this.lPresenterId), JceUtil.hashCode(this.lPropsId), JceUtil.hashCode(this.iPropsNum), JceUtil.hashCode(this.iWeekStarType)});
    }

    /**
     * Since every field is a primitive, the copy from super.clone() shares no mutable state with
     * the original. If cloning is refused, null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * All five values are written unconditionally, so even an all-zero response encodes tags 0 to
     * 4.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRanking, 0);
        stream.write(this.lPresenterId, 1);
        stream.write(this.lPropsId, 2);
        stream.write(this.iPropsNum, 3);
        stream.write(this.iWeekStarType, 4);
    }

    /**
     * Each read is optional and uses the field's current value as its fallback. If tag 0 is
     * missing when decoding into a fresh instance, iRanking stays 0.
     */
    public void readFrom(JceInputStream stream) {
        this.setIRanking(stream.read(this.iRanking, 0, false));
        this.setLPresenterId(stream.read(this.lPresenterId, 1, false));
        this.setLPropsId(stream.read(this.lPropsId, 2, false));
        this.setIPropsNum(stream.read(this.iPropsNum, 3, false));
        this.setIWeekStarType(stream.read(this.iWeekStarType, 4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRanking, "iRanking");
        displayer.display(this.lPresenterId, "lPresenterId");
        displayer.display(this.lPropsId, "lPropsId");
        displayer.display(this.iPropsNum, "iPropsNum");
        displayer.display(this.iWeekStarType, "iWeekStarType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE bytes as one Parcel byte array. describeContents returning 0 tells Android
     * the Parcel holds no file descriptors.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Reads the byte array back, wraps it in a JceInputStream and fills a new PrensenterRankingRsp
     * through readFrom.
     */
    public static final Creator<PrensenterRankingRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.fromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public PrensenterRankingRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PrensenterRankingRsp rsp = new PrensenterRankingRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public PrensenterRankingRsp[] createArray(int size) {
            return new PrensenterRankingRsp[size];
        }
    };
}
