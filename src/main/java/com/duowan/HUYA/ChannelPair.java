/*
 * Holds three long ids as a JCE struct with a total order, so instances can be sorted as well as
 * encoded and passed in an Android Parcel. compareWith, equals and hashCode all look at the same
 * fields in the order lTid, lSid, lPid, which keeps ordering consistent with equality. writeTo and
 * readFrom map the ids to tags 0, 1 and 2, and the Parcelable path wraps that encoding in a single
 * byte array.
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

//channelid对
public class ChannelPair extends JceStruct implements Parcelable, Cloneable, Comparable {

    public long lTid = 0;
    public long lSid = 0;
    public long lPid = 0;

    /**
     * Casts without a check, so comparing against anything other than a ChannelPair throws
     * ClassCastException, and a null argument fails inside compareWith.
     */
    public int compareTo(Object o) {
        return compareWith((ChannelPair) o);
    }

    public ChannelPair() {
        setLTid(lTid);
        setLSid(lSid);
        setLPid(lPid);
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    /**
     * Compares field by field and returns at the first difference. For example, (1, 5, 0) against
     * (1, 3, 9) ties on lTid, then lSid 5 is greater than 3, so the result is positive and lPid is
     * never compared.
     */
    public int compareWith(ChannelPair other) {
        int ret;

        if (0 != (ret = JceUtil.compareTo(this.lTid, other.lTid))) {
            return ret;
        }

        if (0 != (ret = JceUtil.compareTo(this.lSid, other.lSid))) {
            return ret;
        }

        if (0 != (ret = JceUtil.compareTo(this.lPid, other.lPid))) {
            return ret;
        }

        return 0;
    }

    /**
     * Equality uses exactly the fields that compareWith orders by, so equal pairs always compare
     * as 0.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        ChannelPair t = (ChannelPair) obj;
        return (JceUtil.equals(lTid, t.lTid)
                && JceUtil.equals(lSid, t.lSid)
                && JceUtil.equals(lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lTid), JceUtil.hashCode(lSid), JceUtil.hashCode(lPid)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * All three ids are primitives, so every tag is always written, zeros included.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTid, 0);
        _os.write(this.lSid, 1);
        _os.write(this.lPid, 2);
    }

    /**
     * Each current value is handed in as the fallback, so a tag missing from the stream keeps that
     * field at what it was.
     */
    public void readFrom(JceInputStream _is) {
        setLTid(_is.read(this.lTid, 0, false));
        setLSid(_is.read(this.lSid, 1, false));
        setLPid(_is.read(this.lPid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lPid, "lPid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<ChannelPair> CREATOR = new Creator() {
        public ChannelPair createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ChannelPair item = new ChannelPair();
            item.readFrom(is);
            return item;
        }
        public ChannelPair[] newArray(int size) {
            return new ChannelPair[size];
        }
    };
}
