/*
 * Carries an ad task request made of a PresenterServer user id and an ad id string, and moves it
 * through JCE encoding and Android parcels. writeTo and readFrom use tags 0 and 1. writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR reads that array, wraps it in an input
 * stream and calls readFrom on a fresh instance. Parcel round trips therefore depend on the same
 * tag pairing as plain JCE encoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UserAdTaskReq extends JceStruct
        implements Parcelable, Cloneable
{
    // Template instance the input stream uses to decode tag 0.
    static com.duowan.PresenterServer.UserId cache_userId;
    /**
     * Uses the PresenterServer UserId rather than the UserId in this package, so the two types
     * cannot be assigned to each other.
     */
    public com.duowan.PresenterServer.UserId userId = null;

    public String adId = "";

    public UserAdTaskReq()
    {
        setUserId(this.userId);
        setAdId(this.adId);
    }

    public void setUserId(com.duowan.PresenterServer.UserId userId)
    {
        this.userId = userId;
    }

    public void setAdId(String adId)
    {
        this.adId = adId;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        UserAdTaskReq req = (UserAdTaskReq)o;
        return (JceUtil.equals(this.userId, req.userId)) && (JceUtil.equals(this.adId, req.adId));
    }

    public int hashCode()
    {
        // Folds the two field hashes with the multiplier 31, starting from 1, in the same field
        // order that equals compares.
        return (1 * 31 + JceUtil.hashCode(this.userId)) * 31 + JceUtil.hashCode(this.adId);
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return null;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (this.userId != null)
            stream.write(this.userId, 0);
        // Null fields are skipped, so the reader sees the tag as absent; an empty adId is still
        // written.
        if (this.adId != null)
            stream.write(this.adId, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_userId == null)
            cache_userId = new com.duowan.PresenterServer.UserId();
        setUserId((com.duowan.PresenterServer.UserId)stream.read(cache_userId, 0, false));
        setAdId(stream.readString(1, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.adId, "adId");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        // The whole struct travels as a single byte array, matching the createByteArray call in
        // fromParcel.
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<UserAdTaskReq> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public UserAdTaskReq fromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // warp hands the parcel bytes to the stream before the new instance decodes them.
            stream.warp(bytes);
            UserAdTaskReq req = new UserAdTaskReq();
            req.readFrom(stream);
            return req;
        }

        public UserAdTaskReq[] createArray(int size)
        {
            return new UserAdTaskReq[size];
        }
    };
}
