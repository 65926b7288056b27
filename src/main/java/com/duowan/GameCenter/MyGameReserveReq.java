/*
 * Request holding one UserId under Jce tag 0 that can also travel inside an Android Parcel.
 * writeToParcel encodes the object with writeTo and puts the bytes into the parcel as one byte
 * array. CREATOR reads that array back, wraps it in a JceInputStream and fills a new instance
 * through readFrom, so both directions depend on the same tag layout.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MyGameReserveReq extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Sample UserId passed to the tag-0 read; it is created on the first read and shared by all
     * instances.
     */
    static UserId cache_tId;
    public UserId tId;
    public static final android.os.Parcelable.Creator<MyGameReserveReq> CREATOR = new android.os.Parcelable.Creator() {
        // Reads the bytes with createByteArray, which matches the writeByteArray call in
        // writeToParcel; the two must stay paired or decoding gets the wrong bytes.
        public MyGameReserveReq fromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            MyGameReserveReq mygamereservereq = new MyGameReserveReq();
            mygamereservereq.readFrom(jceinputstream);
            return mygamereservereq;
        }

        public MyGameReserveReq[] createArray(int i)
        {
            return new MyGameReserveReq[i];
        }

        // Parcelable.Creator entry point for arrays, delegating to createArray.
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }
    };


    public MyGameReserveReq()
    {
        tId = null;
        setTId(tId);
    }

    public void setTId(UserId userid)
    {
        tId = userid;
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
            MyGameReserveReq mygamereservereq = (MyGameReserveReq)obj;
            return JceUtil.equals(tId, mygamereservereq.tId);
        }
    }

    /**
     * Arrays.hashCode over one value gives 31 + h, so if JceUtil.hashCode(tId) is 5 the result is
     * 36; it uses only tId, the same field equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId)
        });
    }

    /**
     * Shallow copy, so the clone shares the same UserId object as the original.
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
        // With a null tId nothing is written, and the encoded request is empty.
        if(null != tId)
        {
            jceoutputstream.write(tId, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(null == cache_tId)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)jceinputstream.read(cache_tId, 0, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
    }

    /**
     * Returning 0 declares that the parcel contents carry no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }



}
