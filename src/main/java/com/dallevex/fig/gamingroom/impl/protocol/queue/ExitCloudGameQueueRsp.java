/*
 * Carries the reply to a queue-exit request, a single return code encoded as JCE tag 0. writeTo
 * and readFrom handle that one tag. The Parcelable methods pass writeTo's bytes through a Parcel
 * as one array, which CREATOR decodes with readFrom on a fresh instance.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExitCloudGameQueueRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iRetCode = 0;

    /**
     * Reassigns the initial 0 through the setter, so a new reply reports return code 0.
     */
    public ExitCloudGameQueueRsp()
    {
        this.setIRetCode(this.iRetCode);
    }

    public ExitCloudGameQueueRsp(int iRetCode)
    {
        this.setIRetCode(iRetCode);
    }
    //region 接口
    public int getIRetCode()
    {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode)
    {
        this.iRetCode = iRetCode;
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
            ExitCloudGameQueueRsp rsp = (ExitCloudGameQueueRsp)other;
            // With one field, equality reduces to the exact class check plus the return code.
            return JceUtil.equals(this.iRetCode, rsp.iRetCode);
        }
    }

    @Override
    public int hashCode()
    {
        // A one-element array makes Arrays.hashCode return 31 + JceUtil.hashCode(iRetCode).
        int[] hashes = new int[]{JceUtil.hashCode(this.iRetCode)};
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
            // If the superclass clone ever throws, null comes back unless assertions are enabled.
            assert false;

        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // Always written, so even a zero return code occupies tag 0.
        stream.write(this.iRetCode, 0);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // The current iRetCode is the fallback, so a missing tag leaves 0 on an instance from the
        // no-arg constructor.
        this.setIRetCode(stream.read(this.iRetCode, 0, false));
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRetCode, "iRetCode");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel holds exactly writeTo's output as one byte array; flags is unused.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String getClassName()
    {
        return "HUYA.ExitCloudGameQueueRsp";
    }

    public String getFullClassName()
    {
        return "com.duowan.HUYA.ExitCloudGameQueueRsp";
    }

    public static final Creator<ExitCloudGameQueueRsp> CREATOR = new Creator()
    {
        @Override
        public ExitCloudGameQueueRsp createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        @Override
        public ExitCloudGameQueueRsp[] newArray(int size)
        {
            return createArray(size);
        }

        public ExitCloudGameQueueRsp parseFromParcel(Parcel parcel)
        {
            // Reads the single byte array written by writeToParcel and decodes it into a new
            // reply.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExitCloudGameQueueRsp rsp = new ExitCloudGameQueueRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ExitCloudGameQueueRsp[] createArray(int size)
        {
            return new ExitCloudGameQueueRsp[size];
        }
    };
    //endregion
}
