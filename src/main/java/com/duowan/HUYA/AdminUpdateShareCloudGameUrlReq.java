/*
 * Holds an update request of four tagged values and converts it to and from the JCE binary form.
 * The values are a UserId at tag 0, strings at tags 1 and 2, and a list of strings at tag 3.
 * readFrom decodes with two lazily built static templates that give the stream the types for tags
 * 0 and 3. writeTo omits any null field. The Parcel methods wrap that same encoding in one byte
 * array.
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

public class AdminUpdateShareCloudGameUrlReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for tag 0, built on first use in readFrom and shared by every instance.
     */
    public static UserId defaultTId = null;
    /**
     * List template with one empty string, whose element marks tag 3 as a list of strings. It is
     * built on first use and shared by every instance.
     */
    public static ArrayList<String> defaultVGamePackage = null;
    public UserId tId;
    public String sShareCode;
    public String sNickName;
    public ArrayList<String> vGamePackage;

    /**
     * tId and vGamePackage start null and the strings start empty. A default instance therefore
     * writes tags 1 and 2 only.
     */
    public AdminUpdateShareCloudGameUrlReq() {
        this.tId = null;
        this.sShareCode = "";
        this.sNickName = "";
        this.vGamePackage = null;
        this.setTId(this.tId);
        this.setSShareCode(this.sShareCode);
        this.setSNickName(this.sNickName);
        this.setVGamePackage(this.vGamePackage);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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
        _os.display(this.tId, "tId");
        _os.display(this.sShareCode, "sShareCode");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.vGamePackage, "vGamePackage");
    }

    /**
     * Requires the exact same class, then compares the four fields that hashCode also combines,
     * keeping equal objects on equal hashes.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o || AdminUpdateShareCloudGameUrlReq.class != o.getClass()) {
            return false;
        } else {
            AdminUpdateShareCloudGameUrlReq pReq = (AdminUpdateShareCloudGameUrlReq)o;
            return JceUtil.equals(this.tId, pReq.tId) && JceUtil.equals(this.sShareCode, pReq.sShareCode) && JceUtil.equals(this.sNickName, pReq.sNickName) && JceUtil.equals(this.vGamePackage, pReq.vGamePackage);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sShareCode), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.vGamePackage)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags 0 to 3 in order, all optional. Each template is built right before the read that
     * needs it and is kept for later calls.
     */
    public void readFrom(JceInputStream _is) {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }

        this.setTId((UserId)_is.read(defaultTId, 0, false));
        this.setSShareCode(_is.readString(1, false));
        this.setSNickName(_is.readString(2, false));
        if (null == defaultVGamePackage) {
            defaultVGamePackage = new ArrayList();
            defaultVGamePackage.add("");
        }

        // The unchecked cast stores the decoded list, whose element type follows the template, as
        // an ArrayList of String.
        this.setVGamePackage((ArrayList)_is.read(defaultVGamePackage, 3, false));
    }

    /**
     * All four fields are reference types, and each is skipped when null, so a cleared field
     * simply drops its tag from the encoding.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sShareCode != null) {
            _os.write(this.sShareCode, 1);
        }

        if (this.sNickName != null) {
            _os.write(this.sNickName, 2);
        }

        if (this.vGamePackage != null) {
            _os.write(this.vGamePackage, 3);
        }

    }

    public int describeContents() {
        return 0;
    }

    static {
        // Rebuilds an instance from the byte array that writeToParcel stored. It wraps the bytes,
        // then runs readFrom on a fresh default instance.
        CREATOR = new Parcelable.Creator<AdminUpdateShareCloudGameUrlReq>() {
            public AdminUpdateShareCloudGameUrlReq createFromParcel(Parcel _in) {
                byte[] _buf = _in.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_buf);
                AdminUpdateShareCloudGameUrlReq _jce = new AdminUpdateShareCloudGameUrlReq();
                _jce.readFrom(_is);
                return _jce;
            }

            public AdminUpdateShareCloudGameUrlReq[] newArray(int _size) {
                return new AdminUpdateShareCloudGameUrlReq[_size];
            }
        };
    }

    /**
     * Encodes through writeTo and writes the bytes as one array for createFromParcel to read back.
     */
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdminUpdateShareCloudGameUrlReq> CREATOR;
}
