/*
 * Share descriptor with a link string at JCE tag 0 and a description at tag 1. Serialization,
 * equality and hashing all work on those two strings. The Parcelable methods wrap the JCE encoding
 * produced by writeTo and decode it back with readFrom.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGMomShareGameInfo extends JceStruct implements Cloneable, Parcelable {
    //分享的链接
    public String sShareUrl = "";

    //描述
    public String sDesc = "";

    /**
     * Both strings begin empty, so a default instance writes both tags.
     */
    public CGMomShareGameInfo() {
        setSShareUrl(this.sShareUrl);
        setSDesc(this.sDesc);
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public void setSShareUrl(String sShareUrl) {
        this.sShareUrl = sShareUrl;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.sShareUrl, "sShareUrl");
        _out.display(this.sDesc, "sDesc");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (CGMomShareGameInfo.class != o.getClass()) {
            return false;
        }
        CGMomShareGameInfo t = (CGMomShareGameInfo)o;
        // Both strings must match for two instances to be equal.
        return (JceUtil.equals(this.sShareUrl, t.sShareUrl) && JceUtil.equals(this.sDesc, t.sDesc));
    }

    public int hashCode() {
        int[] a = new int[2];

        a[0] = JceUtil.hashCode(this.sShareUrl);

        a[1] = JceUtil.hashCode(this.sDesc);

        // For field hashes h0 and h1 this yields 31*(31+h0)+h1; for example, 1 and 2 give 31*32+2
        // = 994.
        return Arrays.hashCode(a);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 must hold the link and tag 1 the description, mirroring writeTo.
        setSShareUrl(_is.readString(0, false));
        setSDesc(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so an instance with a null description emits only tag 0.
        if (null != this.sShareUrl) {
            _os.write(this.sShareUrl, 0);
        }
        if (null != this.sDesc) {
            _os.write(this.sDesc, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CGMomShareGameInfo> CREATOR = new Creator<CGMomShareGameInfo>(){
        public CGMomShareGameInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            CGMomShareGameInfo result = new CGMomShareGameInfo();
            // Decoding goes through a fresh default instance, so no values are left over from
            // another object.
            result.readFrom(_is);
            return result;
        }
        public CGMomShareGameInfo[] newArray(int size) {
            return new CGMomShareGameInfo[size];
        }};
}
