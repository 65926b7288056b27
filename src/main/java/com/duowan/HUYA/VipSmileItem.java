/*
 * Carries a pair of strings, a key and a path, and converts it to and from JCE binary form and
 * Android Parcels. writeTo puts the key at tag 0 and the path at tag 1, and readFrom reads the
 * same two tags. On the Parcel side those bytes are wrapped in one byte array, which CREATOR turns
 * back into a new item.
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

public class VipSmileItem extends JceStruct implements Parcelable, Cloneable {
    public String sVipSmileKey;
    public String sVipSmilePath;


    /**
     * Both strings start empty rather than null, so a new item writes both tags.
     */
    public VipSmileItem() {

        this.sVipSmileKey = "";
        setSVipSmileKey(this.sVipSmileKey);

        this.sVipSmilePath = "";
        setSVipSmilePath(this.sVipSmilePath);
    }

    public void setSVipSmileKey(String sVipSmileKey) {
        this.sVipSmileKey = sVipSmileKey;
    }

    public void setSVipSmilePath(String sVipSmilePath) {
        this.sVipSmilePath = sVipSmilePath;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        VipSmileItem that = (VipSmileItem) other;
        // Two items are equal only when both the key and the path match.
        return (JceUtil.equals(this.sVipSmileKey, that.sVipSmileKey))
                && (JceUtil.equals(this.sVipSmilePath, that.sVipSmilePath))
                ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sVipSmileKey)
                , JceUtil.hashCode(sVipSmilePath)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone refers to the same String objects as
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so its tag is absent from the output.
        if (null != this.sVipSmileKey) {
            _os.write(this.sVipSmileKey, 0);
        }
        if (null != this.sVipSmilePath) {
            _os.write(this.sVipSmilePath, 1);
        }
    }

    public static final Parcelable.Creator<VipSmileItem> CREATOR = new Parcelable.Creator<VipSmileItem>() {
        @Override
        public VipSmileItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VipSmileItem item = new VipSmileItem();
            item.readFrom(stream);
            return item;
        }

        @Override
        public VipSmileItem[] newArray(int size) {
            return new VipSmileItem[size];
        }
    };

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as the key and tag 1 as the path, matching writeTo, with false as the
        // required flag for both.
        setSVipSmileKey(_is.readString(0, false));
        setSVipSmilePath(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sVipSmileKey, "sVipSmileKey");
        _ds.display(this.sVipSmilePath, "sVipSmilePath");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        // The Parcel holds only the JCE bytes from writeTo, which CREATOR reads back as one byte
        // array.
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
