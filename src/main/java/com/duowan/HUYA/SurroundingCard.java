/*
 * Holds two lists of Long values, vPid and vVid, and converts them to and from the Jce tagged
 * format, using tag 0 for vPid and tag 1 for vVid. Null lists are left out on write, and both tags
 * are read as optional. readFrom lazily builds static one-element sample lists holding 0 so the
 * decoder knows the element type. Parcel support wraps the Jce bytes in one byte array, which
 * CREATOR decodes into a new instance.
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

/**
 * <table bgcolor = #cccc66 border = 5>
 * <tr><b> SurroundingCard </b></tr>
 * <tr><td> Member Variables </td><td> Data Type </td></tr>
 * <tr><td> vPid </td><td> ArrayList < Long > </td></tr>
 * <tr><td> vVid </td><td> ArrayList < Long > </td></tr>
 * </table><br>
 */
public class SurroundingCard extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<SurroundingCard> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel _is) {
            return decodeFromParcel(_is);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reads back the single byte array written by writeToParcel and runs readFrom on a fresh
        // object.
        public SurroundingCard decodeFromParcel(Parcel _is) {
            byte[] _data = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            SurroundingCard result = new SurroundingCard();
            result.readFrom(_jis);
            return result;
        }

        public SurroundingCard[] createArray(int _size) {
            return new SurroundingCard[_size];
        }
    };
    /**
     * Shared sample lists for the decoder, created on the first readFrom and reused by every
     * instance.
     */
    static ArrayList<Long> defaultVPid;
    static ArrayList<Long> defaultVVid;
    public ArrayList<Long> vPid = null;
    public ArrayList<Long> vVid = null;

    public SurroundingCard() {
        setVPid(vPid);
        setVVid(vVid);
    }

    public void setVPid(ArrayList<Long> vPid) {
        this.vPid = vPid;
    }

    public void setVVid(ArrayList<Long> vVid) {
        this.vVid = vVid;
    }

    /**
     * Equal only for an object of exactly this class whose two lists both match through
     * JceUtil.equals.
     */
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj || getClass() != myObj.getClass())
            return false;
        SurroundingCard myClass = (SurroundingCard) myObj;
        return JceUtil.equals(vPid, myClass.vPid) && JceUtil.equals(vVid, myClass.vVid);
    }

    /**
     * Hashes the same two lists that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vPid), JceUtil.hashCode(vVid)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    public void writeToParcel(Parcel _os, int _flag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    /**
     * An empty list is still written; only null is skipped.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != vPid)
            _os.write(vPid, 0);
        if (null != vVid)
            _os.write(vVid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (null == defaultVPid) {
            defaultVPid = new ArrayList<Long>();
            // The 0 is autoboxed to a Long, so the sample element matches the type ArrayList<Long>
            // expects.
            long local_VPid = 0;
            defaultVPid.add(local_VPid);
        }
        setVPid((ArrayList<Long>) _is.read(defaultVPid, 0, false));
        if (null == defaultVVid) {
            defaultVVid = new ArrayList<Long>();
            long local_VVid = 0;
            defaultVVid.add(local_VVid);
        }
        setVVid((ArrayList<Long>) _is.read(defaultVVid, 1, false));
    }

    @SuppressWarnings("unused")
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vPid, "vPid");
        _ds.display(vVid, "vVid");
    }

    public int describeContents() {
        return 0;
    }

}
