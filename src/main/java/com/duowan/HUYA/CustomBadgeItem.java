/*
 * Holds one custom badge entry, made of a list of badge IDs, a logo URL and an optional
 * dynamic-badge record, and converts it to and from JCE bytes. writeTo and readFrom must agree on
 * the tag numbers: 0 for the ID list, 1 for the logo and 2 for the dynamic badge. The Parcelable
 * methods wrap those same JCE bytes in one byte array, so the parcel form and the stream form
 * match. equals and hashCode cover the same three fields, and readFrom builds its static type
 * templates once on first use.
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
 * 自定义勋章信息
 */
public class CustomBadgeItem extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an item from a parcel by taking back the single byte array written by writeToParcel
     * and decoding it with readFrom, so both sides depend on the same JCE tags.
     */
    public static final Parcelable.Creator<CustomBadgeItem> CREATOR = new Parcelable.Creator<CustomBadgeItem>() {
        @Override
        public CustomBadgeItem[] newArray(int size) {
            return new CustomBadgeItem[size];
        }

        @Override
        public CustomBadgeItem createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        public CustomBadgeItem fromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CustomBadgeItem obj = new CustomBadgeItem();
            obj.readFrom(jceInputStream);
            return obj;
        }
    };


    /**
     * 勋章ID列表
     */
    public ArrayList<CustomBadgeItemId> vCustomBadgeItemId = null;

    /**
     * 自定义logo
     */
    public String sLogoUrl = "";

    /**
     * 动态勋章信息
     */
    public CustomDynamicBadge tCustomDynamicBadge = null;

    public CustomBadgeItem() {
        // Passes the initializer values back through the setters, so a new item has a null ID
        // list, an empty logo string and a null dynamic badge.
        this.setVCustomBadgeItemId(vCustomBadgeItemId);
        this.setSLogoUrl(sLogoUrl);
        this.setTCustomDynamicBadge(tCustomDynamicBadge);
    }

    public void setVCustomBadgeItemId(ArrayList<CustomBadgeItemId> vCustomBadgeItemId) {
        this.vCustomBadgeItemId = vCustomBadgeItemId;
    }

    public void setSLogoUrl(String sLogoUrl) {
        this.sLogoUrl = sLogoUrl;
    }

    public void setTCustomDynamicBadge(CustomDynamicBadge tCustomDynamicBadge) {
        this.tCustomDynamicBadge = tCustomDynamicBadge;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a CustomBadgeItem, even
        // with identical fields.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CustomBadgeItem other = (CustomBadgeItem) obj;
        boolean ret = true;
        ret = ret && JceUtil.equals(vCustomBadgeItemId, other.vCustomBadgeItemId);
        ret = ret && JceUtil.equals(sLogoUrl, other.sLogoUrl);
        ret = ret && JceUtil.equals(tCustomDynamicBadge, other.tCustomDynamicBadge);
        return ret;
    }

    @Override
    public int hashCode() {
        final int[] value = {
                JceUtil.hashCode(vCustomBadgeItemId),
                JceUtil.hashCode(sLogoUrl),
                JceUtil.hashCode(tCustomDynamicBadge),
        };
        // Arrays.hashCode mixes the three field hashes as 31*(31*(31+h0)+h1)+h2, using exactly the
        // fields that equals compares.
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The class implements Cloneable, so the catch is not expected to run; if it ever did,
            // the method would return null when assertions are disabled.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Null fields are left out of the stream entirely, so a reader finds that tag missing
        // rather than empty.
        if (null != vCustomBadgeItemId) {
            os.write(vCustomBadgeItemId, 0);
        }
        if (null != sLogoUrl) {
            os.write(sLogoUrl, 1);
        }
        if (null != tCustomDynamicBadge) {
            os.write(tCustomDynamicBadge, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        // The stream needs a sample list holding one element to know which element type to decode;
        // the list is built on the first read and reused afterwards.
        if (defaultVCustomBadgeItemId == null) {
            defaultVCustomBadgeItemId = new ArrayList<CustomBadgeItemId>();
            CustomBadgeItemId tmp_defaultVCustomBadgeItemId = new CustomBadgeItemId();
            defaultVCustomBadgeItemId.add(tmp_defaultVCustomBadgeItemId);
        }
        // The false argument marks tag 0 as optional, so a stream without it does not cause an
        // error.
        this.setVCustomBadgeItemId((ArrayList<CustomBadgeItemId>) is.read(defaultVCustomBadgeItemId, 0, false));
        this.setSLogoUrl(is.readString(1, false));
        if (defaultTCustomDynamicBadge == null) {
            defaultTCustomDynamicBadge = new CustomDynamicBadge();
        }
        this.setTCustomDynamicBadge((CustomDynamicBadge) is.read(defaultTCustomDynamicBadge, 2, false));
    }

    @Override
    @SuppressWarnings("unused")
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name to sb at the given indent level, in tag order.
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(vCustomBadgeItemId, "vCustomBadgeItemId");
        _os_.display(sLogoUrl, "sLogoUrl");
        _os_.display(tCustomDynamicBadge, "tCustomDynamicBadge");

    }


    @Override
    public void writeToParcel(Parcel dest, int flags /* 1:PARCELABLE_WRITE_RETURN_VALUE */) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Class-wide templates that readFrom hands to the stream as type hints; no other method here
     * assigns them.
     */
    static ArrayList<CustomBadgeItemId> defaultVCustomBadgeItemId;

    static CustomDynamicBadge defaultTCustomDynamicBadge;

}
