/*
 * Holds a send-type int, a CloudGameItem and a weight int, and encodes them with JCE under tags 0,
 * 1 and 2. readFrom and writeTo handle the tags in the same order. The Parcelable methods wrap
 * that encoding in one byte array, so a Parcel and a JCE stream carry identical bytes. A static
 * CloudGameItem sample is built on the first read and shared by every instance.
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

public class CGSignAward extends JceStruct implements Cloneable, Parcelable
{
    public int iSendType = 0;
    public CloudGameItem tItem = null;
    public int iWeight = 0;

    /**
     * Runs the declared defaults through the setters, leaving both ints at 0 and tItem null.
     */
    public CGSignAward()
    {
        setISendType(iSendType);
        setTItem(tItem);
        setIWeight(iWeight);
    }

    public void setISendType(int iSendType)
    {
        this.iSendType = iSendType;
    }

    public void setTItem(CloudGameItem tItem)
    {
        this.tItem = tItem;
    }

    public void setIWeight(int iWeight)
    {
        this.iWeight = iWeight;
    }

    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, in the same order, so hash and equality stay
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iSendType), JceUtil.hashCode(tItem), JceUtil.hashCode(iWeight)});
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
        else if (CGSignAward.class != o.getClass())
        {
            return false;
        }
        else
        {
            CGSignAward that = (CGSignAward) o;
            // Two awards are equal only when both the ints and the JceUtil comparison of their
            // CloudGameItem values match.
            return (JceUtil.equals(this.iSendType, that.iSendType) && JceUtil.equals(this.tItem, that.tItem) && JceUtil.equals(this.iWeight, that.iWeight));
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSendType, "iSendType");
        _ds.display(this.tItem, "tItem");
        _ds.display(this.iWeight, "iWeight");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // If the superclass clone throws CloneNotSupportedException, this method returns null
            // instead of rethrowing.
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
        setISendType(_is.read(iSendType, 0, false));
        // The sample item is created on the first call only and shared by every instance for the
        // tag 1 read.
        if (defaultItem == null)
        {
            defaultItem = new CloudGameItem();
        }
        setTItem((CloudGameItem) _is.read(defaultItem, 1, false));
        // Tag 2 is read after tag 1, matching the order in writeTo. A missing tag falls back to
        // the current iWeight.
        setIWeight(_is.read(iWeight, 2, false));
    }

    public static CloudGameItem defaultItem;

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iSendType, 0);
        // Tag 1 is omitted when tItem is null, while both int tags are always written.
        if (null != this.tItem)
        {
            _os.write(this.tItem, 1);
        }
        _os.write(this.iWeight, 2);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<CGSignAward> CREATOR = new Creator<CGSignAward>()
    {
        public CGSignAward createFromParcel(Parcel parcel)
        {
            // Decodes a fresh instance from the JCE byte array that writeToParcel stored.
            CGSignAward _t = new CGSignAward();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
        }

        public CGSignAward[] newArray(int size)
        {
            return new CGSignAward[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flag)
    {
        // The flag argument is ignored, and the whole struct goes into the Parcel as one JCE byte
        // array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
