/*
 * Holds a single integer keep-alive value and converts it to and from the JCE binary form under
 * tag 0. Parcel transport goes through the same encoding: writeToParcel stores the JCE bytes as
 * one byte array, and CREATOR wraps that array and calls readFrom on a new instance.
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

public class ServiceKeepAliveInfo extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<ServiceKeepAliveInfo> CREATOR = new Creator<ServiceKeepAliveInfo>() {
        @Override
        public ServiceKeepAliveInfo createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            ServiceKeepAliveInfo res = new ServiceKeepAliveInfo();
            res.readFrom(is);
            return res;
        }

        @Override
        public ServiceKeepAliveInfo[] newArray(int size) {
            return new ServiceKeepAliveInfo[size];
        }
    };
    /**
     * A primitive, so it is never null and always has a value to write; 0 is the starting value.
     */
    public int keep_alive = 0;

    public ServiceKeepAliveInfo() {
        this.setKeepAlive(0);
    }

    public void setKeepAlive(int keep_alive) {
        this.keep_alive = keep_alive;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(keep_alive, "keep_alive");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }

        if (ServiceKeepAliveInfo.class != p.getClass()) {
            return false;
        }
        ServiceKeepAliveInfo t = (ServiceKeepAliveInfo) p;
        // The class must be exactly ServiceKeepAliveInfo and the two ints must compare equal
        // through JceUtil.
        return (JceUtil.equals(this.keep_alive, t.keep_alive));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31*1 + h, where h is JceUtil's hash of
        // keep_alive.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(keep_alive)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current keep_alive is passed with tag 0 and the field is not required; the result
        // replaces the field through setKeepAlive.
        this.setKeepAlive(_is.read(keep_alive, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written with no null check, so every encoding carries tag 0, even when the value is 0.
        _os.write(keep_alive, 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
