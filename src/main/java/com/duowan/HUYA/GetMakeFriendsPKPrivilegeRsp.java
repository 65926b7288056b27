/*
 * Holds the reply to a PK privilege request: a message string under tag 0 and an int privilege
 * value under tag 1. It has no nested struct, so it needs no static read template. writeTo and
 * readFrom must keep the two tags aligned. The Parcelable methods carry the JCE encoding as one
 * byte array.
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

public class GetMakeFriendsPKPrivilegeRsp extends JceStruct implements Parcelable, Cloneable
{
    
    public String sMessage = "";
    public int iPrivilege = 0;
    
    /**
     * Reapplying the initializers through the setters leaves sMessage empty and iPrivilege 0.
     */
    public GetMakeFriendsPKPrivilegeRsp()
    {
        setSMessage(sMessage);
        setIPrivilege(iPrivilege);
    }
    
    public void setSMessage(String sMessage) 
    { 
        this.sMessage = sMessage;         
    }
    
    public void setIPrivilege(int iPrivilege) 
    { 
        this.iPrivilege = iPrivilege;         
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
        
        GetMakeFriendsPKPrivilegeRsp gmfpkpr = (GetMakeFriendsPKPrivilegeRsp)o;
        // The message and the privilege must both match; comparing an int through JceUtil.equals
        // keeps the style of the other fields.
        return  (JceUtil.equals(this.sMessage, gmfpkpr.sMessage))
             && (JceUtil.equals(this.iPrivilege, gmfpkpr.iPrivilege));
    }
    
    @Override
    public int hashCode()
    {
        // For example, a message hash of 10 and a privilege hash of 2 combine to 31*(31+10)+2 =
        // 1273.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(sMessage), JceUtil.hashCode(iPrivilege) });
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
        // A null message is dropped from the encoding. iPrivilege is written unconditionally, so a
        // value of 0 is still sent.
        if (null != sMessage) 
        {            
            _os.write(sMessage, 0);
        }          
        _os.write(iPrivilege, 1);        
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {        
        // Both reads are non-required. iPrivilege passes its current value as the fallback for
        // when tag 1 is absent.
        setSMessage(_is.readString(0, false));
        setIPrivilege(_is.read(iPrivilege, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    { 
        JceDisplayer _ds = new JceDisplayer(_os, _level); 

        _ds.display(sMessage, "sMessage"); 
        _ds.display(iPrivilege, "iPrivilege");       
    } 
    
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        // Packs this reply's JCE bytes into one parcel array, in the same order CREATOR reads them
        // back.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() 
    {
        return 0;
    }
    
    public static final Parcelable.Creator<GetMakeFriendsPKPrivilegeRsp> CREATOR = new Parcelable.Creator<GetMakeFriendsPKPrivilegeRsp>() 
    {
        @Override
        public GetMakeFriendsPKPrivilegeRsp createFromParcel(Parcel _is) 
        {
            // Loads the array through warp and decodes a new reply with readFrom.
            byte bs[] = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream _os = new com.duowan.taf.jce.JceInputStream();
            _os.warp(bs);
            GetMakeFriendsPKPrivilegeRsp _ref = new GetMakeFriendsPKPrivilegeRsp();
            _ref.readFrom(_os);
            return _ref;
        }
        
        @Override
        public GetMakeFriendsPKPrivilegeRsp[] newArray(int size) 
        {
            return new GetMakeFriendsPKPrivilegeRsp[size];
        }       
    };
}
