/*
 * Holds one cloud-game event notification (an event code, player uid, game id, room id and
 * message) as a JCE struct that can also cross Android Parcels. writeTo and readFrom map the five
 * fields to tags 0 to 4 and must keep matching numbers. writeToParcel encodes through writeTo into
 * one byte array. CREATOR reverses this by wrapping those bytes and calling readFrom on a fresh
 * instance, so both paths share one wire layout.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameEventNotify extends JceStruct implements Parcelable, Cloneable
{
    public int iEvent = 0;

    public long lPlayerUid = 0L;

    public String sGameId = "";

    public String sRoomId = "";

    public String sMessage = "";

    /**
     * Routes each field's initial value back through its setter, so a new instance holds 0, 0L and
     * three empty strings.
     */
    public CloudGameEventNotify()
    {
        setIEvent(this.iEvent);
        setLPlayerUid(this.lPlayerUid);
        setSGameId(this.sGameId);
        setSRoomId(this.sRoomId);
        setSMessage(this.sMessage);
    }

    public CloudGameEventNotify(int iEvent, long lPlayerUid, String sGameId, String sRoomId, String sMessage)
    {
        this.setIEvent(iEvent);
        this.setLPlayerUid(lPlayerUid);
        this.setSGameId(sGameId);
        this.setSRoomId(sRoomId);
        this.setSMessage(sMessage);
    }

    //region getter & setter

    public int getIEvent()
    {
        return this.iEvent;
    }

    public void setIEvent(int iEvent)
    {
        this.iEvent = iEvent;
    }

    public long getLPlayerUid()
    {
        return this.lPlayerUid;
    }

    public void setLPlayerUid(long lPlayerUid)
    {
        this.lPlayerUid = lPlayerUid;
    }

    public String getSGameId()
    {
        return this.sGameId;
    }

    public void setSGameId(String sGameId)
    {
        this.sGameId = sGameId;
    }

    public String getSRoomId()
    {
        return this.sRoomId;
    }

    public void setSRoomId(String sRoomId)
    {
        this.sRoomId = sRoomId;
    }

    public String getSMessage()
    {
        return this.sMessage;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    //endregion

    //region 不用改
    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        } else if(other == null)
        {
            return false;
        } else if(this.getClass() != other.getClass())
        {
            return false;
        } else
        {
            CloudGameEventNotify notify = (CloudGameEventNotify)other;
            // The nested conditionals act as an ordered AND over the fields in tag order and stop
            // at the first mismatch. The exact getClass check means a subclass instance never
            // equals an instance of this class.
            return !JceUtil.equals(this.iEvent, notify.iEvent)?false:(!JceUtil.equals(this.lPlayerUid, notify.lPlayerUid)?false:(!JceUtil.equals(this.sGameId, notify.sGameId)?false:(!JceUtil.equals(this.sRoomId, notify.sRoomId)?false:JceUtil.equals(this.sMessage, notify.sMessage))));
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes are gathered in the same field order that equals uses and folded by
        // Arrays.hashCode as 31*h + e starting from 1, so equal instances hash alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.iEvent), JceUtil.hashCode(this.lPlayerUid), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        } catch(CloneNotSupportedException e)
        {
            // Reached only if the superclass clone throws; the assert fires only with assertions
            // enabled, and otherwise the method returns null.
            assert false;

        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // Primitives are always written, so a zero iEvent and a zero lPlayerUid still occupy tags
        // 0 and 1.
        stream.write(this.iEvent, 0);
        stream.write(this.lPlayerUid, 1);
        // Null strings are skipped: with sGameId null the output holds only tags 0, 1, 3 and 4.
        if(this.sGameId != null)
        {
            stream.write(this.sGameId, 2);
        }

        if(this.sRoomId != null)
        {
            stream.write(this.sRoomId, 3);
        }

        if(this.sMessage != null)
        {
            stream.write(this.sMessage, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // Tags are read as optional, and the numeric reads get the current field value as
        // fallback, so an absent tag leaves the constructor's 0.
        this.setIEvent(stream.read(this.iEvent, 0, false));
        this.setLPlayerUid(stream.read(this.lPlayerUid, 1, false));
        // Strings get no fallback, so an absent tag stores whatever readString yields instead of
        // keeping the empty default.
        this.setSGameId(stream.readString(2, false));
        this.setSRoomId(stream.readString(3, false));
        this.setSMessage(stream.readString(4, false));
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iEvent, "iEvent");
        displayer.display(this.lPlayerUid, "lPlayerUid");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.sRoomId, "sRoomId");
        displayer.display(this.sMessage, "sMessage");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Fixed strings not derived from the Java class, so a rename or package move leaves them
     * unchanged.
     */
    public String getClassName()
    {
        return "HUYA.CloudGameEventNotify";
    }

    public String getFullClassName()
    {
        return "com.duowan.HUYA.CloudGameEventNotify";
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel carries the whole JCE encoding as a single byte array; flags is unused.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<CloudGameEventNotify> CREATOR = new Creator()
    {
        @Override
        public CloudGameEventNotify createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        @Override
        public CloudGameEventNotify[] newArray(int size)
        {
            return createArray(size);
        }

        public CloudGameEventNotify parseFromParcel(Parcel parcel)
        {
            // Must read the same single byte array that writeToParcel wrote.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CloudGameEventNotify notify = new CloudGameEventNotify();
            notify.readFrom(stream);
            return notify;
        }

        public CloudGameEventNotify[] createArray(int size)
        {
            return new CloudGameEventNotify[size];
        }
    };
    //endregion
}
