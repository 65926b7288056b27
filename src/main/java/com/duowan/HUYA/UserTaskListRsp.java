/*
 * Holds the list of UserTaskInfo records returned for a task-list request and encodes it as one
 * JCE list under tag 0, with Parcel support that wraps those JCE bytes. Decoding relies on a
 * static prototype list, built lazily on the first readFrom, whose single default UserTaskInfo
 * tells the stream which element type to read. Each element is therefore decoded through
 * UserTaskInfo's own readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 任务列表响应
 */
public class UserTaskListRsp extends JceStruct
        implements Parcelable, Cloneable
{
    /** 任务列表 */
    static ArrayList<UserTaskInfo> defaultVTasks;
    public ArrayList<UserTaskInfo> vTasks = null;

    public void setVTasks(ArrayList<UserTaskInfo> vTasks_)
    {
        this.vTasks = vTasks_;
    }
    public UserTaskListRsp()
    {
        // vTasks stays null until it is set or decoded, so callers must check it before iterating.
        setVTasks( this.vTasks );
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        UserTaskListRsp t = (UserTaskListRsp) o;
        return (
                JceUtil.equals(this.vTasks, t.vTasks)
        );
    }

    public int hashCode()
    {
        int ret = 0;
        try
        {
            // With a single-element array, Arrays.hashCode gives 31 plus the list hash.
            int[] value = { JceUtil.hashCode(this.vTasks) };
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
        // A null list is left out entirely, so a reader sees the same thing as when tag 0 was
        // never sent.
        if (null != this.vTasks)
        {
            _os.write(this.vTasks, 0);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        // The prototype element is a default-constructed UserTaskInfo, shared across every decode;
        // only its type matters to the stream.
        if (null == defaultVTasks)
        {
            defaultVTasks = new ArrayList<UserTaskInfo>();
            UserTaskInfo defaultInfo = new UserTaskInfo();
            defaultVTasks.add(defaultInfo);
        }
        // Unchecked cast from the stream's Object result to the list type fixed by the prototype.
        setVTasks((ArrayList<UserTaskInfo>) _is.read(defaultVTasks, 0, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vTasks, "vTasks");
    }
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public int describeContents()
    {
        return 0;
    }
    public static final Parcelable.Creator<UserTaskListRsp> CREATOR = new Parcelable.Creator<UserTaskListRsp>()
    {
        public UserTaskListRsp createFromParcel(Parcel parcel)
        {
            return parseParcel(parcel);
        }
        public UserTaskListRsp parseParcel(Parcel parcel)
        {
            // Reads the single byte array that writeToParcel stored and decodes it into a fresh
            // instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            UserTaskListRsp _var = new UserTaskListRsp();
            _var.readFrom(_is);
            return _var;
        }
        public UserTaskListRsp[] newArray(int size)
        {
            return newArrayOf(size);
        }
        public UserTaskListRsp[] newArrayOf(int size)
        {
            return new UserTaskListRsp[size];
        }
    };
}
