/*
 * Wraps a recharge response as a nested common response at JCE tag 0 and the recharge result data
 * at tag 1, serialized for both the network and Android parcels. Both tags are optional: writeTo
 * omits a null part, and readFrom accepts a missing one. The parcel form is just the JCE bytes
 * stored as one byte array, so createFromParcel and writeToParcel depend entirely on readFrom and
 * writeTo agreeing.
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
 * 充值响应
 */
public class ChargeRsp extends JceStruct implements Parcelable ,Cloneable{
    public static final Parcelable.Creator<ChargeRsp> CREATOR = new Parcelable.Creator<ChargeRsp>() {
        @Override
        public ChargeRsp createFromParcel(Parcel in) {
            // Reads the one byte array that writeToParcel stored; it holds the complete JCE
            // encoding.
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);

            ChargeRsp r = new ChargeRsp();
            r.readFrom(jis);
            return r;
        }

        @Override
        public ChargeRsp[] newArray(int size) {
            return new ChargeRsp[size];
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
     * 充值响应数据实体
     */
    public ChargeRspData chargeRspData = null;

    /**
     * 通用响应
     */
    public void setCommonResponse(CommonResponse value) {
        this.commonResponse = value;
    }

    /**
     * 充值响应数据实体
     */
    public void setChargeRspData(ChargeRspData value) {
        this.chargeRspData = value;
    }

    /**
     * Passes the null defaults through the setters, so both parts start unset.
     */
    public ChargeRsp() {
        setCommonResponse(this.commonResponse);
        setChargeRspData(this.chargeRspData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass keeps subclass instances unequal to a ChargeRsp.
        if (o == null || getClass() != o.getClass()) return false;

        ChargeRsp that = (ChargeRsp) o;

        if (!JceUtil.equals(commonResponse, that.commonResponse)) return false;
        if (!JceUtil.equals(chargeRspData, that.chargeRspData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two nested structs that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(commonResponse), JceUtil.hashCode(chargeRspData)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        {
            try {
                // Shallow copy: the clone shares the CommonResponse and ChargeRspData objects with
                // the original.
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
        // These null checks pair with the optional reads below, so a response missing either part
        // still encodes and decodes.
        if (this.commonResponse != null) {
            _os.write(this.commonResponse, 0);
        }
        if (this.chargeRspData != null) {
            _os.write(this.chargeRspData, 1);
        }
    }

    /**
     * Shared across all instances, created on the first readFrom, and used only as type templates
     * for the nested reads.
     */
    static CommonResponse defaultCommonResponse;
    static ChargeRspData defaultChargeRspData;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultCommonResponse == null){
            defaultCommonResponse = new CommonResponse();
        }
        setCommonResponse((CommonResponse) _is.read(defaultCommonResponse, 0, false));
        if (defaultChargeRspData == null){
            defaultChargeRspData = new ChargeRspData();
        }
        // The result data is optional, mirroring writeTo's null check on tag 1.
        setChargeRspData((ChargeRspData) _is.read(defaultChargeRspData, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonResponse, "commonResponse");
        _ds.display(this.chargeRspData, "chargeRspData");
    }


}
