/*
 * Holds a badge identifier as a type number plus a 64-bit ID, and encodes it as a JCE struct with
 * tag 0 for the type and tag 1 for the ID. For parceling, the same JCE bytes are written as one
 * byte array and decoded back through readFrom by the creator. Both paths therefore depend on
 * writeTo and readFrom using the same tag order.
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
 * 自定义勋章ID
 */
public class CustomBadgeItemId extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<CustomBadgeItemId> CREATOR = new Parcelable.Creator<CustomBadgeItemId>() {
        @Override
        public CustomBadgeItemId[] newArray(int size) {
            return new CustomBadgeItemId[size];
        }

        @Override
        public CustomBadgeItemId createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        // Decodes a new instance from the byte array written by writeToParcel; a field missing
        // from the bytes keeps its zero default.
        public CustomBadgeItemId fromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CustomBadgeItemId obj = new CustomBadgeItemId();
            obj.readFrom(jceInputStream);
            return obj;
        }
    };


    /**
     * 勋章类型
     */
    public int iBadgeType = 0;

    /**
     * 勋章ID
     */
    public long lBadgeId = 0L;

    /**
     * Routes the zero initializers through the setters, so a new ID starts with type 0 and ID 0.
     */
    public CustomBadgeItemId() {
        this.setIBadgeType(iBadgeType);
        this.setLBadgeId(lBadgeId);
    }

    public void setIBadgeType(int iBadgeType) {
        this.iBadgeType = iBadgeType;
    }

    public void setLBadgeId(long lBadgeId) {
        this.lBadgeId = lBadgeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CustomBadgeItemId other = (CustomBadgeItemId) obj;
        boolean ret = true;
        ret = ret && JceUtil.equals(iBadgeType, other.iBadgeType);
        ret = ret && JceUtil.equals(lBadgeId, other.lBadgeId);
        return ret;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31*(31+h0)+h1 through Arrays.hashCode, matching the
        // fields that equals compares.
        final int[] value = {
                JceUtil.hashCode(iBadgeType),
                JceUtil.hashCode(lBadgeId),
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Both primitives are always written, even when zero, so neither tag is ever left out of
        // this struct's output.
        os.write(iBadgeType, 0);
        os.write(lBadgeId, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each current value is passed as the fallback, so an optional tag missing from the stream
        // leaves that field unchanged.
        this.setIBadgeType(is.read(iBadgeType, 0, false));
        this.setLBadgeId(is.read(lBadgeId, 1, false));
    }

    @Override
    @SuppressWarnings("unused")
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(iBadgeType, "iBadgeType");
        _os_.display(lBadgeId, "lBadgeId");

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
