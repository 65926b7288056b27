/*
 * Holds the reply to a match playback request: a URL, a CDN string, width and height, a float
 * duration, an end time and a list of MatchPlaybackPoint entries, under JCE tags 0 to 6. writeTo
 * and readFrom must keep those tags in step. equals, hashCode and display cover the same seven
 * fields. The static pointsCache is a one-element list that the stream uses when decoding vPoint.
 * The class is not Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMatchPlaybackInfoRsp extends JceStruct implements Cloneable
{
    /**
     * Created on the first readFrom and shared by all instances.
     */
    static ArrayList<MatchPlaybackPoint> pointsCache;
    
    public String sUrl = "";
    public String sCdn = "";
    public int iWidth = 0;
    public int iHeight = 0;
    public float fDuration = 0.0f;
    public long lEndTime = 0L;
    public ArrayList<MatchPlaybackPoint> vPoint = null;
    
    /**
     * The setters reapply the initializers: empty strings, zero numbers and a null vPoint.
     */
    public GetMatchPlaybackInfoRsp()
    {
        setSUrl(sUrl);
        setSCdn(sCdn);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setFDuration(fDuration);
        setLEndTime(lEndTime);
        setVPoint(vPoint);
    }
    
    public void setSUrl(String sUrl) 
    { 
        this.sUrl = sUrl;         
    }
    
    public void setSCdn(String sCdn) 
    { 
        this.sCdn = sCdn;         
    }
    
    public void setIWidth(int iWidth) 
    { 
        this.iWidth = iWidth;         
    }
    
    public void setIHeight(int iHeight) 
    { 
        this.iHeight = iHeight;         
    }
    
    public void setFDuration(float fDuration) 
    { 
        this.fDuration = fDuration;         
    }
    
    public void setLEndTime(long lEndTime) 
    { 
        this.lEndTime = lEndTime;         
    }
    
    public void setVPoint(ArrayList<MatchPlaybackPoint> vPoint) 
    { 
        this.vPoint = vPoint;         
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
        
        GetMatchPlaybackInfoRsp gmpir = (GetMatchPlaybackInfoRsp)o;
        // vPoint is compared through JceUtil.equals along with the scalar fields, so two replies
        // with different point lists are unequal.
        return  (JceUtil.equals(this.sUrl, gmpir.sUrl))
             && (JceUtil.equals(this.sCdn, gmpir.sCdn))
             && (JceUtil.equals(this.iWidth, gmpir.iWidth))
             && (JceUtil.equals(this.iHeight, gmpir.iHeight))
             && (JceUtil.equals(this.fDuration, gmpir.fDuration))
             && (JceUtil.equals(this.lEndTime, gmpir.lEndTime))
             && (JceUtil.equals(this.vPoint, gmpir.vPoint));
    }
    
    @Override
    public int hashCode()
    {
        // Seven field hashes are folded by Arrays.hashCode; for two fields alone, hashes 1 and 1
        // would give 31*32+1 = 993.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(sUrl),
                JceUtil.hashCode(sCdn),
                JceUtil.hashCode(iWidth),
                JceUtil.hashCode(iHeight),
                JceUtil.hashCode(fDuration),
                JceUtil.hashCode(lEndTime),
                JceUtil.hashCode(vPoint) });
    }
    
    @Override
    public Object clone() 
    {
        Object o = null;
        try{ o = super.clone(); } catch(CloneNotSupportedException e) { assert(false); }        
        return o; 
    }
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // sUrl, sCdn and vPoint are omitted when null. The four numeric fields are always written,
        // so a reader always finds tags 2 to 5 in this encoding.
        if (null != sUrl) 
        {            
            _os.write(sUrl, 0);
        }          
        if (null != sCdn) 
        {            
            _os.write(sCdn, 1);
        }          
        _os.write(iWidth, 2);        
        _os.write(iHeight, 3);        
        _os.write(fDuration, 4);        
        _os.write(lEndTime, 5);        
        if (null != vPoint) 
        {            
            _os.write(vPoint, 6);
        }        
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {        
        // The strings are read by tag alone, while each numeric read passes its field's current
        // value as the fallback for a missing tag.
        setSUrl(_is.readString(0, false));
        setSCdn(_is.readString(1, false));
        setIWidth(_is.read(iWidth, 2, false));
        setIHeight(_is.read(iHeight, 3, false));
        setFDuration(_is.read(fDuration, 4, false));
        setLEndTime(_is.read(lEndTime, 5, false));
        // Built only once. Nothing in this class adds to or removes from the list after this
        // block.
        if (GetMatchPlaybackInfoRsp.pointsCache == null) {
            // a sample element tells the stream which element type to read
            GetMatchPlaybackInfoRsp.pointsCache = new ArrayList<MatchPlaybackPoint>();
            MatchPlaybackPoint _o = new MatchPlaybackPoint();
            GetMatchPlaybackInfoRsp.pointsCache.add(_o);
        }
        // The returned Object is cast to the list type without a check, relying on the stream to
        // decode tag 6 as a list.
        setVPoint( (ArrayList<MatchPlaybackPoint>) _is.read(pointsCache, 6, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    { 
        // Each field is printed under its name, in the order of the tags, starting at indentation
        // _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level); 

        _ds.display(sUrl, "sUrl"); 
        _ds.display(sCdn, "sCdn"); 
        _ds.display(iWidth, "iWidth"); 
        _ds.display(iHeight, "iHeight"); 
        _ds.display(fDuration, "fDuration"); 
        _ds.display(lEndTime, "lEndTime"); 
        _ds.display(vPoint, "vPoint");       
    } 
}
