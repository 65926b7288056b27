/*
 * Response pairing a GameCeterResponse under Jce tag 0 with a list of GameDetail under tag 1,
 * movable through an Android Parcel. writeToParcel serializes with writeTo into one byte array,
 * and CREATOR rebuilds an instance by wrapping that array and calling readFrom, so both paths rely
 * on the same tag numbers. Two static samples, built on the first read and shared by every
 * instance, are passed to the struct and list reads.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MyGameReserveResp extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Sample struct for the tag-0 read; it is built once and reused.
     */
    static GameCeterResponse cache_response;
    /**
     * Sample list for the tag-1 read, holding one default GameDetail.
     */
    static ArrayList<GameDetail> cache_gameDetailList;
    public GameCeterResponse response;
    public ArrayList<GameDetail> gameDetailList;
    /**
     * Android uses CREATOR to rebuild instances from a parcel, and fromParcel reverses what
     * writeToParcel wrote.
     */
    public static final android.os.Parcelable.Creator<MyGameReserveResp> CREATOR = new android.os.Parcelable.Creator() {

        public MyGameReserveResp fromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            MyGameReserveResp mygamereserveresp = new MyGameReserveResp();
            mygamereserveresp.readFrom(jceinputstream);
            return mygamereserveresp;
        }

        public MyGameReserveResp[] createArray(int i)
        {
            return new MyGameReserveResp[i];
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }
    };


    /**
     * Both fields start null, so a new instance encodes to an empty byte stream until they are
     * set.
     */
    public MyGameReserveResp()
    {
        response = null;
        gameDetailList = null;
        setResponse(response);
        setGameDetailList(gameDetailList);
    }

    public void setResponse(GameCeterResponse gameceterresponse)
    {
        response = gameceterresponse;
    }

    public void setGameDetailList(ArrayList<GameDetail> arraylist)
    {
        gameDetailList = arraylist;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj || obj.getClass() != getClass())
        {
            return false;
        } else
        {
            MyGameReserveResp mygamereserveresp = (MyGameReserveResp)obj;
            return JceUtil.equals(response, mygamereserveresp.response) && JceUtil.equals(gameDetailList, mygamereserveresp.gameDetailList);
        }
    }

    /**
     * Combines the two field hashes as 31 * (31 + a) + b = 961 + 31a + b; with a = 1 and b = 2
     * that gives 994. It uses the same two fields as equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(response), JceUtil.hashCode(gameDetailList)
        });
    }

    /**
     * Shallow copy, so the clone shares the response object and the same gameDetailList with the
     * original.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(null != response)
        {
            jceoutputstream.write(response, 0);
        }
        if(null != gameDetailList)
        {
            jceoutputstream.write(gameDetailList, 1);
        }
    }

    /**
     * Reads tag 0 before tag 1, mirroring writeTo, and creates each sample only while it is still
     * null.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        if(null == cache_response)
        {
            cache_response = new GameCeterResponse();
        }
        setResponse((GameCeterResponse)jceinputstream.read(cache_response, 0, false));
        if(null == cache_gameDetailList)
        {
            cache_gameDetailList = new ArrayList<>();
            GameDetail gamedetail = new GameDetail();
            cache_gameDetailList.add(gamedetail);
        }
        setGameDetailList((ArrayList)jceinputstream.read(cache_gameDetailList, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(response, "response");
        jcedisplayer.display(gameDetailList, "gameDetailList");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is not used; the whole object goes into the parcel as a single
     * Jce-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

}
