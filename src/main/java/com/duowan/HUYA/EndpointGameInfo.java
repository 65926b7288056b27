/*
 * Carries one string, hygEngineType, as a JCE struct under tag 0 and moves it between the JCE
 * binary stream, an Android Parcel and a text dump. The Parcel path reuses the JCE encoding:
 * writeToParcel runs writeTo into a fresh JceOutputStream and stores the bytes, and CREATOR wraps
 * those bytes and runs readFrom on a new instance.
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

public class EndpointGameInfo extends JceStruct implements Parcelable, Cloneable {

    public String hygEngineType = "";

    public EndpointGameInfo() {
        setHygEngineType(this.hygEngineType);
    }

    public void setHygEngineType(String hygEngineType) {
        this.hygEngineType = hygEngineType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Objects of a different runtime class, including subclasses, are never equal, even when
        // their hygEngineType values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.hygEngineType, ((EndpointGameInfo) o).hygEngineType);
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, wrapped in a one-element array, so
        // equal objects always produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.hygEngineType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null is skipped instead of written, so the field only appears in the stream when it
        // holds a value.
        if (this.hygEngineType != null) {
            _os.write(this.hygEngineType, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here, matching writeTo, which may have left it out.
        setHygEngineType(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.hygEngineType, "hygEngineType");
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<EndpointGameInfo> CREATOR = new Creator<EndpointGameInfo>() {
        public EndpointGameInfo createFromParcel(Parcel _is) {
            byte[] _bytes = _is.createByteArray();
            JceInputStream _iss = new JceInputStream();
            // The bytes are wrapped into the input stream before readFrom runs; the read must
            // mirror writeToParcel, which wrote exactly one byte array.
            _iss.warp(_bytes);
            EndpointGameInfo _o = new EndpointGameInfo();
            _o.readFrom(_iss);
            return _o;
        }

        public EndpointGameInfo[] newArray(int _n) {
            return new EndpointGameInfo[_n];
        }
    };

    public int describeContents() {
        return 0;
    }
}
