/*
 * Holds a response list of CloudGameBaseInfo entries under Jce tag 0 and converts it to and from
 * the Jce format and Android Parcels. readFrom decodes the list using a one-element template list,
 * and writeTo encodes it. The Parcel methods carry the encoded bytes as one array, while equals,
 * hashCode and display work on the list field alone.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UserCloudGameHistoryRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Template list holding a single CloudGameBaseInfo, built on the first readFrom and shared by
     * all instances; its element tells stream.read the type of each decoded entry.
     */
    public static ArrayList<CloudGameBaseInfo> defaultVGameInfo;
    /**
     * Set by reference, because setVGameInfo does not copy the caller's list.
     */
    public ArrayList<CloudGameBaseInfo> vGameInfo = null;

    /**
     * Null comes back if super.clone throws CloneNotSupportedException.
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

    public void setVGameInfo(ArrayList<CloudGameBaseInfo> vGameInfo)
    {
        this.vGameInfo = vGameInfo;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vGameInfo, "vGameInfo");
    }

    public boolean equals(Object o)
    {
        UserCloudGameHistoryRsp other;
        if(this == o)
        {
            return true;
        }
        else if(o != null && UserCloudGameHistoryRsp.class == o.getClass())
        {
            other = (UserCloudGameHistoryRsp)o;
            // Exact class match; only vGameInfo is compared.
            return JceUtil.equals(this.vGameInfo, other.vGameInfo);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int[] hashes = new int[]{JceUtil.hashCode(this.vGameInfo)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream)
    {
        if(null == defaultVGameInfo)
        {
            defaultVGameInfo = new ArrayList();
            CloudGameBaseInfo info = new CloudGameBaseInfo();
            defaultVGameInfo.add(info);
        }

        // The decoded list is cast to a raw ArrayList before it is stored; tag 0 is optional.
        this.setVGameInfo((ArrayList)stream.read(defaultVGameInfo, 0, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null list writes nothing, but an empty list is still passed to stream.write at tag 0.
        if(null != this.vGameInfo)
        {
            stream.write(this.vGameInfo, 0);
        }

    }

    /**
     * vGameInfo starts null, not as an empty list.
     */
    public UserCloudGameHistoryRsp()
    {
        this.setVGameInfo(this.vGameInfo);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Wraps the Parcel's byte array in a JceInputStream and lets readFrom fill a new response;
     * newArray only allocates.
     */
    public static final Creator<UserCloudGameHistoryRsp> CREATOR = new Creator() {
        public UserCloudGameHistoryRsp createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            UserCloudGameHistoryRsp rsp = new UserCloudGameHistoryRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public UserCloudGameHistoryRsp[] newArray(int size)
        {
            return new UserCloudGameHistoryRsp[size];
        }
    };
}
