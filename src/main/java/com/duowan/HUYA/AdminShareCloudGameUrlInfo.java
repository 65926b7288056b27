/*
 * Holds a share record of five tagged values, strings at tags 0, 1, 3 and 4 and a list of strings
 * at tag 2, and converts it to and from the JCE binary form. readFrom and writeTo share these tag
 * numbers. The Parcelable creator and writeToParcel carry the same encoding through a Parcel as
 * one byte array. The list starts null while the strings start empty, and that decides which tags
 * a default instance writes.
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

public class AdminShareCloudGameUrlInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * List template holding one empty string, built on the first readFrom and shared by every
     * instance. Its element tells the stream that tag 2 holds strings.
     */
    public static ArrayList<String> defaultVGamePackage = null;
    public String sShareCode;
    public String sNickName;
    public ArrayList<String> vGamePackage;
    public String sShareUrl;
    public String sContent;

    /**
     * A default instance writes tags 0, 1, 3 and 4 as empty strings and omits tag 2, because
     * vGamePackage is null.
     */
    public AdminShareCloudGameUrlInfo() {
        this.sShareCode = "";
        this.sNickName = "";
        this.vGamePackage = null;
        this.sShareUrl = "";
        this.sContent = "";
        this.setSShareCode(this.sShareCode);
        this.setSNickName(this.sNickName);
        this.setVGamePackage(this.vGamePackage);
        this.setSShareUrl(this.sShareUrl);
        this.setSContent(this.sContent);
    }

    public void setSShareCode(String sShareCode) {
        this.sShareCode = sShareCode;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setVGamePackage(ArrayList<String> vGamePackage) {
        this.vGamePackage = vGamePackage;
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

    /**
     * Appends each field with its name to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sShareCode, "sShareCode");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.vGamePackage, "vGamePackage");
        _os.display(this.sShareUrl, "sShareUrl");
        _os.display(this.sContent, "sContent");
    }

    /**
     * Requires the exact same class, then compares all five fields with JceUtil. These are the
     * same five values, in the same order, that hashCode combines.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o || AdminShareCloudGameUrlInfo.class != o.getClass()) {
            return false;
        } else {
            AdminShareCloudGameUrlInfo pItem = (AdminShareCloudGameUrlInfo)o;
            return JceUtil.equals(this.sShareCode, pItem.sShareCode) && JceUtil.equals(this.sNickName, pItem.sNickName) && JceUtil.equals(this.vGamePackage, pItem.vGamePackage) && JceUtil.equals(this.sShareUrl, pItem.sShareUrl) && JceUtil.equals(this.sContent, pItem.sContent);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sShareCode), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.vGamePackage), JceUtil.hashCode(this.sShareUrl), JceUtil.hashCode(this.sContent)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Every tag is optional and is read in ascending order. The list template is created just
     * before tag 2 is read and is reused on later calls.
     */
    public void readFrom(JceInputStream _is) {
        this.setSShareCode(_is.readString(0, false));
        this.setSNickName(_is.readString(1, false));
        if (null == defaultVGamePackage) {
            defaultVGamePackage = new ArrayList();
            defaultVGamePackage.add("");
        }

        // The stream builds the list after the template's element type. The unchecked cast then
        // stores it as an ArrayList of String.
        this.setVGamePackage((ArrayList)_is.read(defaultVGamePackage, 2, false));
        this.setSShareUrl(_is.readString(3, false));
        this.setSContent(_is.readString(4, false));
    }

    /**
     * Each field is written only when non-null, so a null field and a missing tag mean the same on
     * the wire. With the constructor defaults, tag 2 is the only one left out.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sShareCode != null) {
            _os.write(this.sShareCode, 0);
        }

        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }

        if (this.vGamePackage != null) {
            _os.write(this.vGamePackage, 2);
        }

        if (this.sShareUrl != null) {
            _os.write(this.sShareUrl, 3);
        }

        if (this.sContent != null) {
            _os.write(this.sContent, 4);
        }

    }

    public int describeContents() {
        return 0;
    }

    static {
        // Rebuilds an instance from the byte array written by writeToParcel. A fresh default
        // instance is filled by readFrom, so tags absent from the bytes leave the constructor
        // values in place.
        CREATOR = new Parcelable.Creator<AdminShareCloudGameUrlInfo>() {
            public AdminShareCloudGameUrlInfo createFromParcel(Parcel _in) {
                byte[] _buf = _in.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_buf);
                AdminShareCloudGameUrlInfo _jce = new AdminShareCloudGameUrlInfo();
                _jce.readFrom(_is);
                return _jce;
            }

            public AdminShareCloudGameUrlInfo[] newArray(int _size) {
                return new AdminShareCloudGameUrlInfo[_size];
            }
        };
    }

    /**
     * Encodes through writeTo and writes the bytes as one array, the form createFromParcel
     * expects.
     */
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdminShareCloudGameUrlInfo> CREATOR;
}
