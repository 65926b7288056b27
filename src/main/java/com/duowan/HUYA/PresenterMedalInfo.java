/*
 * Describes a presenter medal as an image address plus a width and a height, and converts it to
 * and from a JCE encoding and an Android Parcel. Tags 0, 1 and 2 carry sUrl, iWidth and iHeight,
 * in that order, in both writeTo and readFrom. writeToParcel stores the encoded bytes, and CREATOR
 * decodes them into a new instance. equals and hashCode use the same three fields, so equal medals
 * produce equal hashes.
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

/**
 * 主播勋章信息
 */
public class PresenterMedalInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<PresenterMedalInfo> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel p) {
            return fromParcel(p);
        }

        public PresenterMedalInfo fromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            PresenterMedalInfo _jce_obj = new PresenterMedalInfo();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public PresenterMedalInfo[] createArray(int size) {
            return new PresenterMedalInfo[size];
        }
    };
    public String sUrl = "";    //勋章地址。
    public int iWidth = 0;        // 勋章宽。
    public int iHeight = 0;        // 勋章高。

    /**
     * The setters only reassign the declared defaults, so a new medal starts with an empty url and
     * a size of 0 by 0.
     */
    public PresenterMedalInfo() {
        setSUrl(this.sUrl);
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterMedalInfo t = (PresenterMedalInfo) o;
        // All three fields must match; for example, two medals with the same url but widths 40 and
        // 48 are unequal.
        if (!JceUtil.equals(this.sUrl, t.sUrl) || !JceUtil.equals(this.iWidth, t.iWidth) || !JceUtil.equals(this.iHeight, t.iHeight)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight)});
    }

    @Override
    public Object clone() {
        Object o;
        try {
            // Because the fields are a String and two ints, this shallow copy shares nothing that
            // can be changed in place.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            o = null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null url is left out of the encoding, while width and height are always written,
        // including when they are 0.
        if (this.sUrl != null) {
            _os.write(this.sUrl, 0);
        }
        _os.write(this.iWidth, 1);
        _os.write(this.iHeight, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSUrl(_is.readString(0, false));
        // The current field value is passed as the default, so a missing tag leaves width or
        // height unchanged; on an instance created by CREATOR, that value is 0.
        setIWidth(_is.read(this.iWidth, 1, false));
        setIHeight(_is.read(this.iHeight, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are printed in tag order, under the same names they have as fields.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
