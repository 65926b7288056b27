/*
 * Carries a request to report a moment: a user record, a moment id, a video id and a reason text.
 * writeTo and readFrom map these fields to JCE tags 0 to 3. The Android Parcel path stores that
 * same JCE encoding as a single byte array. A tag change must therefore be made in both methods
 * together, and equals, hashCode and display should cover the same four fields.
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
 * 请求格式
 */
public class ReportMomentReq extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Created on the first readFrom call and then shared by every instance as the UserId argument
     * handed to the stream read for tag 0.
     */
    static UserId cachedUserId;
    /**
     * 用户信息
     */
    public UserId tId;
    /**
     * 动态ID
     */
    public long lMomId;
    /**
     * 视频ID
     */
    public long lVid;
    /**
     * 被举报理由文本内容
     */
    public String sReason;
    
    /**
     * Starts with a null user, zero ids and an empty reason, and the setters then store the same
     * values again. The class is not final, so an overriding setter would run during construction.
     */
    public ReportMomentReq()
    {
        tId = null;
        lMomId = 0L;
        lVid = 0L;
        sReason = "";
        setTId(tId);
        setLMomId(lMomId);
        setLVid(lVid);
        setSReason(sReason);
    }
    
    public void setTId(UserId tId)
    {
        this.tId = tId;
    }
    
    public void setLMomId(long lMomId)
    {
        this.lMomId = lMomId;
    }
    
    public void setLVid(long lVid)
    {
        this.lVid = lVid;
    }
    
    public void setSReason(String sReason)
    {
        this.sReason = sReason;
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
        // Each field is compared through JceUtil, including the nested UserId. The getClass check
        // above keeps a subclass instance from ever equalling this one.
        ReportMomentReq t = (ReportMomentReq)o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lMomId, t.lMomId) && JceUtil.equals(lVid, t.lVid) && JceUtil.equals(sReason, t.sReason));
    }
    
    public int hashCode()
    {
        // Hashes the same four fields that equals compares, so equal requests give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lMomId), JceUtil.hashCode(lVid), JceUtil.hashCode(sReason)});
    }
    
    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so the clone and the original share one UserId
            // object. The catch is not reached because the class implements Cloneable.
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
        // A null user or reason is left out of the stream, while both ids are always written, even
        // when zero.
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        _os.write(lMomId, 1);
        _os.write(lVid, 2);
        if (sReason != null)
        {
            _os.write(sReason, 3);
        }
    }
    
    public void readFrom(JceInputStream _is)
    {
        if (cachedUserId == null)
        {
            cachedUserId = new UserId();
        }
        setTId((UserId)_is.read(cachedUserId, 0, false));
        
        // The current field value is passed as the fallback, so a freshly built request reading a
        // stream without tag 1 keeps 0.
        setLMomId(_is.read(lMomId, 1, false));
        
        setLVid(_is.read(lVid, 2, false));
        
        setSReason(_is.readString(3, false));
    }
    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lMomId, "lMomId");
        _ds.display(lVid, "lVid");
        _ds.display(sReason, "sReason");
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public static final Parcelable.Creator<ReportMomentReq> CREATOR = new Parcelable.Creator<ReportMomentReq>()
    {
        public ReportMomentReq createFromParcel(Parcel _in)
        {
            return readItem(_in);
        }
        
        public ReportMomentReq readItem(Parcel _in)
        {
            byte[] bytes = _in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ReportMomentReq myClass = new ReportMomentReq();
            myClass.readFrom(jceinputstream);
            return myClass;
        }
        
        @Override
        public ReportMomentReq[] newArray(int _size)
        {
            return createArray(_size);
        }
        
        public ReportMomentReq[] createArray(int _size)
        {
            return new ReportMomentReq[_size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        dest.writeByteArray(jceoutputstream.toByteArray());
        
    }
}
