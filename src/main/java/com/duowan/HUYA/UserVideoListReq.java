/*
 * Carries a video-list request made of an optional user identifier and a page number, encoded as
 * JCE tags 0 and 1 and passed across Android Parcels as those JCE bytes. writeToParcel encodes via
 * writeTo, and CREATOR decodes a fresh instance via readFrom. readFrom lazily creates a shared
 * UserId prototype that tells the stream what struct to read for tag 0.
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
 * 视频列表请求
 */
public class UserVideoListReq extends JceStruct
        implements Parcelable, Cloneable
{
    /** 用户ID */
    static UserId defaultTId;
    public UserId tId = null;

    /** 页数 */
    public int iPage = 0;

    public void setTId(UserId tId_)
    {
        this.tId = tId_;
    }
    public void setIPage(int iPage_)
    {
        this.iPage = iPage_;
    }
    public UserVideoListReq()
    {
        // The setters receive the field initializers, so a new request has no user ID and page 0.
        setTId( this.tId );
        setIPage( this.iPage );
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        UserVideoListReq t = (UserVideoListReq) o;
        return (
                JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iPage, t.iPage)
        );
    }

    public int hashCode()
    {
        int ret = 0;
        try
        {
            // Arrays.hashCode folds the two hashes as 31 * (31 + hash(tId)) + hash(iPage).
            int[] value = { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage) };
            ret = Arrays.hashCode(value);
        }
        catch (Exception e)
        {
            assert false;
        }
        return ret;
    }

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

    public void writeTo(JceOutputStream _os)
    {
        // iPage is written even when tId is null, so a page-only request still produces tag 1.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.iPage, 1);
    }
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultTId)
        {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        // If tag 1 is absent, iPage keeps its current value, which is 0 on a freshly constructed
        // instance.
        setIPage(_is.read(this.iPage, 1, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPage, "iPage");
    }
    public void writeToParcel(Parcel parcel, int flags)
    {
        // flags is ignored, and the parcel receives one length-prefixed byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public int describeContents()
    {
        return 0;
    }
    public static final Parcelable.Creator<UserVideoListReq> CREATOR = new Parcelable.Creator<UserVideoListReq>()
    {
        public UserVideoListReq createFromParcel(Parcel parcel)
        {
            return parseParcel(parcel);
        }
        public UserVideoListReq parseParcel(Parcel parcel)
        {
            // Mirrors writeToParcel: the array is wrapped in a JCE stream and decoded into a new
            // default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            UserVideoListReq _var = new UserVideoListReq();
            _var.readFrom(_is);
            return _var;
        }
        public UserVideoListReq[] newArray(int size)
        {
            return newArrayOf(size);
        }
        public UserVideoListReq[] newArrayOf(int size)
        {
            return new UserVideoListReq[size];
        }
    };
}
