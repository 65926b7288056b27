/*
 * Requests make-friends PK privilege data for a UserId and an lPid, sent as JCE tags 0 and 1. It
 * has the same layout as the PK info request: writeTo and readFrom pair up by tag. The Parcelable
 * methods move the encoded bytes as one array. A class-wide UserId held in userIdCache is passed
 * to every read of tId.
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

public class GetMakeFriendsPKPrivilegeReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Shared by all instances and created only the first time readFrom runs.
     */
    static UserId userIdCache;
    
    public UserId tId = null;
    public long lPid = 0L;
    
    /**
     * The setters receive the initializers' values, leaving tId null and lPid 0 until a caller
     * sets them.
     */
    public GetMakeFriendsPKPrivilegeReq()
    {
        setTId(tId);
        setLPid(lPid);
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
        
        GetMakeFriendsPKPrivilegeReq gmfpkpr = (GetMakeFriendsPKPrivilegeReq)o;
        // Two requests are equal only when both tId and lPid match under JceUtil.equals.
        return  (JceUtil.equals(this.tId, gmfpkpr.tId))
             && (JceUtil.equals(this.lPid, gmfpkpr.lPid));
    }
    
    @Override
    public int hashCode()
    {
        // With tId hashing to 1 and lPid to 4, Arrays.hashCode gives 31*(31+1)+4 = 996.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(lPid) });
    }
    
    @Override
    public Object clone() 
    {
        Object o = null;
        // If super.clone threw, the assert fires only when assertions are enabled; otherwise the
        // method returns null.
        try{ o = super.clone(); } catch(CloneNotSupportedException e) { assert(false); }        
        return o; 
    }
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // Only tId can be left out; lPid always goes under tag 1.
        if (null != tId) 
        {            
            _os.write(tId, 0);
        }          
        _os.write(lPid, 1);        
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {        
        if (GetMakeFriendsPKPrivilegeReq.userIdCache == null) {
            GetMakeFriendsPKPrivilegeReq.userIdCache = new UserId();
        }
        // The reads are non-required, so an encoding without tag 0 or tag 1 still completes.
        // lPid's current value is given as the fallback.
        setTId((UserId) _is.read(userIdCache, 0, false));
        setLPid(_is.read(lPid, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    { 
        JceDisplayer _ds = new JceDisplayer(_os, _level); 

        _ds.display(tId, "tId"); 
        _ds.display(lPid, "lPid");       
    } 
    
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        // writeTo runs against a fresh stream, so the parcel holds exactly this object's encoding.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() 
    {
        return 0;
    }
    
    public static final Parcelable.Creator<GetMakeFriendsPKPrivilegeReq> CREATOR = new Parcelable.Creator<GetMakeFriendsPKPrivilegeReq>() 
    {
        @Override
        public GetMakeFriendsPKPrivilegeReq createFromParcel(Parcel _is) 
        {
            // createByteArray must read the single array that writeToParcel wrote, and in the same
            // order.
            byte bs[] = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream _os = new com.duowan.taf.jce.JceInputStream();
            _os.warp(bs);
            GetMakeFriendsPKPrivilegeReq _ref = new GetMakeFriendsPKPrivilegeReq();
            _ref.readFrom(_os);
            return _ref;
        }
        
        @Override
        public GetMakeFriendsPKPrivilegeReq[] newArray(int size) 
        {
            return new GetMakeFriendsPKPrivilegeReq[size];
        }       
    };    
}
