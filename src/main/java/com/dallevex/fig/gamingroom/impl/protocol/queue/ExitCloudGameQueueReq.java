/*
 * Builds the request to leave a cloud-game queue, holding a UserId struct and a game id as JCE
 * tags 0 and 1. writeTo and readFrom use those tags in the same order. The Parcelable path wraps
 * writeTo's bytes in a Parcel for CREATOR to decode through readFrom. A static UserId, created on
 * the first decode, is shared across all instances and passed to the stream when tag 0 is read.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExitCloudGameQueueReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Made in readFrom and never replaced afterwards; it is only handed to stream.read to name the
     * struct type for tag 0.
     */
    static UserId defaultUserId;
    public UserId tId = null;

    public String sGameId = "";

    public ExitCloudGameQueueReq()
    {
        this.setTId(this.tId);
        this.setSGameId(this.sGameId);
    }

    /**
     * Accepts null for either argument; writeTo then simply leaves that tag out.
     */
    public ExitCloudGameQueueReq(UserId tId, String sGameId)
    {
        this.setTId(tId);
        this.setSGameId(sGameId);
    }
    //region 接口
    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getSGameId()
    {
        return this.sGameId;
    }

    public void setSGameId(String sGameId)
    {
        this.sGameId = sGameId;
    }
    //endregion

    //region 不需要改动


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
            ExitCloudGameQueueReq req = (ExitCloudGameQueueReq)other;
            // Compares tId first and checks the game id only if the ids match; an object of a
            // different class is never equal because getClass must match exactly.
            return !JceUtil.equals(this.tId, req.tId)?false:JceUtil.equals(this.sGameId, req.sGameId);
        }
    }

    @Override
    public int hashCode()
    {
        // For two fields, Arrays.hashCode gives 31*(31 + hash of tId) + hash of sGameId.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId)};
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
            // Only reached if the superclass clone throws; null is then returned unless assertions
            // are on.
            assert false;

        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // Both fields are references and are skipped when null, so a request with no user and no
        // game id encodes nothing.
        if(this.tId != null)
        {
            stream.write(this.tId, 0);
        }

        if(this.sGameId != null)
        {
            stream.write(this.sGameId, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        if(defaultUserId == null)
        {
            defaultUserId = new UserId();
        }
        // The cast narrows the JceStruct returned by the struct read overload to UserId.
        this.setTId((UserId)stream.read(defaultUserId, 0, false));
        this.setSGameId(stream.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGameId, "sGameId");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // flags is ignored; the parcel carries writeTo's output as one byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String getClassName()
    {
        return "HUYA.ExitCloudGameQueueReq";
    }

    public String getFullClassName()
    {
        return "com.duowan.HUYA.ExitCloudGameQueueReq";
    }

    public static final Creator<ExitCloudGameQueueReq> CREATOR = new Creator()
    {
        @Override
        public ExitCloudGameQueueReq createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        @Override
        public ExitCloudGameQueueReq[] newArray(int size)
        {
            return createArray(size);
        }

        public ExitCloudGameQueueReq parseFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExitCloudGameQueueReq req = new ExitCloudGameQueueReq();
            req.readFrom(stream);
            return req;
        }

        public ExitCloudGameQueueReq[] createArray(int size)
        {
            return new ExitCloudGameQueueReq[size];
        }
    };
    //endregion
}
