/*
 * Reports a master's level progress as a response struct: a nested MasterLevelBase, three
 * experience counters, a nested MasterGrowInfo and a maximum level, under JCE tags 0 to 5. writeTo
 * skips the two nested structs when they are null but always writes the numbers. readFrom reads
 * tags 0 to 5 in order and creates one static template per nested type on first use. The
 * Parcelable methods pass the JCE bytes as one byte array, so parcels and network messages share
 * the same layout.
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

public class MasterLevelProgressRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both caches are static and built lazily inside readFrom, and each serves only as the type
     * template for its tag.
     */
    static MasterLevelBase cache_tBase;
    static MasterGrowInfo cache_tGrowInfo;
    public MasterLevelBase tBase = null;
    public long lExp = 0L;
    public long lCurLevelExp = 0L;
    public long lNextLevelExp = 0L;
    public MasterGrowInfo tGrowInfo = null;
    public int iLevelMax = 0;

    /**
     * A fresh instance has both nested structs null and every number at 0.
     */
    public MasterLevelProgressRsp() {
        this.setTBase(this.tBase);
        this.setLExp(this.lExp);
        this.setLCurLevelExp(this.lCurLevelExp);
        this.setLNextLevelExp(this.lNextLevelExp);
        this.setTGrowInfo(this.tGrowInfo);
        this.setILevelMax(this.iLevelMax);
    }

    public void setTBase(MasterLevelBase tBase) {
        this.tBase = tBase;
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    public void setLCurLevelExp(long lCurLevelExp) {
        this.lCurLevelExp = lCurLevelExp;
    }

    public void setLNextLevelExp(long lNextLevelExp) {
        this.lNextLevelExp = lNextLevelExp;
    }

    public void setTGrowInfo(MasterGrowInfo tGrowInfo) {
        this.tGrowInfo = tGrowInfo;
    }

    public void setILevelMax(int iLevelMax) {
        this.iLevelMax = iLevelMax;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            MasterLevelProgressRsp rsp = (MasterLevelProgressRsp)other;
            // Compares all six fields in declaration order; the && chain stops at the first
            // mismatch.
            return JceUtil.equals(this.tBase, rsp.tBase) && JceUtil.equals(this.lExp, rsp.lExp) && JceUtil.equals(this.lCurLevelExp, rsp.lCurLevelExp) && JceUtil.equals(this.lNextLevelExp, rsp.lNextLevelExp) && JceUtil.equals(this.tGrowInfo, rsp.tGrowInfo) && JceUtil.equals(this.iLevelMax, rsp.iLevelMax);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the six fields in the same order that equals checks them, so equal responses hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.lCurLevelExp), JceUtil.hashCode(this.lNextLevelExp), JceUtil.hashCode(this.tGrowInfo), JceUtil.hashCode(this.iLevelMax)});
    }

    @Override
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            copy = null;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.tBase != null) {
            stream.write(this.tBase, 0);
        }

        // The three counters are written even at 0, so tags 1 to 3 are present whenever this
        // struct is encoded.
        stream.write(this.lExp, 1);
        stream.write(this.lCurLevelExp, 2);
        stream.write(this.lNextLevelExp, 3);
        // A null tGrowInfo leaves tag 4 out, while tag 5 is written regardless.
        if (this.tGrowInfo != null) {
            stream.write(this.tGrowInfo, 4);
        }

        stream.write(this.iLevelMax, 5);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The cache for tag 0 is created before its read, and the one for tag 4 only just before
        // that tag, so each is ready exactly when the stream needs it.
        if (cache_tBase == null) {
            cache_tBase = new MasterLevelBase();
        }

        this.setTBase((MasterLevelBase)stream.read(cache_tBase, 0, false));
        // Each counter passes its current value as the fallback, so an absent tag keeps the value
        // the field already has.
        this.setLExp(stream.read(this.lExp, 1, false));
        this.setLCurLevelExp(stream.read(this.lCurLevelExp, 2, false));
        this.setLNextLevelExp(stream.read(this.lNextLevelExp, 3, false));
        if (cache_tGrowInfo == null) {
            cache_tGrowInfo = new MasterGrowInfo();
        }

        this.setTGrowInfo((MasterGrowInfo)stream.read(cache_tGrowInfo, 4, false));
        // iLevelMax is read last, matching its position as tag 5 in writeTo.
        this.setILevelMax(stream.read(this.iLevelMax, 5, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tBase, "tBase");
        displayer.display(this.lExp, "lExp");
        displayer.display(this.lCurLevelExp, "lCurLevelExp");
        displayer.display(this.lNextLevelExp, "lNextLevelExp");
        displayer.display(this.tGrowInfo, "tGrowInfo");
        displayer.display(this.iLevelMax, "iLevelMax");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MasterLevelProgressRsp> CREATOR = new Creator<MasterLevelProgressRsp>() {
        @Override
        public MasterLevelProgressRsp createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public MasterLevelProgressRsp[] newArray(int size) {
            return this.createArray(size);
        }

        public MasterLevelProgressRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MasterLevelProgressRsp rsp = new MasterLevelProgressRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public MasterLevelProgressRsp[] createArray(int size) {
            return new MasterLevelProgressRsp[size];
        }
    };
}
