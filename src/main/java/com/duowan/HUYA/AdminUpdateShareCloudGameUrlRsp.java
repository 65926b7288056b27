/*
 * Holds an update response of four tagged values, an int code at tag 0 and strings at tags 1 to 3,
 * and converts it to and from the JCE binary form. The code is a primitive and is always encoded,
 * while each string is encoded only when non-null. The Parcelable creator and writeToParcel move
 * the same encoding through a Parcel as one byte array.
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

public class AdminUpdateShareCloudGameUrlRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sShareCode;
    public String sShareUrl;
    public String sContent;

    /**
     * iCode starts at 0 and the strings start empty, so a default instance writes all four tags.
     */
    public AdminUpdateShareCloudGameUrlRsp() {
        this.iCode = 0;
        this.sShareCode = "";
        this.sShareUrl = "";
        this.sContent = "";
        this.setICode(this.iCode);
        this.setSShareCode(this.sShareCode);
        this.setSShareUrl(this.sShareUrl);
        this.setSContent(this.sContent);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSShareCode(String sShareCode) {
        this.sShareCode = sShareCode;
    }

    public void setSShareUrl(String sShareUrl) {
        this.sShareUrl = sShareUrl;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.sShareCode, "sShareCode");
        _os.display(this.sShareUrl, "sShareUrl");
        _os.display(this.sContent, "sContent");
    }

    /**
     * Requires the exact same class, then compares all four fields. These are the four values that
     * hashCode combines, in the same order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o || AdminUpdateShareCloudGameUrlRsp.class != o.getClass()) {
            return false;
        } else {
            AdminUpdateShareCloudGameUrlRsp pRsp = (AdminUpdateShareCloudGameUrlRsp)o;
            return JceUtil.equals(this.iCode, pRsp.iCode) && JceUtil.equals(this.sShareCode, pRsp.sShareCode) && JceUtil.equals(this.sShareUrl, pRsp.sShareUrl) && JceUtil.equals(this.sContent, pRsp.sContent);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sShareCode), JceUtil.hashCode(this.sShareUrl), JceUtil.hashCode(this.sContent)};
        return Arrays.hashCode(hashes);
    }

    /**
     * iCode passes its current value as the default, so a response missing tag 0 keeps 0 from the
     * constructor. The three strings are optional reads at tags 1 to 3.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSShareCode(_is.readString(1, false));
        this.setSShareUrl(_is.readString(2, false));
        this.setSContent(_is.readString(3, false));
    }

    /**
     * iCode is written even when it is 0. The strings are written only when non-null, so a string
     * cleared to null drops its tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sShareCode != null) {
            _os.write(this.sShareCode, 1);
        }

        if (this.sShareUrl != null) {
            _os.write(this.sShareUrl, 2);
        }

        if (this.sContent != null) {
            _os.write(this.sContent, 3);
        }

    }

    /**
     * Zero flags, because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    static {
        // Decodes the byte array that writeToParcel stored, by filling a fresh default instance
        // through readFrom.
        CREATOR = new Parcelable.Creator<AdminUpdateShareCloudGameUrlRsp>() {
            public AdminUpdateShareCloudGameUrlRsp createFromParcel(Parcel _in) {
                byte[] _buf = _in.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_buf);
                AdminUpdateShareCloudGameUrlRsp _jce = new AdminUpdateShareCloudGameUrlRsp();
                _jce.readFrom(_is);
                return _jce;
            }

            public AdminUpdateShareCloudGameUrlRsp[] newArray(int _size) {
                return new AdminUpdateShareCloudGameUrlRsp[_size];
            }
        };
    }

    /**
     * Encodes through writeTo and writes the result as one length-prefixed byte array, read back
     * by createFromParcel.
     */
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdminUpdateShareCloudGameUrlRsp> CREATOR;
}
