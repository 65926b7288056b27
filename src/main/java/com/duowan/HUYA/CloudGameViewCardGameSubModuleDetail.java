/*
 * Wraps one CloudGameViewCardGameSubModuleDataBase under JCE tag 0 so it can be nested, compared,
 * printed and passed through an Android Parcel. readFrom decodes the nested struct using a shared
 * empty template, and writeTo encodes it only when it is set. The Parcelable methods move the
 * encoded bytes as a single byte array.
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

public class CloudGameViewCardGameSubModuleDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream when reading tag 0. It is created on the first readFrom and
     * then shared by all instances.
     */
    public static CloudGameViewCardGameSubModuleDataBase defaultDataBase;
    /**
     * Null until it is set or decoded; while it is null, writeTo leaves tag 0 out entirely.
     */
    public CloudGameViewCardGameSubModuleDataBase tDataBase = null;
    /**
     * Reads the byte array written by writeToParcel, wraps it in a JceInputStream and decodes a
     * new instance, including the nested struct, through readFrom.
     */
    public final static Parcelable.Creator<CloudGameViewCardGameSubModuleDetail> CREATOR = new Parcelable.Creator<CloudGameViewCardGameSubModuleDetail>()
    {
        @Override
        public CloudGameViewCardGameSubModuleDetail createFromParcel(Parcel source)
        {
            byte [] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CloudGameViewCardGameSubModuleDetail jceStruct = new CloudGameViewCardGameSubModuleDetail();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
         }

        @Override
        public CloudGameViewCardGameSubModuleDetail[] newArray(int size)
        {
            return new CloudGameViewCardGameSubModuleDetail[size];
        }
    };

    public void setTDataBase(CloudGameViewCardGameSubModuleDataBase _tDataBase) {
        this.tDataBase = _tDataBase;
    }

    /**
     * Passes the null initial value through the setter, so a new instance holds no nested struct.
     */
    public CloudGameViewCardGameSubModuleDetail() {
        this.setTDataBase(this.tDataBase);
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object _o = null;

        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
            ;
        }

        return _o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tDataBase, "tDataBase");
    }

    /**
     * Uses the same exact-class check as the nested type, then compares tDataBase with
     * JceUtil.equals, which reaches that struct's field-by-field equals.
     */
    @Override
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else if(CloudGameViewCardGameSubModuleDetail.class != _o.getClass()) {
            return false;
        } else {
            CloudGameViewCardGameSubModuleDetail _t = (CloudGameViewCardGameSubModuleDetail)_o;
            return JceUtil.equals(this.tDataBase, _t.tDataBase);
        }
    }

    @Override
    public int hashCode() {
        int[] _result = new int[]{JceUtil.hashCode(this.tDataBase)};
        return Arrays.hashCode(_result);
    }

    /**
     * Decodes tag 0 as a nested CloudGameViewCardGameSubModuleDataBase and uses the shared
     * template to tell the stream which struct type to build.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if(defaultDataBase == null) {
            defaultDataBase = new CloudGameViewCardGameSubModuleDataBase();
        }

        this.setTDataBase((CloudGameViewCardGameSubModuleDataBase)_is.read(defaultDataBase, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.tDataBase != null) {
            _os.write(this.tDataBase, 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and writes the bytes as one array for createFromParcel to
     * read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
