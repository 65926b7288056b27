/*
 * Holds the reply to a launch request: a message, a room id and a list of CloudGameSignalInfo
 * entries, encoded as JCE tags 0, 1 and 2. writeTo skips null fields and readFrom reads the same
 * tags, so the two must stay in step. Decoding the list depends on defaultVSignalInfo, a static
 * one-element list built on the first readFrom and then shared. Parcels carry only the JCE bytes,
 * which CREATOR restores through readFrom.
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

public class LaunchUserOnlineMachineRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for tag 2 whose single element shows the stream which element type to
     * decode; it is created once and reused by every instance.
     */
    public static ArrayList<CloudGameSignalInfo> defaultVSignalInfo;

    /**
     * 响应信息
     */
    public String sMsg = "";

    /**
     * 房间号
     */
    public String sRoomId = "";

    public ArrayList<CloudGameSignalInfo> vSignalInfo = null;

    /**
     * A fresh response has empty sMsg and sRoomId and a null vSignalInfo.
     */
    public LaunchUserOnlineMachineRsp() {

        setSMsg(sMsg);
        setSRoomId(sRoomId);
        setVSignalInfo(vSignalInfo);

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
    public static final Parcelable.Creator<LaunchUserOnlineMachineRsp> CREATOR = new Parcelable.Creator<LaunchUserOnlineMachineRsp>() {

        @Override
        public LaunchUserOnlineMachineRsp createFromParcel(android.os.Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            LaunchUserOnlineMachineRsp o = new LaunchUserOnlineMachineRsp();
            o.readFrom(is);
            return o;
        }

        @Override
        public LaunchUserOnlineMachineRsp[] newArray(int size) {
            return new LaunchUserOnlineMachineRsp[size];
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

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public void setVSignalInfo(ArrayList<CloudGameSignalInfo> vSignalInfo) {
        this.vSignalInfo = vSignalInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMsg) {
            _os.write(this.sMsg, 0);
        }
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 1);
        }
        // A null list writes no tag 2, but an empty non-null list is still passed to the stream.
        if (null != this.vSignalInfo) {
            _os.write(this.vSignalInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSMsg(_is.readString(0, false));
        this.setSRoomId(_is.readString(1, false));
        // The template list holds one default CloudGameSignalInfo, from which the stream takes the
        // element type for tag 2, and it is built only on the first call.
        if (null == defaultVSignalInfo) {
            defaultVSignalInfo = new ArrayList<CloudGameSignalInfo>();
            CloudGameSignalInfo tmp_result_Element = null;
            tmp_result_Element = new CloudGameSignalInfo();
            defaultVSignalInfo.add(tmp_result_Element);
        }
        // The unchecked cast relies on the stream returning a list of the template's type for tag
        // 2.
        this.setVSignalInfo((ArrayList<CloudGameSignalInfo>) _is.read(defaultVSignalInfo, 2, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.sRoomId, "sRoomId");
        _ds.display(this.vSignalInfo, "vSignalInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (LaunchUserOnlineMachineRsp.class != _o.getClass()) {
            return false;
        }
        LaunchUserOnlineMachineRsp _t = (LaunchUserOnlineMachineRsp) _o;
        return (JceUtil.equals(this.sMsg, _t.sMsg))
                && (JceUtil.equals(this.sRoomId, _t.sRoomId))
                && (JceUtil.equals(this.vSignalInfo, _t.vSignalInfo));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, including the list, so changing
        // vSignalInfo while the object is a map key changes its hash.
        return Arrays
                .hashCode(
                        new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sRoomId),
                                JceUtil.hashCode(this.vSignalInfo)});
    }

}
