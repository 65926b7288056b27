/*
 * Holds tracking data, made of two strings, an int and a string map, and converts it to and from
 * the JCE tagged binary format; the other request records nest it at their tag 0. writeTo and
 * readFrom share tags 0 (e), 1 (ua), 2 (o) and 3 (env), so both sides must change together. The
 * Parcelable methods wrap the same encoding in one byte array. A lazily built static prototype map
 * is shared across all reads of tag 3.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TrackReq extends JceStruct implements Parcelable, Cloneable {

    public String e = "";

    /**
     * 浏览器 UA
     */
    public String ua = "";

    public int o = 0;

    /**
     * 环境变量
     */
    public Map<String, String> env = null;

    /**
     * Runs the initializers through the setters, so a new instance has empty strings, zero and a
     * null env map.
     */
    public TrackReq() {
        setSource(e);
        setUserAgent(ua);
        setOrigin(o);
        setEnv(env);
    }

    public void setSource(String e) {
        this.e = e;
    }

    public void setUserAgent(String ua) {
        this.ua = ua;
    }

    public void setOrigin(int o) {
        this.o = o;
    }

    public void setEnv(Map<String, String> env) {
        this.env = env;
    }

    @Override
    public boolean equals(Object o) {
        // The parameter o shadows the int field, so the field must be read as this.o below.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TrackReq that = (TrackReq) o;
        if (!JceUtil.equals(e, that.e))
            return false;
        if (!JceUtil.equals(ua, that.ua))
            return false;
        if (!JceUtil.equals(this.o, that.o))
            return false;
        if (!JceUtil.equals(env, that.env))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the four field hashes in this order, starting from 1 and
        // multiplying by 31 at each step, so equal objects hash alike.
        int[] result = new int[] { JceUtil.hashCode(e), JceUtil.hashCode(ua), JceUtil.hashCode(o), JceUtil.hashCode(env), };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the assert fires only with
            // assertions enabled; otherwise null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings and a null env are skipped, so their tags are absent; o is always written
        // at tag 2.
        if (e != null)
            _os.write(e, 0);
        if (ua != null)
            _os.write(ua, 1);
        _os.write(o, 2);
        if (env != null)
            _os.write(env, 3);
    }

    /**
     * Built once, on the first readFrom, and shared by every TrackReq; it is passed to the stream
     * as the map shape to decode at tag 3.
     */
    static Map<String, String> defaultEnv;

    @Override
    public void readFrom(JceInputStream _is) {
        setSource(_is.readString(0, false));
        setUserAgent(_is.readString(1, false));
        setOrigin(_is.read(o, 2, false));
        if (defaultEnv == null) {
            defaultEnv = new HashMap<String, String>();
            defaultEnv.put("", "");
        }
        // The stream returns Object, so the result is cast to the map type the field declares.
        setEnv((Map<String, String>) (_is.read(defaultEnv, 3, false)));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(e, "e");
        _ds.display(ua, "ua");
        _ds.display(o, "o");
        _ds.display(env, "env");
    }

    /*---------------------------------------------------------android Parcelable  接口实现--------- --------------*/

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Serializes through writeTo, so the parcel holds exactly the tagged JCE bytes.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackReq> CREATOR = new Creator<TrackReq>() {

        @Override
        public TrackReq createFromParcel(Parcel source) {
            // Mirrors writeToParcel: one byte array, wrapped into a JCE stream and decoded into a
            // new instance.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            TrackReq req = new TrackReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public TrackReq[] newArray(int size) {
            return new TrackReq[size];
        }
    };
    /*------------------------------------------end android Parcelable  接口实现--------- -----------------*/

}
