/*
 * Holds three int fields and encodes them with JCE under tags 0, 1 and 2. Because all fields are
 * primitives, writeTo always emits all three tags, and readFrom needs no static samples. Parceling
 * stores the JCE bytes as one array and decodes them back through readFrom. hashCode, equals and
 * display cover the same three fields.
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

public class CGSignLimitCfg extends JceStruct implements Cloneable, Parcelable
{
    public int iItemType = 0;
    public int eLimitType = 0;
    public int iMaxNum = 0;

    /**
     * Runs the zero defaults through the setters, so a new instance encodes three zero-valued
     * tags.
     */
    public CGSignLimitCfg()
    {
        setIItemType(iItemType);
        setELimitType(eLimitType);
        setIMaxNum(iMaxNum);
    }

    public void setIItemType(int iItemType)
    {
        this.iItemType = iItemType;
    }

    public void setELimitType(int eLimitType)
    {
        this.eLimitType = eLimitType;
    }

    public void setIMaxNum(int iMaxNum)
    {
        this.iMaxNum = iMaxNum;
    }

    @Override
    public int hashCode()
    {
        // Hashes the three ints in tag order with JceUtil, in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iItemType), JceUtil.hashCode(eLimitType), JceUtil.hashCode(iMaxNum)});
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
        else if (CGSignLimitCfg.class != o.getClass())
        {
            return false;
        }
        else
        {
            CGSignLimitCfg that = (CGSignLimitCfg) o;
            // All three ints must match, and an object of any other class, including a subclass,
            // is never equal.
            return (JceUtil.equals(this.iItemType, that.iItemType) && JceUtil.equals(this.eLimitType, that.eLimitType) && JceUtil.equals(this.iMaxNum, that.iMaxNum));
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.eLimitType, "eLimitType");
        _ds.display(this.iMaxNum, "iMaxNum");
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
        // Each tag is optional, and the current field value is passed as the fallback when the tag
        // is absent.
        setIItemType(_is.read(iItemType, 0, false));
        setELimitType(_is.read(eLimitType, 1, false));
        setIMaxNum(_is.read(iMaxNum, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Every tag is written unconditionally, even when its value is 0.
        _os.write(this.iItemType, 0);
        _os.write(this.eLimitType, 1);
        _os.write(this.iMaxNum, 2);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<CGSignLimitCfg> CREATOR = new Creator<CGSignLimitCfg>()
    {
        public CGSignLimitCfg createFromParcel(Parcel parcel)
        {
            // Decodes a fresh instance from the byte array that writeToParcel stored.
            CGSignLimitCfg _t = new CGSignLimitCfg();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
        }

        public CGSignLimitCfg[] newArray(int size)
        {
            return new CGSignLimitCfg[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flag)
    {
        // Ignores the flag and stores the writeTo output in the parcel as one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
