/*
 * Carries an action name and a type string as a JCE struct, with action at tag 0 and type at tag
 * 1. Android parceling reuses the JCE encoding: writeToParcel encodes the struct with writeTo and
 * stores it as one byte array, and CREATOR wraps those bytes and decodes them with readFrom into a
 * new instance. Equality, hashing and display all cover the same two fields, so a decoded copy
 * equals the original.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WangKaEntrance extends JceStruct implements Parcelable, Cloneable {
    public String action = "wangkaentrance";
    public String type = "type";

    public void setAction(String recommendAction) {
        this.action = recommendAction;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The setters are called with the fields' own initial values, so a new instance starts with
     * action "wangkaentrance" and type "type" before any readFrom replaces them.
     */
    public WangKaEntrance(){
        super();
        setAction(action);
        setType(type);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag){
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final Creator<WangKaEntrance> CREATOR = new Creator<WangKaEntrance>() {
        @Override
        public WangKaEntrance createFromParcel(Parcel parcel) {
            // The byte array must be read back in the same position it was written in by
            // writeToParcel, because the parcel holds no other fields for this struct.
            byte[] vel = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vel);
            WangKaEntrance _data = new WangKaEntrance();
            _data.readFrom(_is);
            return _data;
        }

        @Override
        public WangKaEntrance[] newArray(int i) {
            return new WangKaEntrance[i];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        WangKaEntrance that = (WangKaEntrance) obj;

        if (!JceUtil.equals(this.action, that.action)) return false;
        if (!JceUtil.equals(this.type, that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action),JceUtil.hashCode(this.type)});
    }

    /**
     * Object.clone makes a shallow copy, which shares the same String references. The catch cannot
     * run because the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field writes no tag at all, so decoding that stream leaves the field to whatever
        // readString returns for an absent optional tag.
        if (this.action != null) {
            _os.write(this.action, 0);
        }

        if (this.type != null) {
            _os.write(this.type, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false argument marks each tag as optional. The tag numbers must match those in
        // writeTo.
        this.setAction(_is.readString(0, false));
        this.setType(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.type, "type");
    }
}
