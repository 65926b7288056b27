/*
 * Represents one tag with an id, a type number, and name, icon, description and value strings. It
 * is encoded as a JCE struct and can be passed as an Android Parcelable. writeTo and readFrom
 * share the mapping of fields to tags 0 to 5. The parcel path wraps the same encoding in one byte
 * array, which CREATOR decodes into a new instance.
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

public class AccompanyTag extends JceStruct implements Parcelable, Cloneable {
    public int iTagId = 0;
    public String sName = "";
    public String sIconUrl = "";
    public String sDesc = "";
    public int iType = 0;
    public String sValue = "";

    /**
     * Each setter receives its own initializer, so a new tag holds zero ints and empty strings.
     */
    public AccompanyTag() {
        this.setITagId(this.iTagId);
        this.setSName(this.sName);
        this.setSIconUrl(this.sIconUrl);
        this.setSDesc(this.sDesc);
        this.setIType(this.iType);
        this.setSValue(this.sValue);
    }

    public void setITagId(final int iTagId) {
        this.iTagId = iTagId;
    }

    public void setSName(final String sName) {
        this.sName = sName;
    }

    public void setSIconUrl(final String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public void setSDesc(final String sDesc) {
        this.sDesc = sDesc;
    }

    public void setIType(final int iType) {
        this.iType = iType;
    }

    public void setSValue(final String sValue) {
        this.sValue = sValue;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AccompanyTag that = (AccompanyTag) o;
        // All six fields take part here, the same set that hashCode combines.
        return JceUtil.equals(this.iTagId, that.iTagId) && JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sIconUrl, that.sIconUrl) && JceUtil.equals(this.sDesc, that.sDesc) && JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.sValue, that.sValue);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTagId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sValue)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy holds only ints and immutable Strings, so the copy and the original
            // share no mutable state.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Ints are always written; each string is written only when it is non-null, so a null
        // string becomes an absent tag.
        _os.write(this.iTagId, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 2);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 3);
        }
        // iType sits at tag 4, between the strings; its place in the stream is set only by its
        // tag.
        _os.write(this.iType, 4);
        if (this.sValue != null) {
            _os.write(this.sValue, 5);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Ints fall back to their current value when their optional tag is absent.
        this.setITagId(_is.read(this.iTagId, 0, false));
        this.setSName(_is.readString(1, false));
        this.setSIconUrl(_is.readString(2, false));
        this.setSDesc(_is.readString(3, false));
        this.setIType(_is.read(this.iType, 4, false));
        this.setSValue(_is.readString(5, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTagId, "iTagId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.iType, "iType");
        _ds.display(this.sValue, "sValue");
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // The flags argument i is ignored.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccompanyTag> CREATOR = new Creator<AccompanyTag>() {
        @Override
        public AccompanyTag createFromParcel(final Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public AccompanyTag[] newArray(final int size) {
            return newArrayOf(size);
        }

        public AccompanyTag readFromParcel(final Parcel in) {
            final byte[] ba = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(ba);
            // Decodes into a new instance, which readFrom fills tag by tag.
            final AccompanyTag _bean = new AccompanyTag();
            _bean.readFrom(is);
            return _bean;
        }

        public AccompanyTag[] newArrayOf(final int size) {
            return new AccompanyTag[size];
        }
    };
}
