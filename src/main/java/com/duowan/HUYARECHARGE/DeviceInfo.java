/*
 * Carries seven string attributes of a client (source, appVersion, mac, imei, channelSource,
 * userAgent and remark) and converts them between the tagged Jce binary form and an Android
 * Parcel. writeTo assigns tags 0 to 6 in the same order the constructor calls the setters, and
 * readFrom reads those tags back, all marked required. writeToParcel stores the encoded bytes as
 * one array, and CREATOR decodes them into a new instance. Any change to the tag layout therefore
 * affects both the wire format and the Parcel form at once.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DeviceInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<DeviceInfo> CREATOR = new Creator() {
        public Object createFromParcel(Parcel src) {
            return parseParcel(src);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Decodes the byte array produced by writeToParcel; the array must have been written with
        // writeByteArray for createByteArray to read it back.
        public DeviceInfo parseParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            DeviceInfo jceStruct = new DeviceInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public DeviceInfo[] newTypedArray(int size) {
            return new DeviceInfo[size];
        }
    };
    public String appVersion = "";
    public String channelSource = "";
    public String imei = "";
    public String mac = "";
    public String remark = "";
    public String source = "";
    public String userAgent = "";

    /**
     * Pushes the empty-string defaults through the setters, so every field starts as an empty
     * string rather than null.
     */
    public DeviceInfo() {
        setSource(this.source);
        setAppVersion(this.appVersion);
        setMac(this.mac);
        setImei(this.imei);
        setChannelSource(this.channelSource);
        setUserAgent(this.userAgent);
        setRemark(this.remark);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean equals(Object jceStruct) {
        if (this == jceStruct) {
            return true;
        }
        if (jceStruct == null || getClass() != jceStruct.getClass()) {
            return false;
        }
        DeviceInfo target = (DeviceInfo) jceStruct;
        // All seven fields must match, and with the getClass check above, instances of different
        // classes never compare equal.
        if (JceUtil.equals(this.source, target.source) && JceUtil.equals(this.appVersion, target.appVersion) && JceUtil.equals(this.mac, target.mac) && JceUtil.equals(this.imei, target.imei) && JceUtil.equals(this.channelSource, target.channelSource) && JceUtil.equals(this.userAgent, target.userAgent) && JceUtil.equals(this.remark, target.remark)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the seven per-field hashes in the same order that equals compares them, so equal
        // objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.source), JceUtil.hashCode(this.appVersion), JceUtil.hashCode(this.mac), JceUtil.hashCode(this.imei), JceUtil.hashCode(this.channelSource), JceUtil.hashCode(this.userAgent), JceUtil.hashCode(this.remark)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    /**
     * Tag numbers 0 to 6 follow the field order used by readFrom, so a new field needs the next
     * free tag in both methods.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.source, 0);
        _os.write(this.appVersion, 1);
        _os.write(this.mac, 2);
        _os.write(this.imei, 3);
        _os.write(this.channelSource, 4);
        _os.write(this.userAgent, 5);
        _os.write(this.remark, 6);
    }

    public void readFrom(JceInputStream _is) {
        // The true flag marks each of tags 0 to 6 as required when the stream decodes this struct.
        setSource(_is.readString(0, true));
        setAppVersion(_is.readString(1, true));
        setMac(_is.readString(2, true));
        setImei(_is.readString(3, true));
        setChannelSource(_is.readString(4, true));
        setUserAgent(_is.readString(5, true));
        setRemark(_is.readString(6, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.source, "source");
        _ds.display(this.appVersion, "appVersion");
        _ds.display(this.mac, "mac");
        _ds.display(this.imei, "imei");
        _ds.display(this.channelSource, "channelSource");
        _ds.display(this.userAgent, "userAgent");
        _ds.display(this.remark, "remark");
    }

    /**
     * The flags argument is not consulted; the whole struct travels as a single byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
