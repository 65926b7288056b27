/*
 * Describes a dynamic badge, made of an asset URL plus three integer effect levels, and encodes it
 * as a JCE struct. The URL sits at tag 0 and the levels at tags 1, 2 and 3. CustomBadgeItem nests
 * this struct at its own tag 2. The URL is written only when it is non-null, while the three
 * levels are always written. readFrom reads them back in the same tag order, and the Parcelable
 * methods carry the same bytes.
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

public class CustomDynamicBadge extends JceStruct implements Parcelable, Cloneable {

    /**
     * The creator decodes a parcel by loading the byte array from writeToParcel into a
     * JceInputStream and running readFrom on a new instance.
     */
    public static final Parcelable.Creator<CustomDynamicBadge> CREATOR = new Parcelable.Creator<CustomDynamicBadge>() {
        @Override
        public CustomDynamicBadge[] newArray(int size) {
            return new CustomDynamicBadge[size];
        }

        @Override
        public CustomDynamicBadge createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        public CustomDynamicBadge fromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CustomDynamicBadge obj = new CustomDynamicBadge();
            obj.readFrom(jceInputStream);
            return obj;
        }
    };


    /**
     * 动态勋章地址
     */
    public String sUrl = "";

    /**
     * Written unconditionally at tag 1 and starts at zero.
     */
    public int iEffectLevel = 0;

    public int iSFEffectLevel = 0;

    public int iYearSFEffectLevel = 0;

    /**
     * The setters receive the initializer values, so a new badge has an empty URL and all three
     * levels at zero.
     */
    public CustomDynamicBadge() {
        this.setSUrl(sUrl);
        this.setIEffectLevel(iEffectLevel);
        this.setISFEffectLevel(iSFEffectLevel);
        this.setIYearSFEffectLevel(iYearSFEffectLevel);
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public void setIEffectLevel(int iEffectLevel) {
        this.iEffectLevel = iEffectLevel;
    }

    public void setISFEffectLevel(int iSFEffectLevel) {
        this.iSFEffectLevel = iSFEffectLevel;
    }

    public void setIYearSFEffectLevel(int iYearSFEffectLevel) {
        this.iYearSFEffectLevel = iYearSFEffectLevel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CustomDynamicBadge other = (CustomDynamicBadge) obj;
        boolean ret = true;
        // All four fields must match; because of the short-circuit &&, the check stops at the
        // first difference.
        ret = ret && JceUtil.equals(sUrl, other.sUrl);
        ret = ret && JceUtil.equals(iEffectLevel, other.iEffectLevel);
        ret = ret && JceUtil.equals(iSFEffectLevel, other.iSFEffectLevel);
        ret = ret && JceUtil.equals(iYearSFEffectLevel, other.iYearSFEffectLevel);
        return ret;
    }

    @Override
    public int hashCode() {
        final int[] value = {
                JceUtil.hashCode(sUrl),
                JceUtil.hashCode(iEffectLevel),
                JceUtil.hashCode(iSFEffectLevel),
                JceUtil.hashCode(iYearSFEffectLevel),
        };
        // For four fields, Arrays.hashCode yields 31^4 + 31^3*h0 + 31^2*h1 + 31*h2 + h3, using
        // exactly the fields that equals compares.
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
        // The URL tag is skipped when null, so tag 0 may be absent while tags 1 to 3 are always
        // present.
        if (null != sUrl) {
            os.write(sUrl, 0);
        }
        os.write(iEffectLevel, 1);
        os.write(iSFEffectLevel, 2);
        os.write(iYearSFEffectLevel, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.setSUrl(is.readString(0, false));
        // Each level passes its current value as the fallback, so an absent tag leaves that level
        // unchanged, which is zero for a new instance.
        this.setIEffectLevel(is.read(iEffectLevel, 1, false));
        this.setISFEffectLevel(is.read(iSFEffectLevel, 2, false));
        this.setIYearSFEffectLevel(is.read(iYearSFEffectLevel, 3, false));
    }

    @Override
    @SuppressWarnings("unused")
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(sUrl, "sUrl");
        _os_.display(iEffectLevel, "iEffectLevel");
        _os_.display(iSFEffectLevel, "iSFEffectLevel");
        _os_.display(iYearSFEffectLevel, "iYearSFEffectLevel");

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
}
