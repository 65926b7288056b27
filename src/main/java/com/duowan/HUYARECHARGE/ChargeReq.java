/*
 * Wraps a recharge request as two nested structs, the common request at JCE tag 0 and the recharge
 * data at tag 1. It serializes that request for the wire and for Android parcels. writeTo skips
 * whichever nested struct is null, and readFrom treats both tags as optional, so either part may
 * be absent. Parcelling goes through the same JCE bytes, so writeTo and readFrom must stay in step
 * for both paths. Nested decoding relies on static template instances created on the first read.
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
 *  充值请求
 */
public class ChargeReq extends JceStruct implements Parcelable,Cloneable {
    public static final Parcelable.Creator<ChargeReq> CREATOR = new Parcelable.Creator<ChargeReq>() {
        @Override
        public ChargeReq createFromParcel(Parcel in) {
            // The array is the length-prefixed byte array from writeToParcel, holding the full JCE
            // encoding.
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);

            ChargeReq r = new ChargeReq();
            r.readFrom(jis);
            return r;
        }

        @Override
        public ChargeReq[] newArray(int size) {
            return new ChargeReq[size];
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
     *  通用请求
     */
    public CommonRequest commonRequest = null;

    /**
     * 充值请求数据实体
     */
    public ChargeReqData chargeReqData = null;

    /**
     *  通用请求
     */
    public void setCommonRequest(CommonRequest value) {
        this.commonRequest = value;
    }

    /**
     * 充值请求数据实体
     */
    public void setChargeReqData(ChargeReqData value) {
        this.chargeReqData = value;
    }

    /**
     * Calls the setters with the null defaults, so a new object starts with both parts unset.
     */
    public ChargeReq() {
        setCommonRequest(this.commonRequest);
        setChargeReqData(this.chargeReqData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargeReq chargeReq = (ChargeReq) o;

        if (!JceUtil.equals(commonRequest, chargeReq.commonRequest)) return false;
        if (!JceUtil.equals(chargeReqData, chargeReq.chargeReqData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the two nested structs through JceUtil, the same fields equals checks, keeping
        // equal objects' hashes equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(commonRequest), JceUtil.hashCode(chargeReqData)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        {
            try {
                // Shallow copy: the clone and the original share the nested objects, so mutating
                // one's ChargeReqData is seen by the other.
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
        if (this.commonRequest != null) {
            _os.write(this.commonRequest, 0);
        }
        if (this.chargeReqData != null) {
            _os.write(this.chargeReqData, 1);
        }
    }

    /**
     * Shared by all ChargeReq instances and created lazily in readFrom; they serve as templates
     * telling the stream which struct type to decode at each tag.
     */
    static CommonRequest defaultCommonRequest;
    static ChargeReqData defaultChargeReqData;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultCommonRequest == null){
            defaultCommonRequest = new CommonRequest();
        }
        // The template must exist before this read, which is why it is created just above.
        setCommonRequest((CommonRequest) _is.read(defaultCommonRequest, 0, false));
        if (defaultChargeReqData == null){
            defaultChargeReqData = new ChargeReqData();
        }
        // Same pattern for tag 1: create the template once, then read the optional recharge data.
        setChargeReqData((ChargeReqData) _is.read(defaultChargeReqData, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonRequest, "commonRequest");
        _ds.display(this.chargeReqData, "chargeReqData");
    }


}
