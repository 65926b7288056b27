/*
 * Carries a request to connect to a cloud game host: a UserId, an app id, startup arguments and a
 * proxy IP, encoded as a JCE struct on tags 0 to 3. It is written by writeTo and read back by
 * readFrom in the same tag order, and equals and hashCode both use all four fields. It crosses an
 * Android Parcel by wrapping its JCE bytes in one byte array. readFrom relies on the static
 * defaultTId, which it creates on first use and then shares with every later decode.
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

public class ConnectCloudGameHostReq extends JceStruct implements Cloneable, Parcelable
{

    /**
     * Starts null, so a default-constructed request writes no tag 0 until a UserId is set.
     */
    public UserId tId = null;

    public String sAppId = "";

    public String sStartupArgs = "";

    public String sProxyIp = "";

    public void setSProxyIp(String sProxyIp)
    {
        this.sProxyIp = sProxyIp;
    }

    public void setSStartupArgs(String sStartupArgs)
    {
        this.sStartupArgs = sStartupArgs;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone and the original share the same UserId object, so changing
            // it through one is visible through the other.
            o = (ConnectCloudGameHostReq) super.clone();
        }
        catch (CloneNotSupportedException ignore)
        {
            ;
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.tId, "tId");
        _os_.display(this.sAppId, "sAppId");
        _os_.display(this.sStartupArgs, "sStartupArgs");
        _os_.display(this.sProxyIp, "sProxyIp");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;

        if (ConnectCloudGameHostReq.class != o.getClass())
            return false;

        ConnectCloudGameHostReq t = (ConnectCloudGameHostReq) o;
        // Compares all four fields through JceUtil.equals, which lets two requests whose matching
        // fields are both null still compare equal.
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.sAppId, t.sAppId))
                && (JceUtil.equals(this.sStartupArgs, t.sStartupArgs))
                && (JceUtil.equals(this.sProxyIp, t.sProxyIp));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields in tag order, which keeps the hash consistent with equals.
        int[] args = {JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sAppId),
                JceUtil.hashCode(this.sStartupArgs),
                JceUtil.hashCode(this.sProxyIp)};
        return Arrays.hashCode(args);
    }

    /**
     * Prototype UserId passed to the stream when tag 0 is read; it is static, so every instance of
     * this class uses the same object.
     */
    static public UserId defaultTId;

    @Override
    public void readFrom(JceInputStream _is_)
    {
        // Built on the first decode only; every later readFrom passes the same object.
        if (defaultTId == null)
        {
            defaultTId = new UserId();
        }
        // The cast to UserId expects the stream to return an object of the prototype's type for
        // tag 0.
        this.setTId((UserId) _is_.read(defaultTId, 0, false));
        this.setSAppId(_is_.readString(1, false));
        this.setSStartupArgs(_is_.readString(2, false));
        this.setSProxyIp(_is_.readString(3, false));
    }

    public void setSAppId(String sAppId)
    {
        this.sAppId = sAppId;
    }

    @Override
    public void writeTo(JceOutputStream _os_)
    {
        // Each null field is skipped, which leaves its tag out of the bytes; readFrom accepts such
        // gaps because none of its reads is required.
        if (null != this.tId)
        {
            _os_.write(this.tId, 0);
        }
        if (null != this.sAppId)
        {
            _os_.write(this.sAppId, 1);
        }
        if (null != this.sStartupArgs)
        {
            _os_.write(this.sStartupArgs, 2);
        }
        if (null != this.sProxyIp)
        {
            _os_.write(this.sProxyIp, 3);
        }
    }


    /**
     * Stores the four arguments as given; any null is kept and later left out of the encoding.
     */
    public ConnectCloudGameHostReq(UserId tId, String sAppId, String sStartupArgs, String sProxyIp)
    {
        this.setTId(tId);
        this.setSAppId(sAppId);
        this.setSStartupArgs(sStartupArgs);
        this.setSProxyIp(sProxyIp);
    }

    /**
     * Leaves tId null and the three strings empty.
     */
    public ConnectCloudGameHostReq()
    {
        this.setTId(tId);
        this.setSAppId(sAppId);
        this.setSStartupArgs(sStartupArgs);
        this.setSProxyIp(sProxyIp);
    }

    public static final Creator<ConnectCloudGameHostReq> CREATOR = new Creator<ConnectCloudGameHostReq>()
    {
        @Override
        public ConnectCloudGameHostReq createFromParcel(final Parcel source)
        {
            // Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and
            // decodes it into a new request.
            byte[] mData = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mData);
            ConnectCloudGameHostReq result = new ConnectCloudGameHostReq();
            result.readFrom(jis);
            return result;
        }
        @Override
        public ConnectCloudGameHostReq[] newArray(final int size)
        {
            return new ConnectCloudGameHostReq[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel flags are not used; the full JCE encoding is written as one byte array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
