/*
 * Holds the reply to a make-friends PK info request: a message string under tag 0 and a
 * MakeFriendsPKInfo struct under tag 1. writeTo and readFrom share those tag numbers. The
 * Parcelable side wraps the same JCE encoding in a single parcel byte array, so parcel and network
 * use one format. A static MakeFriendsPKInfo instance, shared by all instances, serves as the read
 * template for tPKInfo.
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

public class GetMakeFriendsPKInfoRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Built once, on the first readFrom that needs it, and then shared by every instance.
     */
    static MakeFriendsPKInfo pkInfoCache;
    
    public String sMessage = "";
    public MakeFriendsPKInfo tPKInfo = null;
    
    /**
     * The setters reapply the field initializers, so a new reply starts with an empty message and
     * no PK info.
     */
    public GetMakeFriendsPKInfoRsp()
    {
        setSMessage(sMessage);
        setTPKInfo(tPKInfo);
    }
    
    public void setSMessage(String sMessage) 
    { 
        this.sMessage = sMessage;         
    }
    
    public void setTPKInfo(MakeFriendsPKInfo tPKInfo) 
    { 
        this.tPKInfo = tPKInfo;         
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
        
        GetMakeFriendsPKInfoRsp gmfpkir = (GetMakeFriendsPKInfoRsp)o;
        // The message and PK info are compared with JceUtil.equals on both sides, which keeps
        // equals consistent with hashCode below.
        return  (JceUtil.equals(this.sMessage, gmfpkir.sMessage))
             && (JceUtil.equals(this.tPKInfo, gmfpkir.tPKInfo));
    }
    
    @Override
    public int hashCode()
    {
        // For field hashes a and b the result is 31*(31+a)+b; hashes 2 and 7 give 31*33+7 = 1030.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(sMessage), JceUtil.hashCode(tPKInfo) });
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
        // Null fields are skipped rather than written. The default empty sMessage is not null, so
        // it is still sent under tag 0.
        if (null != sMessage) 
        {            
            _os.write(sMessage, 0);
        }          
        if (null != tPKInfo) 
        {            
            _os.write(tPKInfo, 1);
        }        
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {        
        // Fields are read in tag order 0 then 1, with false as the required flag, so a reply that
        // lacks either tag still decodes.
        setSMessage(_is.readString(0, false));
        if (GetMakeFriendsPKInfoRsp.pkInfoCache == null) {
            GetMakeFriendsPKInfoRsp.pkInfoCache = new MakeFriendsPKInfo();
        }
        setTPKInfo((MakeFriendsPKInfo) _is.read(pkInfoCache, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    { 
        JceDisplayer _ds = new JceDisplayer(_os, _level); 

        _ds.display(sMessage, "sMessage"); 
        _ds.display(tPKInfo, "tPKInfo");       
    } 
    
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        // The parcel carries the JCE bytes as one array, which is the exact form CREATOR expects
        // to read.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() 
    {
        return 0;
    }
    
    public static final Parcelable.Creator<GetMakeFriendsPKInfoRsp> CREATOR = new Parcelable.Creator<GetMakeFriendsPKInfoRsp>() 
    {
        @Override
        public GetMakeFriendsPKInfoRsp createFromParcel(Parcel _is) 
        {
            // The bytes are loaded through warp into a fresh stream, and readFrom fills a new
            // instance from them.
            byte bs[] = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream _os = new com.duowan.taf.jce.JceInputStream();
            _os.warp(bs);
            GetMakeFriendsPKInfoRsp _ref = new GetMakeFriendsPKInfoRsp();
            _ref.readFrom(_os);
            return _ref;
        }
        
        @Override
        public GetMakeFriendsPKInfoRsp[] newArray(int size) 
        {
            return new GetMakeFriendsPKInfoRsp[size];
        }       
    };
}
