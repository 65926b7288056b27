/*
 * Wraps a single UserId under JCE tag 0, with hashCode, equals and display based on that field
 * alone. Parceling stores the JCE encoding as one byte array and decodes it back through readFrom.
 * A static UserId sample is created on the first read and shared by all instances.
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

public class CGSignCommReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;

    /**
     * tId starts as null, so a fresh request encodes to no tags at all until setTId is called.
     */
    public CGSignCommReq()
    {
        setTId(tId);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (null == o)
        {
            return false;
        }
        else if (CGSignCommReq.class != o.getClass())
        {
            return false;
        }
        else
        {
            CGSignCommReq that = (CGSignCommReq) o;
            // Equality rests only on comparing tId with JceUtil.equals, after the exact-class
            // check.
            return (JceUtil.equals(this.tId, that.tId));
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Returns null if the superclass clone throws CloneNotSupportedException.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The sample UserId is built once and kept in a static field, so later reads on any
        // instance reuse it.
        if (defaultTId == null)
        {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
    }

    public static UserId defaultTId;

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // With a null tId nothing is written, so the stream and any parcel built from it carry an
        // empty payload.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<CGSignCommReq> CREATOR = new Creator<CGSignCommReq>()
    {
        public CGSignCommReq createFromParcel(Parcel parcel)
        {
            // Decodes a new request from the byte array that writeToParcel stored.
            CGSignCommReq _t = new CGSignCommReq();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
        }

        public CGSignCommReq[] newArray(int size)
        {
            return new CGSignCommReq[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flag)
    {
        // Ignores the flag and writes the JCE bytes from writeTo as one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
