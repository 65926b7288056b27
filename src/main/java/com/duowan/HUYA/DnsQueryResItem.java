/*
 * Holds one DNS query result, a list of IP strings plus an expiry value, and converts it to and
 * from JCE binary form. writeTo puts the list at tag 0 and the expiry at tag 1, and readFrom reads
 * the same tags back. The Android Parcelable path reuses that encoding, so writeToParcel and
 * CREATOR must stay in step with writeTo and readFrom.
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
 * DNS查询返回的结构
 */
public class DnsQueryResItem extends JceStruct implements Parcelable, Cloneable {

    /**
     * 返回的IP列表
     */
    public ArrayList<String> vIp = null;

    /**
     * IP的有效期
     */
    public long iExpireTime = 0;

    /**
     * Reapplies the field initializers through the setters, so a new item starts with a null list
     * and an expiry of 0.
     */
    public DnsQueryResItem() {
        setVIp(this.vIp);
        setIExpireTime(this.iExpireTime);
    }

    public void setVIp(ArrayList<String> vIp) {
        this.vIp = vIp;
    }

    public void setIExpireTime(long iExpireTime) {
        this.iExpireTime = iExpireTime;
    }

    /**
     * Compares both fields through JceUtil, the same fields hashCode combines, so equal items hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DnsQueryResItem that = (DnsQueryResItem) o;
        return JceUtil.equals(this.vIp, that.vIp)
                && JceUtil.equals(this.iExpireTime, that.iExpireTime);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(vIp),
                JceUtil.hashCode(iExpireTime),
        });
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the stream entirely, and readFrom reads tag 0 as optional, so
        // the gap is tolerated.
        if (null != this.vIp) {
        	_os.write(this.vIp, 0);
        }
        _os.write(this.iExpireTime, 1);
    }
    /**
     * Shared by all instances and built once, on the first read.
     */
    static ArrayList<String> vIpDefault = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (vIpDefault == null) {
            // sample element that tells the stream the list's element type
            vIpDefault = new ArrayList <String>();
            vIpDefault.add("");
        }
        // The false flag makes both tags optional, so a stream written with a null list still
        // decodes.
        setVIp((ArrayList<String>) _is.read(vIpDefault, 0, false));
        setIExpireTime(_is.read(iExpireTime, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vIp, "vIp");
        _ds.display(this.iExpireTime, "iExpireTime");
    }

    public static final Parcelable.Creator<DnsQueryResItem> CREATOR = new Parcelable.Creator<DnsQueryResItem>() {
        @Override
        public DnsQueryResItem createFromParcel(Parcel _p) {
            return parseParcel(_p);
        }

        public DnsQueryResItem parseParcel(Parcel _p) {
            // Reads the single byte array written by writeToParcel and decodes it with readFrom
            // into a fresh item.
            byte[] buf = _p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            DnsQueryResItem result = new DnsQueryResItem();
            result.readFrom(is);
            return result;
        }

        @Override
        public DnsQueryResItem[] newArray(int _sz) {
            return allocArray(_sz);
        }

        public DnsQueryResItem[] allocArray(int _sz) {
            return new DnsQueryResItem[_sz];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        // The whole item goes into the parcel as one JCE byte array, which parseParcel unpacks.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _p.writeByteArray(os.toByteArray());

    }
}
