/*
 * Builds the request to join a cloud-game queue: a UserId struct, a game id and startup arguments,
 * encoded as JCE tags 0, 1 and 2. readFrom and writeTo must agree on those tags. The Parcelable
 * path reuses them by packing writeTo's output into one byte array and decoding it through
 * readFrom in CREATOR. A static UserId is shared by every instance and is only handed to the
 * stream when tag 0 is decoded.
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

public class EnterCloudGameQueueReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Created on the first readFrom and then kept for all instances; it is passed to stream.read
     * so the stream knows which struct type to decode for tag 0.
     */
    static UserId defaultUserId;
    /**
     * Starts null, so a request built with the no-arg constructor writes no tag 0 until a UserId
     * is set.
     */
    public UserId tId = null;

    public String sGameId = "";

    public String sStartupArgs = "";

    public EnterCloudGameQueueReq()
    {
        this.setTId(this.tId);
        this.setSGameId(this.sGameId);
        this.setSStartupArgs(this.sStartupArgs);
    }

    public EnterCloudGameQueueReq(UserId tId, String sGameId, String sStartupArgs)
    {
        this.setTId(tId);
        this.setSGameId(sGameId);
        this.setSStartupArgs(sStartupArgs);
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

    public String getSStartupArgs()
    {
        return this.sStartupArgs;
    }

    public void setSStartupArgs(String sStartupArgs)
    {
        this.sStartupArgs = sStartupArgs;
    }
    //endregion

    //region 不须改动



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
            EnterCloudGameQueueReq req = (EnterCloudGameQueueReq)other;
            // Fields are compared in tag order and the first mismatch ends the check; tId goes
            // through JceUtil.equals just like the strings.
            return !JceUtil.equals(this.tId, req.tId)?false:(!JceUtil.equals(this.sGameId, req.sGameId)?false:JceUtil.equals(this.sStartupArgs, req.sStartupArgs));
        }
    }

    @Override
    public int hashCode()
    {
        // Folds the three field hashes with Arrays.hashCode, 31*h + e starting from 1, in the same
        // order that equals uses.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sStartupArgs)};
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
            // Only reached if the superclass clone throws; with assertions off, null is returned.
            assert false;

        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // Every field here is a reference, so each is written only when non-null; an all-null
        // request encodes no tags at all.
        if(this.tId != null)
        {
            stream.write(this.tId, 0);
        }

        if(this.sGameId != null)
        {
            stream.write(this.sGameId, 1);
        }

        if(this.sStartupArgs != null)
        {
            stream.write(this.sStartupArgs, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        if(defaultUserId == null)
        {
            defaultUserId = new UserId();
        }
        // The cast is needed because the struct overload of read returns the general JceStruct
        // type.
        this.setTId((UserId)stream.read(defaultUserId, 0, false));
        this.setSGameId(stream.readString(1, false));
        this.setSStartupArgs(stream.readString(2, false));
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.sStartupArgs, "sStartupArgs");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Produces the same single byte array form that parseFromParcel reads back.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Constant names that stay independent of this class's package.
     */
    public String getClassName()
    {
        return "HUYA.EnterCloudGameQueueReq";
    }

    public String getFullClassName()
    {
        return "com.duowan.HUYA.EnterCloudGameQueueReq";
    }

    //region Parcelable
    public static final Creator<EnterCloudGameQueueReq> CREATOR = new Creator()
    {
        @Override
        public EnterCloudGameQueueReq createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        @Override
        public EnterCloudGameQueueReq[] newArray(int size)
        {
            return createArray(size);
        }

        public EnterCloudGameQueueReq parseFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            EnterCloudGameQueueReq req = new EnterCloudGameQueueReq();
            req.readFrom(stream);
            return req;
        }

        public EnterCloudGameQueueReq[] createArray(int size)
        {
            return new EnterCloudGameQueueReq[size];
        }
    };
    //endregion

    //endregion
}
