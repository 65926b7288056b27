/*
 * Holds a request naming a user id and a game package string under Jce tags 0 and 1, and converts
 * it between the Jce format and Android Parcels. writeTo skips null fields. readFrom decodes both
 * tags as optional, using a shared UserId template. The Parcel code passes the encoded bytes as
 * one array, and equals, hashCode and display use both fields.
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

public class UserDelShareCloudGameReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Template UserId, created on the first readFrom and shared by all instances, that tells
     * stream.read what type to decode at tag 0.
     */
    public static UserId defaultTId;
    public UserId tId = null;
    /**
     * Starts empty; null can be set, and a null value is then left out of the encoding.
     */
    public String sGamePackage = "";

    /**
     * Returns null when super.clone throws CloneNotSupportedException.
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

    public void setSGamePackage(String sGamePackage)
    {
        this.sGamePackage = sGamePackage;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGamePackage, "sGamePackage");
    }

    public boolean equals(Object o)
    {
        UserDelShareCloudGameReq other;
        if(this == o)
        {
            return true;
        }
        else if(o != null && UserDelShareCloudGameReq.class == o.getClass())
        {
            other = (UserDelShareCloudGameReq)o;
            // Exact class required; both fields are compared through JceUtil.equals, and hashCode
            // below uses the same pair.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sGamePackage, other.sGamePackage);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGamePackage)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream)
    {
        if(null == defaultTId)
        {
            defaultTId = new UserId();
        }

        // Tags are read in order 0 then 1, matching writeTo; the decoded struct is cast back to
        // UserId.
        this.setTId((UserId)stream.read(defaultTId, 0, false));
        this.setSGamePackage(stream.readString(1, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // Each null field is skipped, so a request with both fields null encodes to nothing.
        if(null != this.tId)
        {
            stream.write(this.tId, 0);
        }

        if(null != this.sGamePackage)
        {
            stream.write(this.sGamePackage, 1);
        }

    }

    public UserDelShareCloudGameReq()
    {
        this.setTId(this.tId);
        this.setSGamePackage(this.sGamePackage);
    }

    /**
     * Stores both arguments as given, including null.
     */
    public UserDelShareCloudGameReq(UserId tId, String sGamePackage)
    {
        this.setTId(tId);
        this.setSGamePackage(sGamePackage);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored; the request is Jce-encoded and written as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Reverses writeToParcel by decoding the byte array into a new default-constructed request.
     */
    public static final Creator<UserDelShareCloudGameReq> CREATOR = new Creator() {
        public UserDelShareCloudGameReq createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            UserDelShareCloudGameReq req = new UserDelShareCloudGameReq();
            req.readFrom(stream);
            return req;
        }

        public UserDelShareCloudGameReq[] newArray(int size)
        {
            return new UserDelShareCloudGameReq[size];
        }
    };
}
