/*
 * Carries the reply to a queue-join request: a queue session id plus rank, status and return code,
 * encoded as JCE tags 0 to 3. writeTo and readFrom must keep those tag numbers in step. The
 * Parcelable methods reuse them by moving writeTo's bytes through a Parcel as one array, which
 * CREATOR feeds back into readFrom on a new instance.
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

public class EnterCloudGameQueueRsp extends JceStruct implements Parcelable, Cloneable
{
    public String sQueueSessionId = "";

    public int iRank = 0;

    public int iStatus = 0;

    public int iRetCode = 0;

    /**
     * Pushes the initial values back through the setters, leaving an empty session id and zero
     * rank, status and return code.
     */
    public EnterCloudGameQueueRsp()
    {
        this.setSQueueSessionId(this.sQueueSessionId);
        this.setIRank(this.iRank);
        this.setIStatus(this.iStatus);
        this.setIRetCode(this.iRetCode);
    }

    public EnterCloudGameQueueRsp(String sQueueSessionId, int iRank, int iStatus, int iRetCode)
    {
        this.setSQueueSessionId(sQueueSessionId);
        this.setIRank(iRank);
        this.setIStatus(iStatus);
        this.setIRetCode(iRetCode);
    }

    //region 接口
    public String getSQueueSessionId()
    {
        return this.sQueueSessionId;
    }

    public void setSQueueSessionId(String sQueueSessionId)
    {
        this.sQueueSessionId = sQueueSessionId;
    }

    public int getIRank()
    {
        return this.iRank;
    }

    public void setIRank(int iRank)
    {
        this.iRank = iRank;
    }

    public int getIStatus()
    {
        return this.iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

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
            EnterCloudGameQueueRsp rsp = (EnterCloudGameQueueRsp)other;
            // Works as an ordered AND over the four fields in tag order, starting with the session
            // id; the exact class check keeps subclasses unequal.
            return !JceUtil.equals(this.sQueueSessionId, rsp.sQueueSessionId)?false:(!JceUtil.equals(this.iRank, rsp.iRank)?false:(!JceUtil.equals(this.iStatus, rsp.iStatus)?false:JceUtil.equals(this.iRetCode, rsp.iRetCode)));
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the four field hashes with Arrays.hashCode, which starts from 1 and applies
        // 31*h + e to each element in this order.
        int[] hashes = new int[]{JceUtil.hashCode(this.sQueueSessionId), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iRetCode)};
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
            // Only hit if the superclass clone throws; without assertions enabled the method then
            // returns null.
            assert false;

        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // Only the string tag is conditional: a null session id drops tag 0, while tags 1 to 3 are
        // always written.
        if(this.sQueueSessionId != null)
        {
            stream.write(this.sQueueSessionId, 0);
        }

        // Rank, status and return code are written even when zero, so a default reply still
        // encodes three int tags.
        stream.write(this.iRank, 1);
        stream.write(this.iStatus, 2);
        stream.write(this.iRetCode, 3);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // An absent tag 0 stores whatever readString returns for a missing optional tag, not the
        // empty default.
        this.setSQueueSessionId(stream.readString(0, false));
        // Each int read passes the current value as fallback, so on a fresh instance a missing tag
        // 2 leaves iStatus at 0.
        this.setIRank(stream.read(this.iRank, 1, false));
        this.setIStatus(stream.read(this.iStatus, 2, false));
        this.setIRetCode(stream.read(this.iRetCode, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        // Lists the fields under their labels at the given indent, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sQueueSessionId, "sQueueSessionId");
        displayer.display(this.iRank, "iRank");
        displayer.display(this.iStatus, "iStatus");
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
        // flags is ignored, and the payload is exactly writeTo's output as one byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String getClassName()
    {
        return "HUYA.EnterCloudGameQueueRsp";
    }

    public String getFullClassName()
    {
        return "com.duowan.HUYA.EnterCloudGameQueueRsp";
    }

    //region Parcelable
    public static final Creator<EnterCloudGameQueueRsp> CREATOR = new Creator()
    {
        @Override
        public EnterCloudGameQueueRsp createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        @Override
        public EnterCloudGameQueueRsp[] newArray(int size)
        {
            return createArray(size);
        }

        public EnterCloudGameQueueRsp parseFromParcel(Parcel parcel)
        {
            // Expects the single byte array written by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            EnterCloudGameQueueRsp rsp = new EnterCloudGameQueueRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public EnterCloudGameQueueRsp[] createArray(int size)
        {
            return new EnterCloudGameQueueRsp[size];
        }
    };
    //endregion

    //endregion
}
