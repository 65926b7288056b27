/*
 * Holds an integer code plus share code, share URL and content strings, and converts them to and
 * from the JCE tagged binary format under tags 0 to 3. writeTo and readFrom handle the fields in
 * the same tag order. The Parcelable methods carry that encoding as a single byte array. equals
 * and hashCode cover all four fields. No nested structs or lists are involved, so no prototype
 * objects are needed.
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

public class AdminAddShareCloudGameUrlRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sShareCode = "";
    public String sShareUrl = "";
    public String sContent = "";

    /**
     * Passes the initializers through the setters, so iCode starts at 0 and the three strings
     * start empty.
     */
    public AdminAddShareCloudGameUrlRsp() {
        this.setICode(this.iCode);
        this.setSShareCode(this.sShareCode);
        this.setSShareUrl(this.sShareUrl);
        this.setSContent(this.sContent);
    }

    public void setICode(int _iCode) {
        this.iCode = _iCode;
    }

    public void setSContent(String _sContent) {
        this.sContent = _sContent;
    }

    public void setSShareCode(String _sShareCode) {
        this.sShareCode = _sShareCode;
    }

    /**
     * Shallow copy through Object.clone; since the class is Cloneable, the catch branch that would
     * return null is not expected to run.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void setSShareUrl(String _sShareUrl) {
        this.sShareUrl = _sShareUrl;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sShareCode, "sShareCode");
        _ds.display(this.sShareUrl, "sShareUrl");
        _ds.display(this.sContent, "sContent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            AdminAddShareCloudGameUrlRsp other;
            check:
            {
                if (o != null) {
                    Class otherClass = o.getClass();
                    Class ownClass = AdminAddShareCloudGameUrlRsp.class;
                    // Requires an exact class match, so subclass instances never compare equal.
                    if (ownClass == otherClass) {
                        other = (AdminAddShareCloudGameUrlRsp) o;
                        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sShareCode, other.sShareCode) && JceUtil.equals(this.sShareUrl, other.sShareUrl) && JceUtil.equals(this.sContent, other.sContent)) {
                            // Breaking out of the block reaches return true; any mismatch returns
                            // false.
                            break check;
                        }
                    }

                    return false;
                }

                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Four field hashes fold as (((31 + a) * 31 + b) * 31 + c) * 31 + d; hashes 1, 2, 3 and 4
        // give 955331. The fields match those in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sShareCode),
                JceUtil.hashCode(this.sShareUrl), JceUtil.hashCode(this.sContent)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iCode, 0 after construction, is passed as the fallback value, and false
        // keeps tag 0 optional.
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSShareCode(_is.readString(1, false));
        this.setSShareUrl(_is.readString(2, false));
        this.setSContent(_is.readString(3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int is written unconditionally, while each string is skipped when null, so its tag
        // is missing from the output.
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
     * Builds a default instance, then overwrites its fields by decoding the byte array from
     * writeToParcel.
     */
    public static final Creator<AdminAddShareCloudGameUrlRsp> CREATOR = new Creator<AdminAddShareCloudGameUrlRsp>() {
        @Override
        public AdminAddShareCloudGameUrlRsp createFromParcel(Parcel _in) {
            AdminAddShareCloudGameUrlRsp _out = new AdminAddShareCloudGameUrlRsp();
            byte[] stringByte = _in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stringByte);
            _out.readFrom(inputStream);
            return _out;
        }

        @Override
        public AdminAddShareCloudGameUrlRsp[] newArray(int size) {
            return new AdminAddShareCloudGameUrlRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The struct is stored as its JCE encoding in a single parcel byte array, which
        // createFromParcel decodes again.
        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);
        byte[] stringByte = _os.toByteArray();
        parcel.writeByteArray(stringByte);
    }
}
