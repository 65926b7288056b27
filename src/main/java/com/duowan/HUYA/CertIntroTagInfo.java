/*
 * Holds four optional strings as a JCE struct that can also cross Android process boundaries as a
 * Parcelable. writeTo and readFrom map the fields to tags 0 through 3 in the same order. The
 * parcel path reuses them: writeToParcel encodes the struct into one JCE byte array, and CREATOR
 * decodes that array back into a fresh instance. equals, hashCode and display each walk the same
 * four fields in that order.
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

public class CertIntroTagInfo extends JceStruct implements Parcelable, Cloneable {

    public String sIntroTagFlagMsg = "";
    public String sIntroTagUrl = "";
    public String sIntroTagRNUrl = "";
    public String sIntroTagRNMsg = "";

    /**
     * Every field starts as an empty string, so a new instance encodes all four tags. Only a field
     * later set to null is left out of the stream.
     */
    public CertIntroTagInfo() {
        setSIntroTagFlagMsg(sIntroTagFlagMsg);
        setSIntroTagUrl(sIntroTagUrl);
        setSIntroTagRNUrl(sIntroTagRNUrl);
        setSIntroTagRNMsg(sIntroTagRNMsg);
    }

    public void setSIntroTagFlagMsg(String sIntroTagFlagMsg) {
        this.sIntroTagFlagMsg = sIntroTagFlagMsg;
    }

    public void setSIntroTagUrl(String sIntroTagUrl) {
        this.sIntroTagUrl = sIntroTagUrl;
    }

    public void setSIntroTagRNUrl(String sIntroTagRNUrl) {
        this.sIntroTagRNUrl = sIntroTagRNUrl;
    }

    public void setSIntroTagRNMsg(String sIntroTagRNMsg) {
        this.sIntroTagRNMsg = sIntroTagRNMsg;
    }

    /**
     * Two instances are equal only when they are the same class and all four strings match through
     * JceUtil.equals. hashCode folds the same four values in the same order, so equal objects hash
     * alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CertIntroTagInfo t = (CertIntroTagInfo) obj;
        return (JceUtil.equals(sIntroTagFlagMsg, t.sIntroTagFlagMsg)
                && JceUtil.equals(sIntroTagUrl, t.sIntroTagUrl)
                && JceUtil.equals(sIntroTagRNUrl, t.sIntroTagRNUrl)
                && JceUtil.equals(sIntroTagRNMsg, t.sIntroTagRNMsg));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sIntroTagFlagMsg), JceUtil.hashCode(sIntroTagUrl),
                JceUtil.hashCode(sIntroTagRNUrl), JceUtil.hashCode(sIntroTagRNMsg)});
    }

    /**
     * Object.clone gives a shallow copy, but the fields are immutable strings, so nothing shared
     * between copy and original can change under either.
     */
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
     * These tag numbers must stay in step with readFrom. A null field is skipped rather than
     * written, so the reader then finds that tag absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sIntroTagFlagMsg) {
            _os.write(this.sIntroTagFlagMsg, 0);
        }
        if (null != this.sIntroTagUrl) {
            _os.write(this.sIntroTagUrl, 1);
        }
        if (null != this.sIntroTagRNUrl) {
            _os.write(this.sIntroTagRNUrl, 2);
        }
        if (null != this.sIntroTagRNMsg) {
            _os.write(this.sIntroTagRNMsg, 3);
        }
    }

    /**
     * Each read passes false, marking the tag as optional, so a stream that lacks a tag does not
     * fail the read.
     */
    public void readFrom(JceInputStream _is) {
        setSIntroTagFlagMsg(_is.readString(0, false));
        setSIntroTagUrl(_is.readString(1, false));
        setSIntroTagRNUrl(_is.readString(2, false));
        setSIntroTagRNMsg(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sIntroTagFlagMsg, "sIntroTagFlagMsg");
        _ds.display(this.sIntroTagUrl, "sIntroTagUrl");
        _ds.display(this.sIntroTagRNUrl, "sIntroTagRNUrl");
        _ds.display(this.sIntroTagRNMsg, "sIntroTagRNMsg");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Builds a new instance with constructor defaults, then lets readFrom overwrite every field
     * from the unwrapped bytes that writeToParcel stored as a single byte array.
     */
    public static final Creator<CertIntroTagInfo> CREATOR = new Creator() {
        public CertIntroTagInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            CertIntroTagInfo item = new CertIntroTagInfo();
            item.readFrom(is);
            return item;
        }

        public CertIntroTagInfo[] newArray(int size) {
            return new CertIntroTagInfo[size];
        }
    };
}
