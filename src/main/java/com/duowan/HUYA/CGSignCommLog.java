/*
 * Holds a long time value and two strings, and encodes them with JCE under tags 0, 1 and 2.
 * Android parceling reuses that encoding by writing the JCE bytes as one array and decoding them
 * on the way back. The struct has no static samples, because strings and longs are read directly.
 * hashCode, equals and display all cover the same three fields.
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

public class CGSignCommLog extends JceStruct implements Cloneable, Parcelable
{
    public long lTime = 0L;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 1.
     */
    public String sNick = "";
    public String sAward = "";

    /**
     * Runs the declared defaults through the setters: lTime is 0L and both strings are empty.
     */
    public CGSignCommLog()
    {
        setLTime(lTime);
        setSNick(sNick);
        setSAward(sAward);
    }

    public void setLTime(long lTime)
    {
        this.lTime = lTime;
    }

    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    public void setSAward(String sAward)
    {
        this.sAward = sAward;
    }

    @Override
    public int hashCode()
    {
        // Feeds the long and both strings through JceUtil.hashCode, matching the fields that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lTime), JceUtil.hashCode(sNick), JceUtil.hashCode(sAward)});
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
        else if (CGSignCommLog.class != o.getClass())
        {
            return false;
        }
        else
        {
            CGSignCommLog that = (CGSignCommLog) o;
            // String fields are compared with JceUtil.equals, alongside the long time value.
            return (JceUtil.equals(this.lTime, that.lTime) && JceUtil.equals(this.sNick, that.sNick) && JceUtil.equals(this.sAward, that.sAward));
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTime, "lTime");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAward, "sAward");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException from the superclass is swallowed, and null is returned
            // in that case.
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
        // The current lTime is the fallback for tag 0. The strings come from readString with tags
        // 1 and 2 marked optional.
        setLTime(_is.read(lTime, 0, false));
        setSNick(_is.readString(1, false));
        setSAward(_is.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lTime, 0);
        // A null string is skipped, so its tag is absent from the encoded output.
        if (null != this.sNick)
        {
            _os.write(this.sNick, 1);
        }
        if (null != this.sAward)
        {
            _os.write(this.sAward, 2);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<CGSignCommLog> CREATOR = new Creator<CGSignCommLog>()
    {
        public CGSignCommLog createFromParcel(Parcel parcel)
        {
            // Rebuilds an instance by wrapping the stored byte array in a JCE input stream and
            // calling readFrom.
            CGSignCommLog _t = new CGSignCommLog();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
        }

        public CGSignCommLog[] newArray(int size)
        {
            return new CGSignCommLog[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flag)
    {
        // The flag argument is unused, and the parcel holds exactly the bytes that writeTo
        // produces.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
