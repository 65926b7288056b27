/*
 * Describes a request to launch a user's online machine: a UserId, a machine id string, an opaque
 * byte payload and an int protocol, under JCE tags 0 to 3. writeTo and readFrom must keep the same
 * tag numbers, and the parcel path packs that same JCE encoding into one byte array. Reading the
 * object and byte-array fields relies on static prototypes, defaultTId and defaultVBizData, which
 * are built on the first readFrom and shared by all instances afterwards. A four-argument
 * constructor fills every field directly, without going through the setters.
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

public class LaunchUserOnlineMachineReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates handed to the stream when decoding tags 0 and 2; they are shared across all
     * instances and set only once.
     */
    public static UserId defaultTId;
    public static byte[] defaultVBizData;

    /**
     * 拉起用户信息
     */
    public UserId tId = null;

    /**
     * 机器id
     */
    public String sMachineId = "";

    public byte[] vBizData = null;

    public int iProtocol = 0;

    /**
     * Leaves the declared defaults in place: null tId and vBizData, an empty machine id and
     * protocol 0.
     */
    public LaunchUserOnlineMachineReq() {

        setTId(tId);
        setSMachineId(sMachineId);
        setVBizData(vBizData);
        setIProtocol(iProtocol);

    }


    /**
     * Serializes the struct as JCE bytes into the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the struct back from the JCE bytes stored in a parcel.
     */
    public static final Parcelable.Creator<LaunchUserOnlineMachineReq> CREATOR = new Parcelable.Creator<LaunchUserOnlineMachineReq>() {

        @Override
        public LaunchUserOnlineMachineReq createFromParcel(android.os.Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            LaunchUserOnlineMachineReq o = new LaunchUserOnlineMachineReq();
            o.readFrom(is);
            return o;
        }

        @Override
        public LaunchUserOnlineMachineReq[] newArray(int size) {
            return new LaunchUserOnlineMachineReq[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSMachineId(String sMachineId) {
        this.sMachineId = sMachineId;
    }

    public void setVBizData(byte[] vBizData) {
        this.vBizData = vBizData;
    }

    public void setIProtocol(int iProtocol) {
        this.iProtocol = iProtocol;
    }

    /**
     * Stores the given references as they are, so later changes a caller makes to the passed byte
     * array also show in vBizData.
     */
    public LaunchUserOnlineMachineReq(UserId tId, String sMachineId, byte[] vBizData, int iProtocol) {
        this.tId = tId;
        this.sMachineId = sMachineId;
        this.vBizData = vBizData;
        this.iProtocol = iProtocol;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sMachineId) {
            _os.write(this.sMachineId, 1);
        }
        // A null tId, sMachineId or vBizData is left out of the encoding, while iProtocol, an int,
        // is written under tag 3 every time.
        if (null != this.vBizData) {
            _os.write(this.vBizData, 2);
        }
        _os.write(this.iProtocol, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        this.setTId((UserId) _is.read(defaultTId, 0, false));
        this.setSMachineId(_is.readString(1, false));
        // A one-byte array is built once and used as the template that makes the stream decode tag
        // 2 as bytes.
        if (null == defaultVBizData) {
            defaultVBizData = new byte[1];
            defaultVBizData[0] = 0;
        }
        this.setVBizData(_is.read(defaultVBizData, 2, false));
        // The current iProtocol, 0 on a fresh instance, is the fallback if tag 3 is missing.
        this.setIProtocol(_is.read(this.iProtocol, 3, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sMachineId, "sMachineId");
        _ds.display(this.vBizData, "vBizData");
        _ds.display(this.iProtocol, "iProtocol");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (LaunchUserOnlineMachineReq.class != _o.getClass()) {
            return false;
        }
        LaunchUserOnlineMachineReq _t = (LaunchUserOnlineMachineReq) _o;
        return (JceUtil.equals(this.tId, _t.tId))
                && (JceUtil.equals(this.sMachineId, _t.sMachineId))
                && (JceUtil.equals(this.vBizData, _t.vBizData))
                && (JceUtil.equals(this.iProtocol, _t.iProtocol));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests hash alike.
        return Arrays
                .hashCode(
                        new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMachineId),
                                JceUtil.hashCode(this.vBizData), JceUtil.hashCode(this.iProtocol)});
    }
}
