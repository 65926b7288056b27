/*
 * Holds the reply to a cloud game host connection as a JCE struct on tags 0 to 7: a message, room
 * id, server IP, port, heartbeat interval, extra data, a list of CloudGameSignalInfo entries and a
 * string-to-string game setting map. writeTo emits the fields in tag order and readFrom reads them
 * back in the same order. The list and map are decoded against static prototypes that readFrom
 * builds once and then shares with every later decode. The Parcel path turns the struct into JCE
 * bytes, and CREATOR decodes them into a new instance, so the tag numbers are the contract between
 * the two sides.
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
import java.util.HashMap;
import java.util.Map;

public class ConnectCloudGameHostRsp extends JceStruct implements Cloneable, Parcelable
{

    public String sMessage = "";

    public String sRoomId = "";

    public String sServerIP = "";

    public int iPort = 0;

    public int iHeartBeatInterval = 0;

    public String sExtraData = "";

    /**
     * Null by default, so tag 6 is not written until a list is set; the map on tag 7 behaves the
     * same way.
     */
    public ArrayList<CloudGameSignalInfo> vSignalInfo = null;

    public Map<String, String> mpGameSetting = null;

    public void setIHeartBeatInterval(int iHeartBeatInterval)
    {
        this.iHeartBeatInterval = iHeartBeatInterval;
    }

    public void setIPort(int iPort)
    {
        this.iPort = iPort;
    }

    public void setMpGameSetting(Map<String, String> mpGameSetting)
    {
        this.mpGameSetting = mpGameSetting;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the same list and map objects with the original, so
            // adding an element or entry through one is visible through the other.
            o = (ConnectCloudGameHostRsp) super.clone();
        }
        catch (CloneNotSupportedException ignore)
        {
            ;
        }
        return o;
    }

    public void setSExtraData(String sExtraData)
    {
        this.sExtraData = sExtraData;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.sMessage, "sMessage");
        _os_.display(this.sRoomId, "sRoomId");
        _os_.display(this.sServerIP, "sServerIP");
        _os_.display(this.iPort, "iPort");
        _os_.display(this.iHeartBeatInterval, "iHeartBeatInterval");
        _os_.display(this.sExtraData, "sExtraData");
        _os_.display(this.vSignalInfo, "vSignalInfo");
        _os_.display(this.mpGameSetting, "mpGameSetting");
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;

        if (ConnectCloudGameHostRsp.class != o.getClass())
            return false;

        ConnectCloudGameHostRsp t = (ConnectCloudGameHostRsp) o;
        // All eight fields take part, including the list and the map, each compared through
        // JceUtil.equals.
        return (JceUtil.equals(this.sMessage, t.sMessage))
                && (JceUtil.equals(this.sRoomId, t.sRoomId))
                && (JceUtil.equals(this.sServerIP, t.sServerIP))
                && (JceUtil.equals(this.iPort, t.iPort))
                && (JceUtil.equals(this.iHeartBeatInterval, t.iHeartBeatInterval))
                && (JceUtil.equals(this.sExtraData, t.sExtraData))
                && (JceUtil.equals(this.vSignalInfo, t.vSignalInfo))
                && (JceUtil.equals(this.mpGameSetting, t.mpGameSetting));
    }

    public void setSRoomId(String sRoomId)
    {
        this.sRoomId = sRoomId;
    }

    public void setSServerIP(String sServerIP)
    {
        this.sServerIP = sServerIP;
    }

    public void setVSignalInfo(ArrayList<CloudGameSignalInfo> vSignalInfo)
    {
        this.vSignalInfo = vSignalInfo;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same eight fields in tag order, which keeps the hash consistent with equals.
        int[] args = {JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.sRoomId),
                JceUtil.hashCode(this.sServerIP),
                JceUtil.hashCode(this.iPort),
                JceUtil.hashCode(this.iHeartBeatInterval),
                JceUtil.hashCode(this.sExtraData),
                JceUtil.hashCode(this.vSignalInfo),
                JceUtil.hashCode(this.mpGameSetting)};
        return Arrays.hashCode(args);
    }

    /**
     * Prototype list holding one default CloudGameSignalInfo, passed to the stream for tag 6 and
     * shared by all instances.
     */
    static public ArrayList<CloudGameSignalInfo> defaultVSignalInfo;

    /**
     * Prototype map holding one entry from an empty key to an empty value, passed to the stream
     * for tag 7 and shared by all instances.
     */
    static public Map<String, String> defaultMpGameSetting;

    @Override
    public void readFrom(JceInputStream _is_)
    {
        this.setSMessage(_is_.readString(0, false));
        this.setSRoomId(_is_.readString(1, false));
        this.setSServerIP(_is_.readString(2, false));
        // Port and heartbeat interval pass their current values to the stream as the int reads for
        // tags 3 and 4.
        this.setIPort(_is_.read(this.iPort, 3, false));
        this.setIHeartBeatInterval(_is_.read(this.iHeartBeatInterval, 4, false));
        this.setSExtraData(_is_.readString(5, false));
        // Built on the first decode only; later decodes pass this same list, so changing its
        // contents affects every later readFrom.
        if (defaultVSignalInfo == null)
        {
            defaultVSignalInfo = new ArrayList<CloudGameSignalInfo>();

            CloudGameSignalInfo tmp_0 = new CloudGameSignalInfo();
            defaultVSignalInfo.add(tmp_0);
        }
        // The unchecked cast expects the stream to return an ArrayList for tag 6.
        this.setVSignalInfo((ArrayList<CloudGameSignalInfo>) _is_.read(defaultVSignalInfo, 6, false));
        // Built once like the list prototype and reused by every later decode of tag 7.
        if (defaultMpGameSetting == null)
        {
            defaultMpGameSetting = new HashMap<String, String>();

            String tmp_1 = "";
            defaultMpGameSetting.put("", tmp_1);
        }
        // The unchecked cast expects the stream to return a Map of strings for tag 7.
        this.setMpGameSetting((Map<String, String>) _is_.read(defaultMpGameSetting, 7, false));
    }

    @Override
    public void writeTo(JceOutputStream _os_)
    {
        if (null != this.sMessage)
        {
            _os_.write(this.sMessage, 0);
        }
        if (null != this.sRoomId)
        {
            _os_.write(this.sRoomId, 1);
        }
        if (null != this.sServerIP)
        {
            _os_.write(this.sServerIP, 2);
        }
        // Port and heartbeat are always written, even when they are 0; for example, a port of 0
        // still produces tag 3, while a null list produces no tag 6.
        _os_.write(this.iPort, 3);
        _os_.write(this.iHeartBeatInterval, 4);
        if (null != this.sExtraData)
        {
            _os_.write(this.sExtraData, 5);
        }
        if (null != this.vSignalInfo)
        {
            _os_.write(this.vSignalInfo, 6);
        }
        if (null != this.mpGameSetting)
        {
            _os_.write(this.mpGameSetting, 7);
        }
    }


    /**
     * Starts with empty strings, a port and interval of 0, and a null list and map.
     */
    public ConnectCloudGameHostRsp()
    {
        this.setSMessage(sMessage);
        this.setSRoomId(sRoomId);
        this.setSServerIP(sServerIP);
        this.setIPort(iPort);
        this.setIHeartBeatInterval(iHeartBeatInterval);
        this.setSExtraData(sExtraData);
        this.setVSignalInfo(vSignalInfo);
        this.setMpGameSetting(mpGameSetting);
    }

    public static final Creator<ConnectCloudGameHostRsp> CREATOR = new Creator<ConnectCloudGameHostRsp>()
    {
        @Override
        public ConnectCloudGameHostRsp createFromParcel(final Parcel source)
        {
            // Reverses writeToParcel by decoding the byte array through readFrom into a fresh
            // response.
            byte[] mData = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mData);
            ConnectCloudGameHostRsp result = new ConnectCloudGameHostRsp();
            result.readFrom(jis);
            return result;
        }
        @Override
        public ConnectCloudGameHostRsp[] newArray(final int size)
        {
            return new ConnectCloudGameHostRsp[size];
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
        // The flags are ignored; the full JCE encoding goes into the Parcel as one byte array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
