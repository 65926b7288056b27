/*
 * Carries a user behaviour report made of a user id, video id, view id, a map from integer keys to
 * strings and an sdid string, and converts it to and from JCE bytes and Android parcels. writeTo
 * and readFrom use tags 0, 1, 2, 4 and 5. Tag 3 is neither written nor read, so the numbering must
 * be kept as it stands for the two sides to agree. The parcel path wraps the JCE bytes in a single
 * byte array, and CREATOR decodes them into a new instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class UserBehaviorReq extends JceStruct
        implements Parcelable, Cloneable
{
    // Template instances the input stream uses to decode tags 0 and 4.
    static UserId cache_tId;
    /**
     * Shared by all instances and created lazily on the first readFrom.
     */
    static Map<Integer, String> cache_mBehavior;
    public UserId tId = null;
    public String sVideoId = "";

    public String sViewId = "";

    /**
     * Starts as null, so a fresh instance writes no tag 4 until a map is set.
     */
    public Map<Integer, String> mBehavior = null;

    public String sdid = "";

    public UserBehaviorReq()
    {
        // Routes each initial value through its setter; the values stay as declared.
        setTId(this.tId);
        setSVideoId(this.sVideoId);
        setSViewId(this.sViewId);
        setMBehavior(this.mBehavior);
        setSdid(this.sdid);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setSVideoId(String sVideoId)
    {
        this.sVideoId = sVideoId;
    }

    public void setSViewId(String sViewId)
    {
        this.sViewId = sViewId;
    }

    public void setMBehavior(Map<Integer, String> mBehavior)
    {
        this.mBehavior = mBehavior;
    }

    public void setSdid(String sdid)
    {
        this.sdid = sdid;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        UserBehaviorReq req = (UserBehaviorReq)o;
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.sVideoId, req.sVideoId)) && (JceUtil.equals(this.sViewId, req.sViewId)) && (JceUtil.equals(this.mBehavior, req.mBehavior)) && (JceUtil.equals(this.sdid, req.sdid));
    }

    public int hashCode()
    {
        // Five field hashes are folded with 31 from a seed of 1; for example, if every field hash
        // were 0 the result would be 31^5 = 28629151.
        return (((((1 * 31 + JceUtil.hashCode(this.tId)) * 31 + JceUtil.hashCode(this.sVideoId)) * 31 + JceUtil.hashCode(this.sViewId)) * 31 + JceUtil.hashCode(this.mBehavior)) * 31 + JceUtil.hashCode(this.sdid));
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
        if (this.tId != null)
            stream.write(this.tId, 0);
        if (this.sVideoId != null)
            stream.write(this.sVideoId, 1);
        if (this.sViewId != null)
            stream.write(this.sViewId, 2);
        // The map goes to tag 4, skipping 3; a null map and null strings are omitted entirely.
        if (this.mBehavior != null)
            stream.write(this.mBehavior, 4);
        if (this.sdid != null)
            stream.write(this.sdid, 5);
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null)
            cache_tId = new UserId();
        setTId((UserId)stream.read(cache_tId, 0, false));
        setSVideoId(stream.readString(1, false));
        setSViewId(stream.readString(2, false));
        if (cache_mBehavior == null)
        {
            // One placeholder entry of key 0 and an empty string gives the stream a key type and a
            // value type to decode against.
            cache_mBehavior = new HashMap();
            Integer key = 0;
            String value = "";
            cache_mBehavior.put(key, value);
        }
        setMBehavior((Map)stream.read(cache_mBehavior, 4, false));
        setSdid(stream.readString(5, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sVideoId, "sVideoId");
        displayer.display(this.sViewId, "sViewId");
        displayer.display(this.mBehavior, "mBehavior");
        displayer.display(this.sdid, "sdid");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcel creator whose fromParcel mirrors writeToParcel: it reads the byte array, wraps it in
     * a stream and decodes it with readFrom.
     */
    public static final Parcelable.Creator<UserBehaviorReq> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public UserBehaviorReq fromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserBehaviorReq req = new UserBehaviorReq();
            req.readFrom(stream);
            return req;
        }

        public UserBehaviorReq[] createArray(int size)
        {
            return new UserBehaviorReq[size];
        }
    };
}
