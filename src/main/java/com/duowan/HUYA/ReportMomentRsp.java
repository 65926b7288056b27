/*
 * Holds the reply to a moment report, which is a single message string carried under JCE tag 0.
 * writeTo and readFrom must agree on that tag. writeToParcel and CREATOR wrap the same encoding in
 * one Parcel byte array, so the reply can cross Android component boundaries in the same layout.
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

/**
 * 响应格式
 */
public class ReportMomentRsp extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * 规范化信息
     */
    public String sMsg;
    
    public ReportMomentRsp()
    {
        // Starts from an empty message rather than null, so a default reply still writes tag 0.
        sMsg = "";
        setSMsg(sMsg);
    }
    
    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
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
        ReportMomentRsp t = (ReportMomentRsp)o;
        return (JceUtil.equals(sMsg, t.sMsg));
    }
    
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMsg)});
    }
    
    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy shares the same String reference, which cannot be changed in place, so
            // later setSMsg calls on either object do not affect the other.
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
        // A null message writes nothing, so a reader finds tag 0 absent.
        if (sMsg != null)
        {
            _os.write(sMsg, 0);
        }
    }
    
    public void readFrom(JceInputStream _is)
    {
        setSMsg(_is.readString(0, false));
    }
    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMsg, "sMsg");
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public static final Parcelable.Creator<ReportMomentRsp> CREATOR = new Parcelable.Creator<ReportMomentRsp>()
    {
        public ReportMomentRsp createFromParcel(Parcel _in)
        {
            return readItem(_in);
        }
        
        public ReportMomentRsp readItem(Parcel _in)
        {
            // Expects the parcel to hold exactly one byte array in the form writeToParcel
            // produces. Those bytes are wrapped and decoded through readFrom into a newly
            // constructed reply.
            byte[] bytes = _in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ReportMomentRsp myClass = new ReportMomentRsp();
            myClass.readFrom(jceinputstream);
            return myClass;
        }
        
        @Override
        public ReportMomentRsp[] newArray(int _size)
        {
            return createArray(_size);
        }
        
        public ReportMomentRsp[] createArray(int _size)
        {
            return new ReportMomentRsp[_size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The flags argument is not used; the whole reply travels as one JCE byte array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        dest.writeByteArray(jceoutputstream.toByteArray());
        
    }
}
