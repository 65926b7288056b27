/*
 * Describes one signalling-server endpoint as a JCE struct: an address, a port, a domain and a
 * region label. readFrom and writeTo map these four fields to tags 0 to 3 in the same order. On
 * write, null strings are skipped, while the port is always written.
 */
package com.duowan.CloudGame;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Not Parcelable itself; ChangeProxyInfo carries it inside its own JCE bytes.
 */
public class CloudGameSignalInfo extends JceStruct implements Cloneable
{

    /**
     * 信令服务器地址
     */
    public String sServerIP = "";

    /**
     * 信令服务器端口
     */
    public int iServerPort = 0;

    /**
     * 信令服务器域名
     */
    public String sServerDomain = "";

    /**
     * 信令服务器地区
     */
    public String sLocation = "";

    /**
     * Stores the defaults "", 0, "" and "" again through the setters.
     */
    public CloudGameSignalInfo()
    {
        setSServerIP(this.sServerIP);
        setIServerPort(this.iServerPort);
        setSServerDomain(this.sServerDomain);
        setSLocation(this.sLocation);
    }

    public void setIServerPort(int value)
    {
        this.iServerPort = value;
    }

    public void setSLocation(String value)
    {
        this.sLocation = value;
    }

    public void setSServerDomain(String value)
    {
        this.sServerDomain = value;
    }

    public Object clone()
    {
        Object result = null;

        try
        {
            result = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return result;
    }

    public void setSServerIP(String value)
    {
        this.sServerIP = value;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sServerIP, "sServerIP");
        _os.display(iServerPort, "iServerPort");
        _os.display(sServerDomain, "sServerDomain");
        _os.display(sLocation, "sLocation");
    }

    /**
     * The runtime class must be exactly CloudGameSignalInfo, and then all four fields must match.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;

        Class other = o.getClass();
        if (CloudGameSignalInfo.class != other)
            return false;

        CloudGameSignalInfo other_ = (CloudGameSignalInfo) o;
        return (JceUtil.equals(this.sServerIP, other_.sServerIP))
                && (JceUtil.equals(this.iServerPort, other_.iServerPort))
                && (JceUtil.equals(this.sServerDomain, other_.sServerDomain))
                && (JceUtil.equals(this.sLocation, other_.sLocation));
    }

    /**
     * Hashes the four fields in the same order that equals compares them.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.sServerIP),
                JceUtil.hashCode(this.iServerPort),
                JceUtil.hashCode(this.sServerDomain),
                JceUtil.hashCode(this.sLocation) });
    }

    /**
     * The strings are read by tag alone. The port passes its current value as both the type and
     * the fallback for the optional tag.
     */
    public void readFrom(JceInputStream _is)
    {
        setSServerIP(_is.readString(0, false));
        setIServerPort(_is.read(this.iServerPort, 1, false));
        setSServerDomain(_is.readString(2, false));
        setSLocation(_is.readString(3, false));
    }

    /**
     * A null string field is omitted, so its tag is missing on decode. iServerPort has no null
     * state and is always written at tag 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.sServerIP)
        {
            _os.write(this.sServerIP, 0);
        }

        _os.write(this.iServerPort, 1);

        if (null != this.sServerDomain)
        {
            _os.write(this.sServerDomain, 2);
        }

        if (null != this.sLocation)
        {
            _os.write(this.sLocation, 3);
        }
    }

    /**
     * Stores the arguments as given; a null string is kept and is later skipped by writeTo.
     */
    public CloudGameSignalInfo(String sServerIP, int iServerPort,
            String sServerDomain, String sLocation)
    {
        setSServerIP(sServerIP);
        setIServerPort(iServerPort);
        setSServerDomain(sServerDomain);
        setSLocation(sLocation);
    }
}
