/*
 * Models a request made of an optional UserId and three long values, encoded in the JCE tagged
 * binary format under tags 0 to 3. writeTo and readFrom mirror each other tag for tag. The
 * Parcelable path reuses them: writeToParcel encodes the struct into one byte array, and CREATOR
 * decodes that array back into a new instance, so parcels and JCE streams share one layout. A
 * static UserId template is created lazily on the first read and shared by all instances.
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
 * 贡献度榜单 ContributionRank
 */
public class ContributionRankReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tUserId = null;//用户标识
    public long lTid = 0L;
    public long lSid = 0L;
    public long lPid = 0L;
    
    /**
     * Runs each field's declared default through its setter, so a new instance starts with a null
     * tUserId and all three longs at zero.
     */
    public ContributionRankReq()
    {
        setTUserId(this.tUserId);
        setLTid(this.lTid);
        setLSid(this.lSid);
        setLPid(this.lPid);
    }
    
    public void setTUserId(UserId tUserId)
    {
        this.tUserId = tUserId;
    }
    
    public void setLTid(long lTid)
    {
        this.lTid = lTid;
    }
    
    public void setLSid(long lSid)
    {
        this.lSid = lSid;
    }
    
    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj ) return true;
        // Because of the getClass comparison, an instance of a subclass is never equal to this
        // class, even when its fields match.
        if ( null == obj || getClass() != obj.getClass() ) return false;
        ContributionRankReq other = (ContributionRankReq) obj;
        return (JceUtil.equals(this.tUserId, other.tUserId)) && (JceUtil.equals(this.lTid, other.lTid)) && (JceUtil.equals(this.lSid, other.lSid)) && (JceUtil.equals(this.lPid, other.lPid));
    }
    
    @Override
    public int hashCode()
    {
        // Folds the four per-field hashes into one array hash. It covers exactly the fields that
        // equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tUserId), JceUtil.hashCode(lTid), JceUtil.hashCode(lSid), JceUtil.hashCode(lPid),});
    }
    
    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return null;
    }
    
    @Override
    public void writeTo(JceOutputStream os)
    {
        // A null tUserId is left out of the stream entirely, so a reader sees tag 0 as absent.
        if ( null != this.tUserId)
        {
            os.write(this.tUserId, 0);
        }
        os.write(this.lTid, 1);
        os.write(this.lSid, 2);
        os.write(this.lPid, 3);
    }
    
    /**
     * Template handed to the reader so it knows which struct type to decode at tag 0; it is shared
     * across instances.
     */
    static UserId defaultUserId = null;
    
    @Override
    public void readFrom(JceInputStream is)
    {
        if ( null == defaultUserId )
        {
            defaultUserId = new UserId();
        }
        // All four tags are read as optional. For each long, the current field value is passed as
        // the fallback, so a missing tag keeps the zero default.
        setTUserId((UserId) is.read(defaultUserId, 0, false));
        setLTid(is.read(this.lTid, 1, false));
        setLSid(is.read(this.lSid, 2, false));
        setLPid(is.read(this.lPid, 3, false));
    }
    
    @Override
    public void display(StringBuilder sb, int indentLevel)
    {
        JceDisplayer _out = new JceDisplayer(sb, indentLevel);
        _out.display(this.tUserId, "tUserId");
        _out.display(this.lTid, "lTid");
        _out.display(this.lSid, "lSid");
        _out.display(this.lPid, "lPid");
    }
    
    public static final Creator<ContributionRankReq> CREATOR = new Creator<ContributionRankReq>() {
        @Override
        public ContributionRankReq createFromParcel(Parcel _in)
        {
            return createFromParcelData(_in);
        }
        
        @Override
        public ContributionRankReq[] newArray(int size)
        {
            return newArrayOf(size);
        }
        
        public ContributionRankReq createFromParcelData(Parcel _in)
        {
            // Expects exactly the bytes written by writeToParcel, and decodes them through
            // readFrom into a fresh instance.
            byte[] _data = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ContributionRankReq _t = new ContributionRankReq();
            _t.readFrom(_is);
            return _t;
        }
        
        public ContributionRankReq[] newArrayOf(int size)
        {
            return new ContributionRankReq[size];
        }
    };
    
    /**
     * The parcel carries only the JCE encoding from writeTo, wrapped as a single byte array. Any
     * tag change must keep writeTo and readFrom in step.
     */
    public void writeToParcel(Parcel _out, int _flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _out.writeByteArray(_data);
    }
    
    public int describeContents()
    {
        return 0;
    }
}
