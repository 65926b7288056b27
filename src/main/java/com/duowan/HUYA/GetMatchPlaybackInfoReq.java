/*
 * Describes a request for match playback data: a user, an lPid, a start time, a duration type, a
 * stream name, a bitrate and two int flags, carried as JCE tags 0 to 7 in field order. writeTo,
 * readFrom, equals, hashCode and display all walk the same eight fields. Adding a field means
 * updating every one of them with a new, unused tag. Unlike the PK classes, this one is not
 * Parcelable and travels only through the JCE streams. The static userIdCache is the shared
 * template for reading tId.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMatchPlaybackInfoReq extends JceStruct implements Cloneable
{
    /**
     * Built on the first readFrom and then reused across all instances.
     */
    static UserId userIdCache;
    
    public UserId tId = null;
    public long lPid = 0L;
    public long lStartTime = 0L;
    public int iDurationType = 0;
    public String sStreamName = "";
    public int iBitrate = 0;
    public int iNeedDotInfo = 0;
    public int iFreeFlag = 0;
    
    /**
     * Every setter gets its field's own initializer, so a new request has tId null, sStreamName
     * empty and every number 0.
     */
    public GetMatchPlaybackInfoReq()
    {
        setTId(tId);
        setLPid(lPid);
        setLStartTime(lStartTime);
        setIDurationType(iDurationType);
        setSStreamName(sStreamName);
        setIBitrate(iBitrate);
        setINeedDotInfo(iNeedDotInfo);
        setIFreeFlag(iFreeFlag);
    }
    
    public void setTId(UserId tId) 
    { 
        this.tId = tId;         
    }
    
    public void setLPid(long lPid) 
    { 
        this.lPid = lPid;         
    }
    
    public void setLStartTime(long lStartTime) 
    { 
        this.lStartTime = lStartTime;         
    }
    
    public void setIDurationType(int iDurationType) 
    { 
        this.iDurationType = iDurationType;         
    }
    
    public void setSStreamName(String sStreamName) 
    { 
        this.sStreamName = sStreamName;         
    }
    
    public void setIBitrate(int iBitrate) 
    { 
        this.iBitrate = iBitrate;         
    }
    
    public void setINeedDotInfo(int iNeedDotInfo) 
    { 
        this.iNeedDotInfo = iNeedDotInfo;         
    }
    
    public void setIFreeFlag(int iFreeFlag) 
    { 
        this.iFreeFlag = iFreeFlag;         
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        
        GetMatchPlaybackInfoReq gmpir = (GetMatchPlaybackInfoReq)o;
        // The eight fields are compared with JceUtil.equals; the && chain stops at the first field
        // that differs.
        return  (JceUtil.equals(this.tId, gmpir.tId))
             && (JceUtil.equals(this.lPid, gmpir.lPid))
             && (JceUtil.equals(this.lStartTime, gmpir.lStartTime))
             && (JceUtil.equals(this.iDurationType, gmpir.iDurationType))
             && (JceUtil.equals(this.sStreamName, gmpir.sStreamName))
             && (JceUtil.equals(this.iBitrate, gmpir.iBitrate))
             && (JceUtil.equals(this.iNeedDotInfo, gmpir.iNeedDotInfo))
             && (JceUtil.equals(this.iFreeFlag, gmpir.iFreeFlag));
    }
    
    @Override
    public int hashCode()
    {
        // Eight field hashes are folded with Arrays.hashCode, each step multiplying by 31 before
        // adding the next, so the same fields in the same order always give the same hash.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(lStartTime),
                JceUtil.hashCode(iDurationType),
                JceUtil.hashCode(sStreamName),
                JceUtil.hashCode(iBitrate),
                JceUtil.hashCode(iNeedDotInfo),
                JceUtil.hashCode(iFreeFlag) });
    }
    
    @Override
    public Object clone() 
    {
        Object o = null;
        // The assert fires only when assertions are on; otherwise a failed super.clone returns
        // null.
        try{ o = super.clone(); } catch(CloneNotSupportedException e) { assert(false); }        
        return o; 
    }
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // Only the two reference fields, tId and sStreamName, are skipped when null. All six
        // numeric fields are always written, even at 0.
        if (null != tId) 
        {            
            _os.write(tId, 0);
        }          
        _os.write(lPid, 1);        
        _os.write(lStartTime, 2);        
        _os.write(iDurationType, 3);        
        if (null != sStreamName) 
        {            
            _os.write(sStreamName, 4);
        }          
        _os.write(iBitrate, 5);        
        _os.write(iNeedDotInfo, 6);        
        _os.write(iFreeFlag, 7);        
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {        
        // The template must exist before the tag-0 read, so it is created first if needed.
        if (GetMatchPlaybackInfoReq.userIdCache == null) {
            GetMatchPlaybackInfoReq.userIdCache = new UserId();
        }
        setTId((UserId) _is.read(userIdCache, 0, false));
        // Each numeric read passes the field's current value and false, so an absent tag leaves
        // the value given as the fallback.
        setLPid(_is.read(lPid, 1, false));
        setLStartTime(_is.read(lStartTime, 2, false));
        setIDurationType(_is.read(iDurationType, 3, false));
        // sStreamName has no fallback argument; it is read by tag alone.
        setSStreamName(_is.readString(4, false));
        setIBitrate(_is.read(iBitrate, 5, false));
        setINeedDotInfo(_is.read(iNeedDotInfo, 6, false));
        setIFreeFlag(_is.read(iFreeFlag, 7, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    { 
        // Writes each field with its name into _os at indentation _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level); 

        _ds.display(tId, "tId"); 
        _ds.display(lPid, "lPid"); 
        _ds.display(lStartTime, "lStartTime"); 
        _ds.display(iDurationType, "iDurationType"); 
        _ds.display(sStreamName, "sStreamName"); 
        _ds.display(iBitrate, "iBitrate"); 
        _ds.display(iNeedDotInfo, "iNeedDotInfo"); 
        _ds.display(iFreeFlag, "iFreeFlag");       
    } 
}
