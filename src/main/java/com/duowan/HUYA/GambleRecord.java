/*
 * Carries thirteen number and string fields and moves them between three forms: the tagged JCE
 * binary encoding (writeTo and readFrom, tags 0 to 12 in declaration order), an Android Parcel,
 * and a labelled text dump from display. Parcel transport sits on top of the JCE form.
 * writeToParcel encodes the whole record into one byte array, and CREATOR decodes that array into
 * a fresh instance through readFrom, so the tag numbers in writeTo and readFrom must always match.
 * equals and hashCode cover the same thirteen fields, so records compare by value.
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

/**
 * 记录
 */
public class GambleRecord extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * 游戏ID
     */
    public int iGameId = 0;
    /**
     * 比赛场次ID
     */
    public int iGameUnitId = 0;
    /**
     * 游戏名称
     */
    public String sGameName = "";
    /**
     * 场次名称
     */
    public String sGameUnitName = "";
    /**
     * 场次状态
     */
    public int iGameStatus = 0;
    /**
     * 操作类型
     */
    public short iOperType = 0;
    /**
     * 下注赔率
     */
    public int iBetOdds = 0;
    /**
     * 兑换金额
     */
    public int iExchangeAmount = 0;
    /**
     * 获奖率
     */
    public int iRate = 0;
    /**
     * 获奖积分
     */
    public int iGain = 0;
    /**
     * 下注类型
     */
    public int iGuessType = 0;
    /**
     * 时间
     */
    public long lTime = 0L;
    /**
     * 竞猜结果
     */
    public int iGambleResult = 0;

    /**
     * Passes each field's declared initializer back through its setter, so a new record starts
     * with zeros and empty strings. readFrom depends on these values, because the numeric reads
     * use the current field value as their fallback when a tag is absent.
     */
    public GambleRecord() {
        this.setGameId(this.iGameId);
        this.setGameUnitId(this.iGameUnitId);
        this.setGameName(this.sGameName);
        this.setGameUnitName(this.sGameUnitName);
        this.setGameStatus(this.iGameStatus);
        this.setOperType(this.iOperType);
        this.setBetOdds(this.iBetOdds);
        this.setExchangeAmount(this.iExchangeAmount);
        this.setRate(this.iRate);
        this.setGain(this.iGain);
        this.setGuessType(this.iGuessType);
        this.setTime(this.lTime);
        this.setGambleResult(this.iGambleResult);
    }

    public void setGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public void setGameUnitId(int iGameUnitId) {
        this.iGameUnitId = iGameUnitId;
    }

    /**
     * No null check is made; a null stored here is later skipped by writeTo instead of being
     * encoded.
     */
    public void setGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public void setGameUnitName(String sGameUnitName) {
        this.sGameUnitName = sGameUnitName;
    }

    public void setGameStatus(int iGameStatus) {
        this.iGameStatus = iGameStatus;
    }

    public void setOperType(short iOperType) {
        this.iOperType = iOperType;
    }

    public void setBetOdds(int iBetOdds) {
        this.iBetOdds = iBetOdds;
    }

    public void setExchangeAmount(int iExchangeAmount) {
        this.iExchangeAmount = iExchangeAmount;
    }

    public void setRate(int iRate) {
        this.iRate = iRate;
    }

    public void setGain(int iGain) {
        this.iGain = iGain;
    }

    public void setGuessType(int iGuessType) {
        this.iGuessType = iGuessType;
    }

    public void setTime(long lTime) {
        this.lTime = lTime;
    }

    public void setGambleResult(int iGambleResult) {
        this.iGambleResult = iGambleResult;
    }

    /**
     * Records are equal only when they are the exact same class and all thirteen fields match.
     * Because of the getClass test, a subclass instance never equals a GambleRecord, even with
     * identical field values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GambleRecord t = (GambleRecord) o;
        return ((JceUtil.equals(this.iGameId, t.iGameId)) &&
                (JceUtil.equals(this.iGameUnitId, t.iGameUnitId)) &&
                (JceUtil.equals(this.sGameName, t.sGameName)) &&
                (JceUtil.equals(this.sGameUnitName, t.sGameUnitName)) &&
                (JceUtil.equals(this.iGameStatus, t.iGameStatus)) &&
                (JceUtil.equals(this.iOperType, t.iOperType)) &&
                (JceUtil.equals(this.iBetOdds, t.iBetOdds)) &&
                (JceUtil.equals(this.iExchangeAmount, t.iExchangeAmount)) &&
                (JceUtil.equals(this.iRate, t.iRate)) &&
                (JceUtil.equals(this.iGain, t.iGain)) &&
                (JceUtil.equals(this.iGuessType, t.iGuessType)) &&
                (JceUtil.equals(this.lTime, t.lTime)) &&
                (JceUtil.equals(this.iGambleResult, t.iGambleResult)));
    }

    /**
     * Takes one hash per field, in the same order as equals, and folds them with Arrays.hashCode.
     * That starts at 1 and computes 31 times the running value plus each element, so two elements
     * a and b give 31*(31+a)+b. Records that are equal therefore have equal hashes.
     */
    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.iGameId),
                JceUtil.hashCode(this.iGameUnitId),
                JceUtil.hashCode(this.sGameName),
                JceUtil.hashCode(this.sGameUnitName),
                JceUtil.hashCode(this.iGameStatus),
                JceUtil.hashCode(this.iOperType),
                JceUtil.hashCode(this.iBetOdds),
                JceUtil.hashCode(this.iExchangeAmount),
                JceUtil.hashCode(this.iRate),
                JceUtil.hashCode(this.iGain),
                JceUtil.hashCode(this.iGuessType),
                JceUtil.hashCode(this.lTime),
                JceUtil.hashCode(this.iGambleResult)};

        return Arrays.hashCode(hashes);
    }

    /**
     * The class implements Cloneable, so the catch branch is not expected to run. If it does, the
     * assert fails when assertions are enabled; otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Each field is identified by its tag, not by its position, so changing a tag number breaks
     * decoding of bytes written with the old number.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iGameId, 0);
        stream.write(this.iGameUnitId, 1);
        // A null name is not written, so the encoding has no tag 2 and goes straight from tag 1 to
        // tag 3.
        if (this.sGameName != null) {
            stream.write(this.sGameName, 2);
        }
        if (this.sGameUnitName != null) {
            stream.write(this.sGameUnitName, 3);
        }
        stream.write(this.iGameStatus, 4);
        stream.write(this.iOperType, 5);
        stream.write(this.iBetOdds, 6);
        stream.write(this.iExchangeAmount, 7);
        stream.write(this.iRate, 8);
        stream.write(this.iGain, 9);
        stream.write(this.iGuessType, 10);
        stream.write(this.lTime, 11);
        stream.write(this.iGambleResult, 12);
    }

    /**
     * Every read passes false, so no tag is required. Numeric reads pass the field's current value
     * as the fallback, which means a missing tag leaves the constructor's 0 on a fresh record.
     */
    public void readFrom(JceInputStream stream) {
        setGameId(stream.read(this.iGameId, 0, false));
        setGameUnitId(
                stream.read(this.iGameUnitId, 1, false));
        // No fallback is passed to readString, so a missing tag yields whatever readString returns
        // rather than the current field value.
        setGameName(stream.readString(2, false));
        setGameUnitName(stream.readString(3, false));
        setGameStatus(
                stream.read(this.iGameStatus, 4, false));
        setOperType(
                stream.read(this.iOperType, 5, false));
        setBetOdds(
                stream.read(this.iBetOdds, 6, false));
        setExchangeAmount(
                stream.read(this.iExchangeAmount, 7, false));
        setRate(
                stream.read(this.iRate, 8, false));
        setGain(
                stream.read(this.iGain, 9, false));
        setGuessType(
                stream.read(this.iGuessType, 10, false));
        setTime(
                stream.read(this.lTime, 11, false));
        setGambleResult(
                stream.read(this.iGambleResult, 12, false));
    }

    /**
     * Emits every field with its name, in tag order, into the caller's builder; the nesting level
     * is handed on to the displayer unchanged.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.iGameUnitId, "iGameUnitId");
        displayer.display(this.sGameName, "sGameName");
        displayer.display(this.sGameUnitName, "sGameUnitName");
        displayer.display(this.iGameStatus, "iGameStatus");
        displayer.display(this.iOperType, "iOperType");
        displayer.display(this.iBetOdds, "iBetOdds");
        displayer.display(this.iExchangeAmount, "iExchangeAmount");
        displayer.display(this.iRate, "iRate");
        displayer.display(this.iGain, "iGain");
        displayer.display(this.iGuessType, "iGuessType");
        displayer.display(this.lTime, "lTime");
        displayer.display(this.iGambleResult, "iGambleResult");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The whole JCE encoding is written as a single byte array,
     * which createFromParcel reads back in one piece.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Rebuilds a record from the byte array written by writeToParcel. readRecord and
     * newRecordArray are the helpers behind the two Creator methods.
     */
    public static final Creator<GambleRecord> CREATOR = new Creator() {
        public GambleRecord readRecord(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            // warp points the input stream at the received bytes before readFrom decodes them into
            // a new record, whose constructor defaults serve as fallbacks for any missing numeric
            // tags.
            bis.warp(bytes);
            GambleRecord record = new GambleRecord();
            record.readFrom(bis);
            return record;
        }

        public GambleRecord[] newRecordArray(int size) {
            return new GambleRecord[size];
        }

        public GambleRecord createFromParcel(Parcel parcel) {
            return readRecord(parcel);
        }

        public Object[] newArray(int size) {
            return newRecordArray(size);
        }
    };
}
