/*
 * Bundles three nested JCE structs into one struct that can also travel in an Android Parcel:
 * GameCardInfo at tag 0, GameWelfareInfo at tag 1 and GameResourceInfo at tag 2. writeTo and
 * readFrom use these tags, and equals and hashCode go through JceUtil for the three parts.
 * writeToParcel and CREATOR carry the JCE bytes as one byte array. All three parts start null and
 * are written only once set.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameCardDetail
    extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Shared read templates, created on the first readFrom and then reused by every instance. Each
     * one is passed to the stream as the type its tag is decoded into.
     */
    static GameCardInfo defaultGameCardInfo;
    static GameResourceInfo defaultGameResourceInfo;
    static GameWelfareInfo defaultGameWelfareInfo;

    /**
     * All three parts start as null, so a new instance writes no tags at all until at least one
     * part is set.
     */
    public GameCardDetail()
    {
        gameCardInfo = null;
        gameWelfareInfo = null;
        gameResourceInfo = null;
        setGameCardInfo(gameCardInfo);
        setGameWelfareInfo(gameWelfareInfo);
        setGameResourceInfo(gameResourceInfo);
    }

    public void setGameCardInfo(GameCardInfo gamecardinfo)
    {
        gameCardInfo = gamecardinfo;
    }

    public void setGameWelfareInfo(GameWelfareInfo gamewelfareinfo)
    {
        gameWelfareInfo = gamewelfareinfo;
    }

    public void setGameResourceInfo(GameResourceInfo gameresourceinfo)
    {
        gameResourceInfo = gameresourceinfo;
    }

    /**
     * Checks for the same reference first, then requires an exact class match, then compares each
     * part through JceUtil.equals. flag never changes, so the final return is always true.
     */
    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (this != obj)
        {
            if (obj == null || getClass() != obj.getClass())
            {
                return false;
            }
            GameCardDetail gamecarddetail = (GameCardDetail)obj;
            if (!JceUtil.equals(gameCardInfo, gamecarddetail.gameCardInfo) || !JceUtil.equals(gameWelfareInfo, gamecarddetail.gameWelfareInfo) || !JceUtil.equals(gameResourceInfo, gamecarddetail.gameResourceInfo))
            {
                return false;
            }
        }
        return flag;
    }

    /**
     * Uses three slots, one per tag, combined with Arrays.hashCode, so this covers exactly the
     * parts equals compares.
     */
    public int hashCode()
    {
        int ai[] = new int[3];
        ai[0] = JceUtil.hashCode(gameCardInfo);
        ai[1] = JceUtil.hashCode(gameWelfareInfo);
        ai[2] = JceUtil.hashCode(gameResourceInfo);
        return Arrays.hashCode(ai);
    }

    /**
     * Delegates to super.clone, and the nested parts are not cloned here. If cloning is refused
     * and assertions are disabled, null is returned.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
            return null;
        }
    }

    /**
     * Each part is written only when it is not null, so the stream can hold any subset of tags 0
     * to 2.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (gameCardInfo != null)
        {
            jceoutputstream.write(gameCardInfo, 0);
        }
        if (gameWelfareInfo != null)
        {
            jceoutputstream.write(gameWelfareInfo, 1);
        }
        if (gameResourceInfo != null)
        {
            jceoutputstream.write(gameResourceInfo, 2);
        }
    }

    /**
     * Reads tags 0 to 2 in order with flag false for each, creating each shared template the first
     * time it is needed.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        boolean flag = false;
        if (defaultGameCardInfo == null)
        {
            defaultGameCardInfo = new GameCardInfo();
        }
        setGameCardInfo((GameCardInfo)jceinputstream.read(defaultGameCardInfo, 0, flag));
        if (defaultGameWelfareInfo == null)
        {
            defaultGameWelfareInfo = new GameWelfareInfo();
        }
        setGameWelfareInfo((GameWelfareInfo)jceinputstream.read(defaultGameWelfareInfo, 1, flag));
        if (defaultGameResourceInfo == null)
        {
            defaultGameResourceInfo = new GameResourceInfo();
        }
        setGameResourceInfo((GameResourceInfo)jceinputstream.read(defaultGameResourceInfo, 2, flag));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        (new JceDisplayer(stringbuilder, i)).display(gameCardInfo, "gameCardInfo").display(gameWelfareInfo, "gameWelfareInfo").display(gameResourceInfo, "gameResourceInfo");
    }

    /**
     * Uses the same parcel form as GameBaseInfo: the writeTo bytes are written as a single byte
     * array, which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and fills a new instance with readFrom.
     * The untyped createFromParcel and newArray only forward to the typed methods.
     */
    public static final Parcelable.Creator<GameCardDetail> CREATOR = new Creator() {
        public GameCardDetail fromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            GameCardDetail gamecarddetail = new GameCardDetail();
            gamecarddetail.readFrom(jceinputstream);
            return gamecarddetail;
        }

        public GameCardDetail[] arrayOf(int i)
        {
            return new GameCardDetail[i];
        }

        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return arrayOf(i);
        }
    };
    /**
     * Public nested structs whose references are stored as given, so changes made to a shared part
     * also appear in this object.
     */
    public GameCardInfo gameCardInfo;
    public GameResourceInfo gameResourceInfo;
    public GameWelfareInfo gameWelfareInfo;

}
