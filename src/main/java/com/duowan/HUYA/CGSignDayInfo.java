/*
 * Holds three int fields and two strings, and encodes them with JCE under tags 0 to 4, alternating
 * ints and strings. readFrom reads the tags in the same ascending order that writeTo writes them.
 * The Parcelable methods carry that same encoding as one byte array. hashCode, equals and display
 * all cover all five fields.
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

public class CGSignDayInfo extends JceStruct implements Cloneable, Parcelable
{
    public int iNo = 0;
    /**
     * Tag 1. Starts empty rather than null, so a default instance still writes it.
     */
    public String sDesc = "";
    public int iBig = 0;
    public String sIcon = "";
    public int iAwardNo = 0;

    /**
     * Runs the declared defaults through the setters: the ints are 0 and the strings are empty.
     */
    public CGSignDayInfo()
    {
        setINo(iNo);
        setSDesc(sDesc);
        setIBig(iBig);
        setSIcon(sIcon);
        setIAwardNo(iAwardNo);
    }

    public void setINo(int iNo)
    {
        this.iNo = iNo;
    }

    public void setSDesc(String sDesc)
    {
        this.sDesc = sDesc;
    }

    public void setIBig(int iBig)
    {
        this.iBig = iBig;
    }

    public void setSIcon(String sIcon)
    {
        this.sIcon = sIcon;
    }

    public void setIAwardNo(int iAwardNo)
    {
        this.iAwardNo = iAwardNo;
    }

    @Override
    public int hashCode()
    {
        // Hashes the fields in tag order with JceUtil, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iNo), JceUtil.hashCode(sDesc), JceUtil.hashCode(iBig), JceUtil.hashCode(sIcon), JceUtil.hashCode(iAwardNo)});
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
        else if (CGSignDayInfo.class != o.getClass())
        {
            return false;
        }
        else
        {
            CGSignDayInfo that = (CGSignDayInfo) o;
            // Every field must match for equality, and subclasses never qualify because of the
            // exact-class check.
            return (JceUtil.equals(this.iNo, that.iNo) && JceUtil.equals(this.sDesc, that.sDesc) && JceUtil.equals(this.iBig, that.iBig) && JceUtil.equals(this.sIcon, that.sIcon) && JceUtil.equals(this.iAwardNo, that.iAwardNo));
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNo, "iNo");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.iBig, "iBig");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iAwardNo, "iAwardNo");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException from the superclass is swallowed, leaving the null
            // result.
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
        // Int tags use the current field value as the fallback, and string tags use readString.
        // All five tags are optional.
        setINo(_is.read(iNo, 0, false));
        setSDesc(_is.readString(1, false));
        setIBig(_is.read(iBig, 2, false));
        setSIcon(_is.readString(3, false));
        setIAwardNo(_is.read(iAwardNo, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iNo, 0);
        // Strings are written only when non-null, while the three int tags are always present.
        if (null != this.sDesc)
        {
            _os.write(this.sDesc, 1);
        }
        _os.write(this.iBig, 2);
        if (null != this.sIcon)
        {
            _os.write(this.sIcon, 3);
        }
        // Tag 4 comes last, matching the final read in readFrom.
        _os.write(this.iAwardNo, 4);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<CGSignDayInfo> CREATOR = new Creator<CGSignDayInfo>()
    {
        public CGSignDayInfo createFromParcel(Parcel parcel)
        {
            // Restores an instance by decoding the stored JCE bytes through readFrom.
            CGSignDayInfo _t = new CGSignDayInfo();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
        }

        public CGSignDayInfo[] newArray(int size)
        {
            return new CGSignDayInfo[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flag)
    {
        // The flag is unused, and the parcel gets exactly the byte array that writeTo fills.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
