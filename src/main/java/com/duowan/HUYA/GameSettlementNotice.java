/*
 * Carries the outcome of one settled game: unit names, the winning unit id, income figures, a game
 * time, a list of MyBetInfo entries and the game id. writeTo and readFrom map the eight fields to
 * tags 0 through 7 and must stay aligned with each other and with the data's producer. The Parcel
 * methods wrap the same encoding as a single byte array, and CREATOR rebuilds a new instance from
 * it. Two bet income fields exist side by side, an int under tag 2 and a long under tag 7, and
 * each is set and encoded on its own.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameSettlementNotice extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Null until set or decoded; writeTo skips tag 0 while it is null.
     */
    public ArrayList<String> vGameUnitNames = null;

    public int iWinnerUnitId = 0;

    /**
     * Int income under tag 2. It is set by setBetIncome, independently of lBetIncome.
     */
    public int iBetIncome = 0;

    public int iBuyIncome = 0;

    public long lGameTime = 0L;

    public ArrayList<MyBetInfo> vMyInfoList = null;

    public int iGameId = 0;

    /**
     * Long income under tag 7. Its setter is setBetIncomeLong, while setBetIncome sets the int
     * field.
     */
    public long lBetIncome = 0L;

    public void setGameUnitNames(ArrayList<String> paramArrayList) {
        this.vGameUnitNames = paramArrayList;
    }

    public void setWinnerUnitId(int paramInt) {
        this.iWinnerUnitId = paramInt;
    }

    public void setBetIncome(int paramInt) {
        this.iBetIncome = paramInt;
    }

    public void setBuyIncome(int paramInt) {
        this.iBuyIncome = paramInt;
    }

    public void setGameTime(long paramLong) {
        this.lGameTime = paramLong;
    }

    public void setMyInfoList(ArrayList<MyBetInfo> paramArrayList) {
        this.vMyInfoList = paramArrayList;
    }

    public void setGameId(int paramInt) {
        this.iGameId = paramInt;
    }

    public void setBetIncomeLong(long paramLong) {
        this.lBetIncome = paramLong;
    }

    /**
     * Compares all eight fields, including both income fields. Notices that agree on iBetIncome
     * but differ in lBetIncome are therefore unequal.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass()))
            return false;
        GameSettlementNotice localGameSettlementNotice = (GameSettlementNotice) paramObject;
        return (JceUtil.equals(this.vGameUnitNames, localGameSettlementNotice.vGameUnitNames)) && (JceUtil.equals(this.iWinnerUnitId, localGameSettlementNotice.iWinnerUnitId)) && (JceUtil.equals(this.iBetIncome, localGameSettlementNotice.iBetIncome)) && (JceUtil.equals(this.iBuyIncome, localGameSettlementNotice.iBuyIncome)) && (JceUtil.equals(this.lGameTime, localGameSettlementNotice.lGameTime)) && (JceUtil.equals(this.vMyInfoList, localGameSettlementNotice.vMyInfoList)) && (JceUtil.equals(this.iGameId, localGameSettlementNotice.iGameId)) && (JceUtil.equals(this.lBetIncome, localGameSettlementNotice.lBetIncome));
    }

    /**
     * Uses the same eight fields as equals, combined by Arrays.hashCode's multiply-by-31 fold, so
     * equal notices always share a hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGameUnitNames), JceUtil.hashCode(this.iWinnerUnitId),
                JceUtil.hashCode(this.iBetIncome), JceUtil.hashCode(this.iBuyIncome), JceUtil.hashCode(this.lGameTime),
                JceUtil.hashCode(this.vMyInfoList), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.lBetIncome)});
    }

    /**
     * Shallow copy: both list fields stay shared between the clone and the original.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return localObject;
    }

    /**
     * The lists under tags 0 and 5 are skipped when null, while the six primitive fields are
     * always written. An instance with both lists null therefore encodes tags 1, 2, 3, 4, 6 and 7
     * only.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.vGameUnitNames != null)
            paramJceOutputStream.write(this.vGameUnitNames, 0);
        paramJceOutputStream.write(this.iWinnerUnitId, 1);
        paramJceOutputStream.write(this.iBetIncome, 2);
        paramJceOutputStream.write(this.iBuyIncome, 3);
        paramJceOutputStream.write(this.lGameTime, 4);
        if (this.vMyInfoList != null)
            paramJceOutputStream.write(this.vMyInfoList, 5);
        paramJceOutputStream.write(this.iGameId, 6);
        paramJceOutputStream.write(this.lBetIncome, 7);
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The name prototype holds one String element only to mark the element type of the tag 0
        // list. It is built once and shared by all instances.
        if (defaultUnitNames == null) {
            defaultUnitNames = new ArrayList();
            defaultUnitNames.add("");
        }
        setGameUnitNames((ArrayList) paramJceInputStream.read(defaultUnitNames, 0, false));
        // Primitive reads use the field's current value as the default, so an absent tag leaves
        // the field unchanged.
        setWinnerUnitId(paramJceInputStream.read(this.iWinnerUnitId, 1, false));
        setBetIncome(paramJceInputStream.read(this.iBetIncome, 2, false));
        setBuyIncome(paramJceInputStream.read(this.iBuyIncome, 3, false));
        setGameTime(paramJceInputStream.read(this.lGameTime, 4, false));
        // Built lazily, like defaultUnitNames, with one MyBetInfo as the element template for the
        // tag 5 list.
        if (defaultMyInfoList == null) {
            defaultMyInfoList = new ArrayList();
            MyBetInfo localMyBetInfo = new MyBetInfo();
            defaultMyInfoList.add(localMyBetInfo);
        }
        setMyInfoList((ArrayList) paramJceInputStream.read(defaultMyInfoList, 5, false));
        setGameId(paramJceInputStream.read(this.iGameId, 6, false));
        // The long income is read through setBetIncomeLong; setBetIncome would target the int
        // field under tag 2.
        setBetIncomeLong(paramJceInputStream.read(this.lBetIncome, 7, false));
    }

    /**
     * Prints the fields in tag order under their own names, at the level given by paramInt.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.vGameUnitNames, "vGameUnitNames");
        localJceDisplayer.display(this.iWinnerUnitId, "iWinnerUnitId");
        localJceDisplayer.display(this.iBetIncome, "iBetIncome");
        localJceDisplayer.display(this.iBuyIncome, "iBuyIncome");
        localJceDisplayer.display(this.lGameTime, "lGameTime");
        localJceDisplayer.display(this.vMyInfoList, "vMyInfoList");
        localJceDisplayer.display(this.iGameId, "iGameId");
        localJceDisplayer.display(this.lBetIncome, "lBetIncome");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags and writes the writeTo output as one byte array, which createByteArray in
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        byte[] arrayOfByte = localJceOutputStream.toByteArray();
        paramParcel.writeByteArray(arrayOfByte);
    }

    /**
     * Field initializers have already run, so each setter gets its field's own value and the new
     * notice keeps zeros and null lists.
     */
    public GameSettlementNotice() {
        setGameUnitNames(this.vGameUnitNames);
        setWinnerUnitId(this.iWinnerUnitId);
        setBetIncome(this.iBetIncome);
        setBuyIncome(this.iBuyIncome);
        setGameTime(this.lGameTime);
        setMyInfoList(this.vMyInfoList);
        setGameId(this.iGameId);
        setBetIncomeLong(this.lBetIncome);
    }

    /**
     * Both prototypes are static, so every instance's readFrom passes the same two list objects to
     * the stream.
     */
    static ArrayList<String> defaultUnitNames;
    static ArrayList<MyBetInfo> defaultMyInfoList;
    public static final Parcelable.Creator<GameSettlementNotice> CREATOR = new Parcelable.Creator<GameSettlementNotice>() {
        public GameSettlementNotice createFromParcel(Parcel paramAnonymousParcel) {
            return deserialize(paramAnonymousParcel);
        }

        // Decodes the byte array from writeToParcel into a fresh instance; tags missing from the
        // bytes leave the constructor defaults in place.
        public GameSettlementNotice deserialize(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            GameSettlementNotice localGameSettlementNotice = new GameSettlementNotice();
            localGameSettlementNotice.readFrom(localJceInputStream);
            return localGameSettlementNotice;
        }

        public GameSettlementNotice[] newArray(int paramAnonymousInt) {
            return allocateArray(paramAnonymousInt);
        }

        public GameSettlementNotice[] allocateArray(int paramAnonymousInt) {
            return new GameSettlementNotice[paramAnonymousInt];
        }
    };
}
