/*
 * Carries two string fields, action and order_id, as a tagged JCE struct that can also travel as a
 * Parcelable. Tags 0 and 1 link writeTo to readFrom. writeToParcel writes the encoded bytes as a
 * single byte array, and CREATOR reads that array through a JceInputStream into a fresh instance.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AccompanyOrderDetail extends JceStruct implements Parcelable, Cloneable {
    public String action = "accompanyorderdetail";

    public String order_id = "order_id";

    /**
     * Passing each field to its own setter leaves the literal defaults in place.
     */
    public AccompanyOrderDetail() {
        setAction(this.action);
        setOrderId(this.order_id);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Objects of different runtime classes are never equal, even subclasses.
        if (o == null || getClass() != o.getClass())
            return false;
        AccompanyOrderDetail that = (AccompanyOrderDetail) o;
        return JceUtil.equals(this.action, that.action) && JceUtil.equals(this.order_id, that.order_id);
    }

    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal details share
        // a hash.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.action), JceUtil.hashCode(this.order_id) });
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow; the shared Strings are immutable, so that suffices.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Writes only non-null fields; changing a tag breaks decoding of bytes from the other
        // side.
        if (null != this.action)
            _os.write(this.action, 0);
        if (null != this.order_id)
            _os.write(this.order_id, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Reads with required set to false, so an omitted tag is accepted.
        setAction(_is.readString(0, false));
        setOrderId(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.order_id, "order_id");
    }

    public static final Creator<AccompanyOrderDetail> CREATOR = new Parcelable.Creator<AccompanyOrderDetail>() {
        @Override
        public AccompanyOrderDetail createFromParcel(Parcel source) {
            return parseDetail(source);
        }

        @Override
        public AccompanyOrderDetail[] newArray(int size) {
            return newDetailArray(size);
        }

        public AccompanyOrderDetail parseDetail(Parcel source) {
            JceInputStream jis = new JceInputStream();
            // createByteArray must read back the array that writeToParcel wrote, in the same
            // single-array form.
            jis.warp(source.createByteArray());
            AccompanyOrderDetail detail = new AccompanyOrderDetail();
            detail.readFrom(jis);
            return detail;
        }

        public AccompanyOrderDetail[] newDetailArray(int size) {
            return new AccompanyOrderDetail[size];
        }
    };

    /**
     * Returns zero because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
