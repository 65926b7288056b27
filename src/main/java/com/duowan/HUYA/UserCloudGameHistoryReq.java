/*
 * Wraps one UserId under Jce tag 0 as a request and carries it across Android Parcels, encoding it
 * with writeTo into a byte array and decoding it with readFrom. equals, hashCode and display all
 * depend on that single field.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserCloudGameHistoryReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared template, created on the first readFrom, that tells stream.read to decode a UserId at
     * tag 0.
     */
    public static UserId defaultTId;
    public UserId tId = null;

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned.
     */
    public Object clone()
    {
        Object obj = null;

        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return obj;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object o)
    {
        UserCloudGameHistoryReq other;
        if(this == o)
        {
            return true;
        }
        else if(o != null && UserCloudGameHistoryReq.class == o.getClass())
        {
            other = (UserCloudGameHistoryReq)o;
            // Exact class match required; equality rests wholly on tId, as does hashCode.
            return JceUtil.equals(this.tId, other.tId);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream)
    {
        if(null == defaultTId)
        {
            defaultTId = new UserId();
        }

        // Tag 0 is optional; the decoded struct is cast back to UserId before it is stored.
        this.setTId((UserId)stream.read(defaultTId, 0, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // With tId null nothing at all is written, so the encoded struct is empty.
        if(null != this.tId)
        {
            stream.write(this.tId, 0);
        }

    }

    /**
     * tId stays null until it is set or read.
     */
    public UserCloudGameHistoryReq()
    {
        this.setTId(this.tId);
    }

    public UserCloudGameHistoryReq(UserId tId)
    {
        this.setTId(tId);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags are ignored; CREATOR below reverses this byte-array encoding through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<UserCloudGameHistoryReq> CREATOR = new Creator() {
        public UserCloudGameHistoryReq createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            UserCloudGameHistoryReq req = new UserCloudGameHistoryReq();
            req.readFrom(stream);
            return req;
        }

        public UserCloudGameHistoryReq[] newArray(int size)
        {
            return new UserCloudGameHistoryReq[size];
        }
    };
}
