/*
 * Holds the balance-query response: a nested common response and the usable balance as a string.
 * It converts that data to and from JCE binary form and Android parcels. writeTo emits tag 0, the
 * common response, only when it is non-null, and always emits tag 1, the balance. readFrom
 * consumes the same tags, so both methods must keep identical tag numbers. Parcelling stores the
 * JCE bytes as one byte array, and createFromParcel rebuilds a fresh instance through readFrom.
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
 * 查询余额响应数据
 */
public class BalanceRsp extends JceStruct implements Parcelable ,Cloneable {
    public static final Parcelable.Creator<BalanceRsp> CREATOR = new Parcelable.Creator<BalanceRsp>() {
        @Override
        public BalanceRsp createFromParcel(Parcel in) {
            // Reads back the single byte array that writeToParcel wrote, then points a new JCE
            // stream at it before decoding.
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);

            BalanceRsp r = new BalanceRsp();
            r.readFrom(jis);
            return r;
        }

        @Override
        public BalanceRsp[] newArray(int size) {
            return new BalanceRsp[size];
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
     * 通用响应
     */
    public CommonResponse commonResponse = null;

    /**
     * 返回可使用余额
     */
    public String useableBalance = "";

    /**
     * 通用响应
     */
    public void setCommonResponse(CommonResponse value) {
        this.commonResponse = value;
    }

    /**
     * 返回可使用余额
     */
    public void setUseableBalance(String value) {
        this.useableBalance = value;
    }

    /**
     * Pushes each field's initial value through its setter, so no state changes.
     */
    public BalanceRsp() {
        setCommonResponse(this.commonResponse);
        setUseableBalance(this.useableBalance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BalanceRsp that = (BalanceRsp) o;

        if (!JceUtil.equals(commonResponse, that.commonResponse)) return false;
        if (!JceUtil.equals(useableBalance, that.useableBalance)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(commonResponse), JceUtil.hashCode(useableBalance)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        {
            try {
                // Shallow copy: the clone shares the same CommonResponse reference as the
                // original.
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
        if (this.commonResponse != null) {
            _os.write(this.commonResponse, 0);
        }
        _os.write(this.useableBalance, 1);
    }

    /**
     * Created on the first decode and then reused by every BalanceRsp as the type template for
     * reading tag 0.
     */
    static CommonResponse defaultCommonResponse;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultCommonResponse == null){
            defaultCommonResponse = new CommonResponse();
        }
        setCommonResponse((CommonResponse) _is.read(defaultCommonResponse, 0, false));
        // The balance is read as required, matching writeTo, which always emits tag 1.
        setUseableBalance(_is.readString(1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonResponse, "commonResponse");
        _ds.display(this.useableBalance, "useableBalance");
    }

}
