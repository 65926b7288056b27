/*
 * Carries a UserId, an int scope and four long ids, and encodes them as JCE tagged fields 0 to 5.
 * The tag numbers in writeTo and readFrom must agree. The same encoding serves Android parcels:
 * writeToParcel stores one byte array, and CREATOR decodes it into a new instance. equals,
 * hashCode and display all visit the same six fields in tag order.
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

public class MuteUserReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tId = null;
    public int iScope = 0;
    public long lUid = 0L;
    public long lTopCid = 0L;
    public long lSubCid = 0L;
    public long lPresenterUid = 0L;

    /**
     * Passing each field's initial value through its setter leaves tId null and all numbers zero.
     */
    public MuteUserReq()
    {
        setTId(this.tId);
        setIScope(this.iScope);
        setLUid(this.lUid);
        setLTopCid(this.lTopCid);
        setLSubCid(this.lSubCid);
        setLPresenterUid(this.lPresenterUid);
    }

    public void setTId(UserId id)
    {
        this.tId = id;
    }

    public void setIScope(int scope)
    {
        this.iScope = scope;
    }

    public void setLUid(long uid)
    {
        this.lUid = uid;
    }

    public void setLTopCid(long topCid)
    {
        this.lTopCid = topCid;
    }

    public void setLSubCid(long subCid)
    {
        this.lSubCid = subCid;
    }

    public void setLPresenterUid(long presenterUid)
    {
        this.lPresenterUid = presenterUid;
    }

    /**
     * Uses getClass rather than instanceof, so only two objects of exactly this class can compare
     * equal, and only when all six fields match.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MuteUserReq other = (MuteUserReq)obj;
        if ((!JceUtil.equals(this.tId, other.tId)) || (!JceUtil.equals(this.iScope, other.iScope)) || (!JceUtil.equals(this.lUid, other.lUid)) || (!JceUtil.equals(this.lTopCid, other.lTopCid)) || (!JceUtil.equals(this.lSubCid, other.lSubCid)) || (!JceUtil.equals(this.lPresenterUid, other.lPresenterUid)))
            return false;
        return true;
    }

    /**
     * Example: two requests that differ only in lSubCid differ in slot 4 of the array, which feeds
     * into Arrays.hashCode. Equal requests always share a hash.
     */
    public int hashCode()
    {
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iScope);
        hashes[2] = JceUtil.hashCode(this.lUid);
        hashes[3] = JceUtil.hashCode(this.lTopCid);
        hashes[4] = JceUtil.hashCode(this.lSubCid);
        hashes[5] = JceUtil.hashCode(this.lPresenterUid);
        return Arrays.hashCode(hashes);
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
        return copy;
    }

    /**
     * A null tId is skipped entirely, so the stream carries no tag 0 and the reader falls back to
     * its default for that tag.
     */
    public void writeTo(JceOutputStream out)
    {
        if (this.tId != null)
            out.write(this.tId, 0);
        out.write(this.iScope, 1);
        out.write(this.lUid, 2);
        out.write(this.lTopCid, 3);
        out.write(this.lSubCid, 4);
        out.write(this.lPresenterUid, 5);
    }

    /**
     * Every read passes false for required, so missing tags are tolerated. The int and long fields
     * then keep their current values, which are zero on a fresh instance.
     */
    public void readFrom(JceInputStream in)
    {
        // The static UserId template is created once and shared by every MuteUserReq. It is passed
        // to in.read only to decode tag 0.
        if (defaultTId == null)
            defaultTId = new UserId();
        setTId((UserId)in.read(defaultTId, 0, false));
        setIScope(in.read(this.iScope, 1, false));
        setLUid(in.read(this.lUid, 2, false));
        setLTopCid(in.read(this.lTopCid, 3, false));
        setLSubCid(in.read(this.lSubCid, 4, false));
        setLPresenterUid(in.read(this.lPresenterUid, 5, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iScope, "iScope");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lTopCid, "lTopCid");
        displayer.display(this.lSubCid, "lSubCid");
        displayer.display(this.lPresenterUid, "lPresenterUid");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<MuteUserReq> CREATOR = new Parcelable.Creator<MuteUserReq>()
    {
        @Override
        public MuteUserReq createFromParcel(Parcel source)
        {
            return readStruct(source);
        }

        @Override
        public MuteUserReq[] newArray(int size)
        {
            return newStructArray(size);
        }

        // Reverses writeToParcel: the byte array is wrapped in a JceInputStream through warp and
        // decoded into a newly constructed request.
        public MuteUserReq readStruct(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            MuteUserReq req = new MuteUserReq();
            req.readFrom(in);
            return req;
        }

        // Every slot in the returned array is null until the caller fills it.
        public MuteUserReq[] newStructArray(int size)
        {
            return new MuteUserReq[size];
        }
    };
    static UserId defaultTId;
}
