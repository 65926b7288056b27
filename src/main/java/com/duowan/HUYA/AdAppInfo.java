/*
 * Holds an app's version and channel strings, encoded for JCE streams on tags 0 and 1, with a
 * matching readFrom, equality, hashing and display. Unlike the parcelable structs, it moves only
 * through JCE streams.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdAppInfo extends JceStruct implements Cloneable
{

    public String version = "";
    public String channel = "";

    /**
     * Starts with both strings empty; the two-argument constructor sets both at once instead.
     */
    public AdAppInfo()
    {
        setVersion("");
        setChannel(channel);
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Delegates to the superclass clone, returning null if CloneNotSupportedException is
            // thrown.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.version, "version");
        localJceDisplayer.display(this.channel, "channel");
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        // Exact class match only, so subclasses never compare equal.
        if (paramObject == null || AdAppInfo.class != paramObject.getClass())
            return false;
        AdAppInfo localAdAppInfo = (AdAppInfo)paramObject;
        if (!JceUtil.equals(this.version, localAdAppInfo.version))
            return false;
        if (!JceUtil.equals(this.channel, localAdAppInfo.channel))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes version and channel, the same fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.version), JceUtil.hashCode(this.channel) });
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Tag 0 is the version and tag 1 the channel, matching writeTo; both reads are marked not
        // required.
        setVersion(paramJceInputStream.readString(0, false));
        setChannel(paramJceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Null strings are skipped, so a null version leaves only tag 1 in the stream.
        if (this.version != null)
            paramJceOutputStream.write(this.version, 0);
        if (this.channel != null)
            paramJceOutputStream.write(this.channel, 1);
    }

	/**
	 * Sets both strings through their setters; null values are accepted and later omitted by
	 * writeTo.
	 */
	public AdAppInfo(String version, String channel) {
		setVersion(version);
		setChannel(channel);
	}
}
