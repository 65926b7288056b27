/*
 * Stores a latitude and longitude pair, encoded as JCE doubles under tags 0 and 1 and moved
 * through Android parcels as those JCE bytes. Besides equals and hashCode over both fields, it
 * orders positions by latitude first and longitude second. Both fields start at -1 unless set.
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

public class LocationPos extends JceStruct implements Comparable<LocationPos>, Cloneable, Parcelable {

    /**
     * 纬度
     */
    public double lat = -1.f;

    /**
     * 经度
     */
    public double lng = -1.f;

    /**
     * The no-argument form keeps both coordinates at -1, while the two-argument constructor below
     * sets them directly.
     */
    public LocationPos() {

        setLat(lat);
        setLng(lng);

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
    public static final Parcelable.Creator<LocationPos> CREATOR = new Parcelable.Creator<LocationPos>() {

        @Override
        public LocationPos createFromParcel(android.os.Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            LocationPos o = new LocationPos();
            o.readFrom(is);
            return o;
        }

        @Override
        public LocationPos[] newArray(int size) {
            return new LocationPos[size];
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

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public LocationPos(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both doubles are written every time, since primitives cannot be null, so every encoding
        // carries tags 0 and 1.
        _os.write(this.lat, 0);
        _os.write(this.lng, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the fallback, so a missing tag leaves that
        // coordinate at -1 on a fresh instance.
        this.setLat(_is.read(this.lat, 0, false));
        this.setLng(_is.read(this.lng, 1, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lat, "lat");
        _ds.display(this.lng, "lng");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (LocationPos.class != _o.getClass()) {
            return false;
        }
        LocationPos _t = (LocationPos) _o;
        return (JceUtil.equals(this.lat, _t.lat)) && (JceUtil.equals(this.lng, _t.lng));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of the two field hashes yields 31*(31+hLat)+hLng.
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.lat), JceUtil.hashCode(this.lng)});
    }

    @Override
    public int compareTo(LocationPos _o) {
        int _ret = 0;
        _ret = JceUtil.compareTo(this.lat, _o.lat);
        if (_ret != 0) {
            return _ret;
        }
        _ret = JceUtil.compareTo(this.lng, _o.lng);
        if (_ret != 0) {
            return _ret;
        }
        return _ret;
    }
}
