/*
 * Carries a request made of a UserId struct and a long, encoded through Jce under tags 0 and 1 and
 * sent through Android parcels as a single Jce byte array. writeTo omits tId when it is null.
 * readFrom reads both tags in order, using a lazily built static UserId template shared by all
 * instances.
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

public class GetMomentHotSearchConfigReq extends JceStruct implements Parcelable, Cloneable
{
    // Prototype that tells JceInputStream which struct type to read
    static UserId userIdTemplate;

    /**
     * Written at tag 0 only when non-null; it starts as null, so a fresh request carries only
     * lPid.
     */
    public UserId tId;
    /**
     * Always written at tag 1, even when it is 0.
     */
    public long lPid;

    public GetMomentHotSearchConfigReq()
    {
        this.tId = null;

        this.lPid = 0L;

    }

    
    /**
     * Equal only for exactly the same class with matching tId and lPid; hashCode combines the same
     * two fields, so equal requests hash alike.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        
        if (o == null || getClass() != o.getClass())
            return false;
        
        GetMomentHotSearchConfigReq t = (GetMomentHotSearchConfigReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) && 
                JceUtil.equals(this.lPid, t.lPid) 
        );
    }
    
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPid)
        });
    }
    
    /**
     * Returns null if super.clone throws and assertions are disabled.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }
    
    public void setTId(UserId tId)
    {
        this.tId = tId;
    }
    
    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId) 
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Created on the first readFrom call and reused by every later call on any instance.
        if (null == userIdTemplate)
        {
            userIdTemplate = new UserId();
        }
        // The returned UserId replaces tId outright; if tag 0 is absent, tId takes whatever the
        // stream returns in that case.
        this.setTId((UserId)_is.read(userIdTemplate, 0, false));
        
        // The current lPid is passed as the fallback, so on a fresh object an absent tag 1 leaves
        // it at 0.
        this.setLPid(_is.read(this.lPid, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }
    
    @Override
    public int describeContents() 
    {
        return 0; 
    } 

    /**
     * Puts the Jce encoding into the parcel as one byte array and ignores the flag; CREATOR
     * reverses this by decoding into a new request.
     */
    @Override
    public void writeToParcel(Parcel out, int flag) 
    {
        JceOutputStream _os = new JceOutputStream(); 
        this.writeTo(_os); 
        out.writeByteArray(_os.toByteArray()); 
    }

    public static final Parcelable.Creator<GetMomentHotSearchConfigReq> CREATOR = 
            new Parcelable.Creator<GetMomentHotSearchConfigReq>() 
            { 
                @Override
                public GetMomentHotSearchConfigReq createFromParcel(Parcel in) 
                { 
                    return readReqFromParcel(in); 
                } 
                
                @Override
                public GetMomentHotSearchConfigReq[] newArray(int size) 
                { 
                    return newReqArray(size); 
                } 
                
                public GetMomentHotSearchConfigReq readReqFromParcel(Parcel in) 
                { 
                    byte[] _tmpbytes = in.createByteArray(); 
                    JceInputStream _is = new JceInputStream(); 
                    _is.warp(_tmpbytes); 
                    GetMomentHotSearchConfigReq _tmp = new GetMomentHotSearchConfigReq(); 
                    _tmp.readFrom(_is); 
                    return _tmp; 
                } 
                
                public GetMomentHotSearchConfigReq[] newReqArray(int size) 
                { 
                    return new GetMomentHotSearchConfigReq[size]; 
                } 
            }; 
}
