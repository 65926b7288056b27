/*
 * Holds one entry of a revenue activity ranking level: an id, an icon, extern text, a URL, a level
 * name, a status number and a title. writeTo and readFrom map these seven fields to JCE tags 0
 * through 6 in declaration order. The Parcel path stores those JCE bytes as a single array. A new
 * field needs the next free tag, 7, in both methods, and should also be added to equals, hashCode
 * and display.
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

public class RevenueActivityLevelItem extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Sent under tag 0 and always written, even when zero.
     */
    public long lPid;
    public String sLevelIcon;
    /**
     * 排行榜externInfo
     */
    public String sExtern;
    public String sRNUrl;
    /**
     * 排行榜等级名字
     */
    public String sLevelName;
    /**
     * 排行榜当前状态
     */
    public int iStatus;
    /**
     * title名字
     */
    public String sTitle;
    
    /**
     * Every string starts as an empty string and both numbers start at 0, so a default item writes
     * all seven tags. The setters then store the same values again, and because the class is not
     * final, an overriding setter would run here.
     */
    public RevenueActivityLevelItem()
    {
        lPid = 0L;
        sLevelIcon = "";
        sExtern = "";
        sRNUrl = "";
        sLevelName = "";
        iStatus = 0;
        sTitle = "";
        setLPid(lPid);
        setSLevelIcon(sLevelIcon);
        setSExtern(sExtern);
        setSRNUrl(sRNUrl);
        setSLevelName(sLevelName);
        setIStatus(iStatus);
        setSTitle(sTitle);
    }
    
    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }
    
    public void setSLevelIcon(String sLevelIcon)
    {
        this.sLevelIcon = sLevelIcon;
    }
    
    public void setSExtern(String sExtern)
    {
        this.sExtern = sExtern;
    }
    
    public void setSRNUrl(String sRNUrl)
    {
        this.sRNUrl = sRNUrl;
    }
    
    public void setSLevelName(String sLevelName)
    {
        this.sLevelName = sLevelName;
    }
    
    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }
    
    public void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }
    
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (getClass() != o.getClass())
        {
            return false;
        }
        RevenueActivityLevelItem t = (RevenueActivityLevelItem)o;
        // Equal only when all seven fields match. The && chain stops at the first field that
        // differs, so later fields are not compared.
        return (JceUtil.equals(lPid, t.lPid) && JceUtil.equals(sLevelIcon, t.sLevelIcon) && JceUtil.equals(sExtern, t.sExtern) && JceUtil.equals(sRNUrl, t.sRNUrl) && JceUtil.equals(sLevelName, t.sLevelName) && JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(sTitle, t.sTitle));
    }
    
    public int hashCode()
    {
        // Hashes the same seven fields that equals compares, in the same order, so equal items
        // give equal hashes and can serve as hash-map keys.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lPid), JceUtil.hashCode(sLevelIcon),
                JceUtil.hashCode(sExtern), JceUtil.hashCode(sRNUrl), JceUtil.hashCode(sLevelName),
                JceUtil.hashCode(iStatus), JceUtil.hashCode(sTitle)});
    }
    
    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy is shallow, but every field is a primitive or a String, so nothing mutable
            // is shared between the clone and the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return o;
    }
    
    public void writeTo(JceOutputStream _os)
    {
        // lPid and iStatus are always written. Each string is written only when non-null, so a
        // reader may find any of tags 1 to 4 or 6 missing.
        _os.write(lPid, 0);
        if (sLevelIcon != null)
        {
            _os.write(sLevelIcon, 1);
        }
        if (sExtern != null)
        {
            _os.write(sExtern, 2);
        }
        if (sRNUrl != null)
        {
            _os.write(sRNUrl, 3);
        }
        if (sLevelName != null)
        {
            _os.write(sLevelName, 4);
        }
        _os.write(iStatus, 5);
        if (sTitle != null)
        {
            _os.write(sTitle, 6);
        }
    }
    
    public void readFrom(JceInputStream _is)
    {
        // Numeric reads use the current value as the fallback. For example, a new item reading a
        // stream that holds only tag 5 with value 2 ends with lPid 0 and iStatus 2.
        setLPid(_is.read(lPid, 0, false));
        
        setSLevelIcon(_is.readString(1, false));
        
        setSExtern(_is.readString(2, false));
        
        setSRNUrl(_is.readString(3, false));
        
        setSLevelName(_is.readString(4, false));
        
        setIStatus(_is.read(iStatus, 5, false));
        
        setSTitle(_is.readString(6, false));
    }
    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(sLevelIcon, "sLevelIcon");
        _ds.display(sExtern, "sExtern");
        _ds.display(sRNUrl, "sRNUrl");
        _ds.display(sLevelName, "sLevelName");
        _ds.display(iStatus, "iStatus");
        _ds.display(sTitle, "sTitle");
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public static final Parcelable.Creator<RevenueActivityLevelItem> CREATOR = new Parcelable.Creator<RevenueActivityLevelItem>()
    {
        public RevenueActivityLevelItem createFromParcel(Parcel _in)
        {
            return readItem(_in);
        }
        
        public RevenueActivityLevelItem readItem(Parcel _in)
        {
            // The parcel must contain the byte array written by writeToParcel; other parcel
            // contents would not decode into this item.
            byte[] bytes = _in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            RevenueActivityLevelItem myClass = new RevenueActivityLevelItem();
            myClass.readFrom(jceinputstream);
            return myClass;
        }
        
        @Override
        public RevenueActivityLevelItem[] newArray(int _size)
        {
            return createArray(_size);
        }
        
        public RevenueActivityLevelItem[] createArray(int _size)
        {
            return new RevenueActivityLevelItem[_size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The flags argument is not used; the whole item is sent as one JCE byte array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        dest.writeByteArray(jceoutputstream.toByteArray());
        
    }
}
