/*
 * Holds a stop-game request made of a user id, a token and a room id, and moves it through JCE
 * byte streams and Android parcels. writeTo puts the fields on tags 0, 1 and 2, and readFrom reads
 * those same tags in order, so any change to one method needs the matching change in the other.
 * writeToParcel embeds the JCE bytes in a parcel, and CREATOR rebuilds an instance from them via
 * readFrom. A three-argument constructor fills every field at once; the no-argument one is used
 * during unparceling.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StopGame extends JceStruct implements Cloneable, Parcelable
{

    public long lUid = 0L;
    public String sToken = "";
    public String sRoomId = "";

    /**
     * Starts from uid 0 and empty token and room strings, which are the values readFrom falls back
     * on when those tags are absent.
     */
    public StopGame()
    {
        setLUid(0L);
        setSToken(sToken);
        setSRoomId(sRoomId);
    }

    public void setSRoomId(String sRoomId)
    {
        this.sRoomId = sRoomId;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Delegates to the superclass clone; on CloneNotSupportedException the method returns
            // null instead of throwing.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lUid, "lUid");
        localJceDisplayer.display(this.sToken, "sToken");
        localJceDisplayer.display(this.sRoomId, "sRoomId");
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        // Requires the exact class, so subclasses never compare equal.
        if (paramObject == null || StopGame.class != paramObject.getClass())
            return false;
        StopGame localStopGame = (StopGame)paramObject;
        if (!JceUtil.equals(this.lUid, localStopGame.lUid))
            return false;
        if (!JceUtil.equals(this.sToken, localStopGame.sToken))
            return false;
        if (!JceUtil.equals(this.sRoomId, localStopGame.sRoomId))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields and order as equals, which keeps the hash consistent with equality.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sRoomId) });
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream)
    {
        // The uid read passes the current uid as its fallback, so a stream without tag 0 leaves a
        // fresh instance at 0.
        setLUid(paramJceInputStream.read(this.lUid, 0, false));
        setSToken(paramJceInputStream.readString(1, false));
        setSRoomId(paramJceInputStream.readString(2, false));
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public void setSToken(String sToken)
    {
        this.sToken = sToken;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // The uid is always written; the two strings are written only when non-null. For example,
        // a null token produces only tags 0 and 2.
        paramJceOutputStream.write(this.lUid, 0);
        if (this.sToken != null)
            paramJceOutputStream.write(this.sToken, 1);
        if (this.sRoomId != null)
            paramJceOutputStream.write(this.sRoomId, 2);
    }

    // Parcelable
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag)
    {

        JceOutputStream _oStream= new JceOutputStream();
        writeTo(_oStream);
        // The parcel carries only this byte array, and createFromParcel must read it back with
        // createByteArray.
        parcel.writeByteArray(_oStream.toByteArray());
    }

    public static final Parcelable.Creator<StopGame> CREATOR = new Parcelable.Creator<StopGame>()
    {
        @Override
        public StopGame createFromParcel(Parcel parcel)
        {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _iStream = new JceInputStream();
            // Feeds the parceled bytes to a JCE reader so that readFrom can decode them into the
            // new instance.
            _iStream.warp(buffer);
            StopGame _jceStruct= new StopGame();
            _jceStruct.readFrom(_iStream);
            return _jceStruct;
        }

        @Override
        public StopGame[] newArray(int size)
        {
            return new StopGame[size];
        }
    };

    /**
     * Sets all three fields through their setters. Null strings are accepted here and are left out
     * later by writeTo.
     */
    public StopGame(long lUid, String sToken, String sRoomId)
    {
        setLUid(lUid);
        setSToken(sToken);
        setSRoomId(sRoomId);
    }
}
