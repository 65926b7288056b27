/*
 * Holds one game notice as a flat record of ids, status, names, times, starter figures, bet
 * settings and a list of GameUnitInfoV1, and moves it over the wire and between Android
 * components. writeTo and readFrom map the fourteen fields to fixed tags 0 through 13 and must
 * stay aligned with each other and with whoever produces the bytes. The Parcel support wraps that
 * same encoding: writeToParcel stores the encoded bytes as one array, and CREATOR decodes them
 * into a fresh instance. A parcel round trip is therefore exactly a writeTo/readFrom round trip.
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

/**
 * Every field is public and also has a setter; readFrom assigns through the setters, so any logic
 * later added to a setter also runs during decoding.
 */
public class GameNoticeInfo extends JceStruct
        implements Parcelable, Cloneable {
    public int iGameId = 0;

    public int iGameStats = 0;

    public long lGameStarterUid = 0L;

    public String sGameName = "";

    public long lGameStarttime = 0L;

    public String sGameDescription = "";

    /**
     * Stays null until set or decoded; while it is null, writeTo leaves tag 6 out of the output
     * entirely.
     */
    public ArrayList<GameUnitInfoV1> vGameUnitInfo = null;

    public int iStarterTotalGames = 0;

    public int iStarterUncloseGames = 0;

    public int iStarterCreditValue = 0;

    public int iExchangeCredit = 0;

    public int iBetType = 0;

    /**
     * Held and encoded as an int under tag 12.
     */
    public int lGameBetOffTime = 0;

    public int iGameBetOffRetTime = 0;

    public void setGameId(int paramInt) {
        this.iGameId = paramInt;
    }

    public void setGameStats(int paramInt) {
        this.iGameStats = paramInt;
    }

    public void setGameStarterUid(long paramLong) {
        this.lGameStarterUid = paramLong;
    }

    public void setGameName(String paramString) {
        this.sGameName = paramString;
    }

    public void setGameStarttime(long paramLong) {
        this.lGameStarttime = paramLong;
    }

    public void setGameDescription(String paramString) {
        this.sGameDescription = paramString;
    }

    public void setGameUnitInfo(ArrayList<GameUnitInfoV1> paramArrayList) {
        this.vGameUnitInfo = paramArrayList;
    }

    public void setStarterTotalGames(int paramInt) {
        this.iStarterTotalGames = paramInt;
    }

    public void setStarterUncloseGames(int paramInt) {
        this.iStarterUncloseGames = paramInt;
    }

    public void setStarterCreditValue(int paramInt) {
        this.iStarterCreditValue = paramInt;
    }

    public void setExchangeCredit(int paramInt) {
        this.iExchangeCredit = paramInt;
    }

    public void setBetType(int paramInt) {
        this.iBetType = paramInt;
    }

    public void setGameBetOffTime(int paramInt) {
        this.lGameBetOffTime = paramInt;
    }

    public void setGameBetOffRetTime(int paramInt) {
        this.iGameBetOffRetTime = paramInt;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a GameNoticeInfo.
     * The && chain then stops at the first field that differs; for example, two notices that
     * differ only in iBetType, 1 versus 2, compare unequal.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass()))
            return false;
        GameNoticeInfo localGameNoticeInfo = (GameNoticeInfo) paramObject;
        return (JceUtil.equals(this.iGameId, localGameNoticeInfo.iGameId)) && (JceUtil.equals(this.iGameStats, localGameNoticeInfo.iGameStats)) && (JceUtil.equals(this.lGameStarterUid, localGameNoticeInfo.lGameStarterUid)) && (JceUtil.equals(this.sGameName, localGameNoticeInfo.sGameName)) && (JceUtil.equals(this.lGameStarttime, localGameNoticeInfo.lGameStarttime)) && (JceUtil.equals(this.sGameDescription, localGameNoticeInfo.sGameDescription)) && (JceUtil.equals(this.vGameUnitInfo, localGameNoticeInfo.vGameUnitInfo)) && (JceUtil.equals(this.iStarterTotalGames, localGameNoticeInfo.iStarterTotalGames)) && (JceUtil.equals(this.iStarterUncloseGames, localGameNoticeInfo.iStarterUncloseGames)) && (JceUtil.equals(this.iStarterCreditValue, localGameNoticeInfo.iStarterCreditValue)) && (JceUtil.equals(this.iExchangeCredit, localGameNoticeInfo.iExchangeCredit)) && (JceUtil.equals(this.iBetType, localGameNoticeInfo.iBetType)) && (JceUtil.equals(this.lGameBetOffTime, localGameNoticeInfo.lGameBetOffTime)) && (JceUtil.equals(this.iGameBetOffRetTime, localGameNoticeInfo.iGameBetOffRetTime));
    }

    /**
     * Folds the per-field hashes with Arrays.hashCode, which starts at 1 and, for each element,
     * multiplies by 31 and adds it. It covers the same fields as equals, so equal notices always
     * hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iGameStats),
                JceUtil.hashCode(this.lGameStarterUid), JceUtil.hashCode(this.sGameName),
                JceUtil.hashCode(this.lGameStarttime), JceUtil.hashCode(this.sGameDescription),
                JceUtil.hashCode(this.vGameUnitInfo), JceUtil.hashCode(this.iStarterTotalGames),
                JceUtil.hashCode(this.iStarterUncloseGames), JceUtil.hashCode(this.iStarterCreditValue),
                JceUtil.hashCode(this.iExchangeCredit), JceUtil.hashCode(this.iBetType),
                JceUtil.hashCode(this.lGameBetOffTime), JceUtil.hashCode(this.iGameBetOffRetTime)});
    }

    /**
     * Object.clone copies fields one to one, so the copy shares the vGameUnitInfo list with the
     * original, and a change made through either is seen by both. If cloning is refused and
     * assertions are disabled, null is returned.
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
     * Writes in ascending tag order, and the two strings and the list go out only when non-null.
     * With a null sGameName, for example, the tags written are 0, 1, 2, 4, 5 and so on, with 3
     * missing. Renumbering a tag breaks decoding of bytes produced with the old numbers.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.iGameId, 0);
        paramJceOutputStream.write(this.iGameStats, 1);
        paramJceOutputStream.write(this.lGameStarterUid, 2);
        if (this.sGameName != null)
            paramJceOutputStream.write(this.sGameName, 3);
        paramJceOutputStream.write(this.lGameStarttime, 4);
        if (this.sGameDescription != null)
            paramJceOutputStream.write(this.sGameDescription, 5);
        if (this.vGameUnitInfo != null)
            paramJceOutputStream.write(this.vGameUnitInfo, 6);
        paramJceOutputStream.write(this.iStarterTotalGames, 7);
        paramJceOutputStream.write(this.iStarterUncloseGames, 8);
        paramJceOutputStream.write(this.iStarterCreditValue, 9);
        paramJceOutputStream.write(this.iExchangeCredit, 10);
        paramJceOutputStream.write(this.iBetType, 11);
        paramJceOutputStream.write(this.lGameBetOffTime, 12);
        paramJceOutputStream.write(this.iGameBetOffRetTime, 13);
    }

    /**
     * Each primitive read passes the field's current value as its default and false for
     * "required". A tag missing from the input therefore leaves that field unchanged, which on a
     * fresh instance means 0 or 0L.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        setGameId(paramJceInputStream.read(this.iGameId, 0, false));
        setGameStats(paramJceInputStream.read(this.iGameStats, 1, false));
        setGameStarterUid(paramJceInputStream.read(this.lGameStarterUid, 2, false));
        setGameName(paramJceInputStream.readString(3, false));
        setGameStarttime(paramJceInputStream.read(this.lGameStarttime, 4, false));
        setGameDescription(paramJceInputStream.readString(5, false));
        // The prototype list is built only on the first decode and then reused. Its single
        // GameUnitInfoV1 element tells the stream what type the tag 6 list holds.
        if (defaultUnitInfoList == null) {
            defaultUnitInfoList = new ArrayList();
            GameUnitInfoV1 localGameUnitInfoV1 = new GameUnitInfoV1();
            defaultUnitInfoList.add(localGameUnitInfoV1);
        }
        setGameUnitInfo((ArrayList) paramJceInputStream.read(defaultUnitInfoList, 6, false));
        setStarterTotalGames(paramJceInputStream.read(this.iStarterTotalGames, 7, false));
        setStarterUncloseGames(paramJceInputStream.read(this.iStarterUncloseGames, 8, false));
        setStarterCreditValue(paramJceInputStream.read(this.iStarterCreditValue, 9, false));
        setExchangeCredit(paramJceInputStream.read(this.iExchangeCredit, 10, false));
        setBetType(paramJceInputStream.read(this.iBetType, 11, false));
        setGameBetOffTime(paramJceInputStream.read(this.lGameBetOffTime, 12, false));
        setGameBetOffRetTime(paramJceInputStream.read(this.iGameBetOffRetTime, 13, false));
    }

    /**
     * Appends every field under its own name at the level given by paramInt, in the same order as
     * the tags.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.iGameId, "iGameId");
        localJceDisplayer.display(this.iGameStats, "iGameStats");
        localJceDisplayer.display(this.lGameStarterUid, "lGameStarterUid");
        localJceDisplayer.display(this.sGameName, "sGameName");
        localJceDisplayer.display(this.lGameStarttime, "lGameStarttime");
        localJceDisplayer.display(this.sGameDescription, "sGameDescription");
        localJceDisplayer.display(this.vGameUnitInfo, "vGameUnitInfo");
        localJceDisplayer.display(this.iStarterTotalGames, "iStarterTotalGames");
        localJceDisplayer.display(this.iStarterUncloseGames, "iStarterUncloseGames");
        localJceDisplayer.display(this.iStarterCreditValue, "iStarterCreditValue");
        localJceDisplayer.display(this.iExchangeCredit, "iExchangeCredit");
        localJceDisplayer.display(this.iBetType, "iBetType");
        localJceDisplayer.display(this.lGameBetOffTime, "lGameBetOffTime");
        localJceDisplayer.display(this.iGameBetOffRetTime, "iGameBetOffRetTime");
    }

    /**
     * Zero because only a byte array goes into the parcel, never a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and writes it as one length-prefixed byte array; the
     * flags are ignored. createByteArray in CREATOR is the matching read, so the two must stay
     * paired.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        byte[] arrayOfByte = localJceOutputStream.toByteArray();
        paramParcel.writeByteArray(arrayOfByte);
    }

    /**
     * Field initializers run before this body, so each setter receives the value its field already
     * holds. A new notice keeps zeros, empty strings and a null list.
     */
    public GameNoticeInfo() {
        setGameId(this.iGameId);
        setGameStats(this.iGameStats);
        setGameStarterUid(this.lGameStarterUid);
        setGameName(this.sGameName);
        setGameStarttime(this.lGameStarttime);
        setGameDescription(this.sGameDescription);
        setGameUnitInfo(this.vGameUnitInfo);
        setStarterTotalGames(this.iStarterTotalGames);
        setStarterUncloseGames(this.iStarterUncloseGames);
        setStarterCreditValue(this.iStarterCreditValue);
        setExchangeCredit(this.iExchangeCredit);
        setBetType(this.iBetType);
        setGameBetOffTime(this.lGameBetOffTime);
        setGameBetOffRetTime(this.iGameBetOffRetTime);
    }

    /**
     * Shared by all instances and filled lazily by readFrom. It is passed to the stream as a
     * template and is never stored in vGameUnitInfo directly.
     */
    static ArrayList<GameUnitInfoV1> defaultUnitInfoList;
    /**
     * Android finds this field by name to rebuild instances. createFromParcel and newArray only
     * delegate to deserialize and allocateArray.
     */
    public static final Parcelable.Creator<GameNoticeInfo> CREATOR = new Parcelable.Creator<GameNoticeInfo>() {
        public GameNoticeInfo createFromParcel(Parcel paramAnonymousParcel) {
            return deserialize(paramAnonymousParcel);
        }

        // Reads back the array written by writeToParcel and decodes it into a new instance, so
        // fields absent from the bytes keep the constructor defaults.
        public GameNoticeInfo deserialize(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            GameNoticeInfo localGameNoticeInfo = new GameNoticeInfo();
            localGameNoticeInfo.readFrom(localJceInputStream);
            return localGameNoticeInfo;
        }

        public GameNoticeInfo[] newArray(int paramAnonymousInt) {
            return allocateArray(paramAnonymousInt);
        }

        public GameNoticeInfo[] allocateArray(int paramAnonymousInt) {
            return new GameNoticeInfo[paramAnonymousInt];
        }
    };
}
