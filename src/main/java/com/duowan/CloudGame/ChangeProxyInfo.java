/*
 * Bundles a current signalling-server entry, a list of alternative entries and a room id string
 * into one JCE struct that is also Parcelable. writeTo encodes the three fields at tags 0, 1 and
 * 2, skipping any that are null, and readFrom decodes them in the same order. Decoding the two
 * struct-valued fields depends on two static templates, defaultCurrentSignal and
 * defaultSignalInfo; readFrom creates them on first use and shares them across all instances. The
 * parcel round trip carries the JCE bytes as a single byte array.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ChangeProxyInfo extends JceStruct implements Cloneable,
        Parcelable
{
    public CloudGameSignalInfo currentSignal = null;
    public ArrayList<CloudGameSignalInfo> vSignalInfo = null;
    public String sRoomId = "";

    /**
     * The setters store null, null and the empty string again. The three-argument constructor
     * fills all fields at once.
     */
    public ChangeProxyInfo()
    {
        setCurrentSignal(this.currentSignal);
        setVSignalInfo(this.vSignalInfo);
        setSRoomId(this.sRoomId);
    }

    public void setCurrentSignal(CloudGameSignalInfo value)
    {
        this.currentSignal = value;
    }

    public void setSRoomId(String value)
    {
        this.sRoomId = value;
    }

    public void setVSignalInfo(ArrayList<CloudGameSignalInfo> value)
    {
        this.vSignalInfo = value;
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

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(currentSignal, "currentSignal");
        _os.display(vSignalInfo, "vSignalInfo");
        _os.display(sRoomId, "sRoomId");
    }

    /**
     * The runtime class must be exactly ChangeProxyInfo; after that, all three fields are compared
     * with JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;

        Class other = o.getClass();
        if (ChangeProxyInfo.class != other)
            return false;

        ChangeProxyInfo other_ = (ChangeProxyInfo) o;
        return (JceUtil.equals(this.currentSignal, other_.currentSignal))
                && (JceUtil.equals(this.vSignalInfo, other_.vSignalInfo))
                && (JceUtil.equals(this.sRoomId, other_.sRoomId));
    }

    /**
     * Hashes the same three fields that equals compares, in the same order.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.currentSignal),
                JceUtil.hashCode(this.vSignalInfo),
                JceUtil.hashCode(this.sRoomId) });
    }

    /**
     * Tag 0 is decoded with a CloudGameSignalInfo template, made on first use, that tells the
     * stream which struct type to build.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == ChangeProxyInfo.defaultCurrentSignal)
        {
            ChangeProxyInfo.defaultCurrentSignal = new CloudGameSignalInfo();
        }
        setCurrentSignal((CloudGameSignalInfo) _is.read(
                ChangeProxyInfo.defaultCurrentSignal, 0, false));

        // The list template needs one element so the stream can learn the element type. It is
        // built once and then reused.
        if (null == ChangeProxyInfo.defaultSignalInfo)
        {
            ChangeProxyInfo.defaultSignalInfo = new ArrayList();

            CloudGameSignalInfo tmp0 = new CloudGameSignalInfo();
            ChangeProxyInfo.defaultSignalInfo.add(tmp0);
        }
        setVSignalInfo((ArrayList<CloudGameSignalInfo>) _is.read(
                ChangeProxyInfo.defaultSignalInfo, 1, false));
        // The room id is read as a plain string from tag 2.
        setSRoomId(_is.readString(2, false));
    }

    /**
     * Null fields are left out entirely, so a decoder sees those tags as absent. The tag order
     * here must match readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.currentSignal)
        {
            _os.write(this.currentSignal, 0);
        }

        if (null != this.vSignalInfo)
        {
            _os.write(this.vSignalInfo, 1);
        }

        if (null != this.sRoomId)
        {
            _os.write(this.sRoomId, 2);
        }
    }

    /**
     * Encodes the struct with writeTo and writes the result as one byte array for CREATOR to
     * decode.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Class-wide decoding templates, null until the first readFrom call fills them.
     */
    public static CloudGameSignalInfo defaultCurrentSignal = null;
    public static ArrayList<CloudGameSignalInfo> defaultSignalInfo = null;

    /**
     * Stores the given references as they are, including null.
     */
    public ChangeProxyInfo(CloudGameSignalInfo currentSignal,
            ArrayList<CloudGameSignalInfo> vSignalInfo, String sRoomId)
    {
        setCurrentSignal(currentSignal);
        setVSignalInfo(vSignalInfo);
        setSRoomId(sRoomId);
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and runs readFrom on a new default
     * instance.
     */
    public static final Creator<ChangeProxyInfo> CREATOR = new Creator<ChangeProxyInfo>()
    {
        public ChangeProxyInfo createFromParcel(Parcel source)
        {
            byte abyte0[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(abyte0);
            ChangeProxyInfo result = new ChangeProxyInfo();
            result.readFrom(is);
            return result;
        }

        public ChangeProxyInfo[] newArray(int size)
        {
            return new ChangeProxyInfo[size];
        }
    };
}
