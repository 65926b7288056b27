/*
 * Carries a single optional user identifier as a task-list request, encoded under JCE tag 0 and
 * passed across Android Parcels as those JCE bytes. writeToParcel encodes through writeTo, and
 * CREATOR decodes a new instance through readFrom, which lazily builds a shared UserId prototype
 * on first use.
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
 * 任务列表请求
 */
public class UserTaskListReq extends JceStruct
        implements Parcelable, Cloneable
{
    /** 用户ID */
    static UserId defaultTId;
    public UserId tId = null;

    public void setTId(UserId tId_)
    {
        this.tId = tId_;
    }
    public UserTaskListReq()
    {
        // Passes tId its own null initializer, so a new request starts with no user ID.
        setTId( this.tId );
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        UserTaskListReq t = (UserTaskListReq) o;
        return (
                JceUtil.equals(this.tId, t.tId)
        );
    }

    public int hashCode()
    {
        int ret = 0;
        try
        {
            // With a single-element array, Arrays.hashCode gives 31 plus the tId hash.
            int[] value = { JceUtil.hashCode(this.tId) };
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
        // A null tId writes nothing at all, giving an empty JCE payload.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        // Created once per class and reused on every decode. It only tells the stream which struct
        // type to decode for tag 0, and that tag is read as optional.
        if (null == defaultTId)
        {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Wraps the JCE encoding in one byte array, which parseParcel later reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public int describeContents()
    {
        return 0;
    }
    public static final Parcelable.Creator<UserTaskListReq> CREATOR = new Parcelable.Creator<UserTaskListReq>()
    {
        public UserTaskListReq createFromParcel(Parcel parcel)
        {
            return parseParcel(parcel);
        }
        public UserTaskListReq parseParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            UserTaskListReq _var = new UserTaskListReq();
            _var.readFrom(_is);
            return _var;
        }
        public UserTaskListReq[] newArray(int size)
        {
            return newArrayOf(size);
        }
        public UserTaskListReq[] newArrayOf(int size)
        {
            return new UserTaskListReq[size];
        }
    };
}
