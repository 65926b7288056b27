/*
 * Holds the recharge result: a payment parameter string and an order id, encoded at JCE tags 0 and
 * 1. Both fields are written unconditionally and read back as required, so a decoded instance
 * always came from a stream carrying both tags. The Parcelable methods carry the same encoding as
 * a single byte array decoded through readFrom.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 响应数据实体类
 */
public class ChargeRspData extends JceStruct implements Parcelable ,Cloneable {
    public static final Parcelable.Creator<ChargeRspData> CREATOR = new Parcelable.Creator<ChargeRspData>() {
        @Override
        public ChargeRspData createFromParcel(Parcel in) {
            // Takes back the byte array that writeToParcel wrote and decodes it into a fresh
            // instance.
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);

            ChargeRspData r = new ChargeRspData();
            r.readFrom(jis);
            return r;
        }

        @Override
        public ChargeRspData[] newArray(int size) {
            return new ChargeRspData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 支付参数
     */
    public String payUrl = "";

    /**
     * 订单id
     */
    public String orderId = "";

    /**
     * 支付参数
     */
    public void setPayUrl(String value) {
        this.payUrl = value;
    }

    /**
     * 订单id
     */
    public void setOrderId(String value) {
        this.orderId = value;
    }

    /**
     * Routes the empty-string defaults through the setters; nothing changes.
     */
    public ChargeRspData() {
        setPayUrl(this.payUrl);
        setOrderId(this.orderId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargeRspData that = (ChargeRspData) o;

        // Two instances are equal only when both payUrl and orderId match.
        if (!JceUtil.equals(payUrl, that.payUrl)) return false;
        if (!JceUtil.equals(orderId, that.orderId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(payUrl), JceUtil.hashCode(orderId)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        {
            try {
                // Shallow copy of the two string fields, which are immutable.
                o = super.clone();
            }
            catch (CloneNotSupportedException ex) {
                assert false; // 不可能
            }
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always writes both tags, matching readFrom, which requires both.
        _os.write(this.payUrl, 0);
        _os.write(this.orderId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Required reads: tag 0 and then tag 1, in the order writeTo emits them.
        setPayUrl(_is.readString(0, true));
        setOrderId(_is.readString(1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.payUrl, "payUrl");
        _ds.display(this.orderId, "orderId");
    }

}
