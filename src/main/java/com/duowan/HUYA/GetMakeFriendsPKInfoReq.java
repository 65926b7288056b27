/*
 * Carries a request for make-friends PK info, made of a UserId and an lPid, encoded as JCE fields
 * with tags 0 and 1. writeTo and readFrom define that layout and must agree on the tag numbers.
 * The Parcelable methods reuse the same layout by packing the whole JCE encoding into one parcel
 * byte array. The static userIdCache is shared by every instance and is only handed to the stream
 * as the template for reading tId.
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

public class GetMakeFriendsPKInfoReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Created lazily on the first readFrom and then reused by every instance of this class.
     */
    static UserId userIdCache;
    
    public UserId tId = null;
    public long lPid = 0L;
    
    /**
     * Each setter receives the field's own initial value, so a new object holds tId null and lPid
     * 0.
     */
    public GetMakeFriendsPKInfoReq()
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
        
        GetMakeFriendsPKInfoReq gmfpkir = (GetMakeFriendsPKInfoReq)o;
        return  (JceUtil.equals(this.tId, gmfpkir.tId))
             && (JceUtil.equals(this.lPid, gmfpkir.lPid));
    }
    
    @Override
    public int hashCode()
    {
        // Arrays.hashCode folds the two field hashes as 31*(31+a)+b; for example, hashes 3 and 5
        // give 1059. It uses the same two fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(lPid) });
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
        // A null tId is left out, so a reader finds tag 0 absent. lPid is always written, even
        // when it is 0.
        if (null != tId) 
        {            
            _os.write(tId, 0);
        }          
        _os.write(lPid, 1);        
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {        
        if (GetMakeFriendsPKInfoReq.userIdCache == null) {
            GetMakeFriendsPKInfoReq.userIdCache = new UserId();
        }
        // Both reads pass false as the required flag, so a missing tag does not stop decoding. The
        // current lPid is passed in as the value to fall back on.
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
        // The JCE bytes go into the parcel as one array, which createFromParcel reads back with
        // createByteArray.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    @Override
    public int describeContents() 
    {
        return 0;
    }
    
    public static final Parcelable.Creator<GetMakeFriendsPKInfoReq> CREATOR = new Parcelable.Creator<GetMakeFriendsPKInfoReq>() 
    {
        @Override
        public GetMakeFriendsPKInfoReq createFromParcel(Parcel _is) 
        {
            // Reverses writeToParcel: the array is loaded into a JCE stream through warp, and
            // readFrom decodes it into a new instance.
            byte bs[] = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream _os = new com.duowan.taf.jce.JceInputStream();
            _os.warp(bs);
            GetMakeFriendsPKInfoReq _ref = new GetMakeFriendsPKInfoReq();
            _ref.readFrom(_os);
            return _ref;
        }
        
        @Override
        public GetMakeFriendsPKInfoReq[] newArray(int size) 
        {
            return new GetMakeFriendsPKInfoReq[size];
        }       
    };    
}
