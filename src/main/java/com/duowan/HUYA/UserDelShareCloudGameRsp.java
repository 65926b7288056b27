/*
 * Holds a single integer result code under Jce tag 0 and passes it between the Jce format and
 * Android Parcels through writeTo and readFrom.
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

public class UserDelShareCloudGameRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Starts at 0, and since it is a primitive it is always written at tag 0.
     */
    public int iCode = 0;

    /**
     * Null is returned if super.clone throws CloneNotSupportedException.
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

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
    }

    public boolean equals(Object o)
    {
        UserDelShareCloudGameRsp other;
        if(this == o)
        {
            return true;
        }
        else if(o != null && UserDelShareCloudGameRsp.class == o.getClass())
        {
            other = (UserDelShareCloudGameRsp)o;
            // Exact class match; equality and hashCode depend only on iCode.
            return JceUtil.equals(this.iCode, other.iCode);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int[] hashes = new int[]{JceUtil.hashCode(this.iCode)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream)
    {
        // The current iCode, 0 on a fresh instance, is the value kept if tag 0 is absent.
        this.setICode(stream.read(this.iCode, 0, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.iCode, 0);
    }

    /**
     * Leaves iCode at 0 until readFrom or setICode changes it.
     */
    public UserDelShareCloudGameRsp()
    {
        this.setICode(this.iCode);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is unused; the code is Jce-encoded into one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Decodes the Parcel's byte array into a new response through readFrom; newArray only
     * allocates.
     */
    public static final Creator<UserDelShareCloudGameRsp> CREATOR = new Creator() {
        public UserDelShareCloudGameRsp createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            UserDelShareCloudGameRsp rsp = new UserDelShareCloudGameRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public UserDelShareCloudGameRsp[] newArray(int size)
        {
            return new UserDelShareCloudGameRsp[size];
        }
    };
}
