/*
 * Holds a notification made of an int type, eNotifyType, and a text, sMsg, and moves it through
 * JCE tagged encoding and Android parcels. writeTo puts eNotifyType under tag 0 and sMsg under tag
 * 1, and readFrom reads the same tags back, so the two methods must change together. The parcel
 * support reuses that encoding: writeToParcel stores the encoded bytes and CREATOR decodes them
 * into a fresh instance through readFrom. equals and hashCode both cover the same two fields.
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
 * udb通知语
 */
public class HuYaUdbNotify extends JceStruct implements Cloneable, Parcelable {

    /**
     * 提醒类型
     */
    public int eNotifyType = 0;

    /**
     * 提醒文本
     */
    public String sMsg = "";

    /**
     * Passes each field its own declared value through the setters, so a new instance starts with
     * type 0 and an empty message.
     */
    public HuYaUdbNotify() {

        setENotifyType(eNotifyType);
        setSMsg(sMsg);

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
    public static final Parcelable.Creator<HuYaUdbNotify> CREATOR = new Parcelable.Creator<HuYaUdbNotify>() {

        @Override
        public HuYaUdbNotify createFromParcel(android.os.Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            HuYaUdbNotify o = new HuYaUdbNotify();
            o.readFrom(is);
            return o;
        }

        @Override
        public HuYaUdbNotify[] newArray(int size) {
            return new HuYaUdbNotify[size];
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

    public void setENotifyType(int eNotifyType) {
        this.eNotifyType = eNotifyType;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eNotifyType, 0);
        // A null sMsg writes nothing for tag 1, while eNotifyType is written every time since an
        // int cannot be null.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current eNotifyType is passed as the fallback, so a stream without tag 0 leaves the
        // field at its present value; the false flag marks the tag as optional.
        this.setENotifyType(_is.read(this.eNotifyType, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eNotifyType, "eNotifyType");
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (HuYaUdbNotify.class != _o.getClass()) {
            return false;
        }
        HuYaUdbNotify _t = (HuYaUdbNotify) _o;
        return (JceUtil.equals(this.eNotifyType, _t.eNotifyType))
                && (JceUtil.equals(this.sMsg, _t.sMsg));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31*(31+h0)+h1, so objects that are equal
        // by equals get equal hashes.
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.eNotifyType), JceUtil.hashCode(this.sMsg)});
    }

}
