/*
 * Carries the recharge details: channel code, amount as a string, product id and name, business
 * code, nested device info and depositor id. writeTo emits them in order at JCE tags 0 through 6
 * with no null checks. readFrom reads all seven tags as required, so any stream it decodes has to
 * carry every one. The Parcelable path reuses that encoding by storing the JCE bytes as one byte
 * array. equals, hashCode and display all walk the same seven fields in the same order.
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
 *  请求数据实体
 */
public class ChargeReqData extends JceStruct implements Parcelable ,Cloneable {
    public static final Parcelable.Creator<ChargeReqData> CREATOR = new Parcelable.Creator<ChargeReqData>() {
        @Override
        public ChargeReqData createFromParcel(Parcel in) {
            // Undoes writeToParcel: the byte array becomes the input of a new JceInputStream, and
            // a fresh object is filled by readFrom.
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);

            ChargeReqData r = new ChargeReqData();
            r.readFrom(jis);
            return r;
        }

        @Override
        public ChargeReqData[] newArray(int size) {
            return new ChargeReqData[size];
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
     * 充值渠道代码
     */
    public String chcode = "";

    /**
     * 充值金额
     */
    public String amount = "";

    /**
     * 应用唯一标识
     */
    public String prodId = "";

    /**
     *  应用名称
     */
    public String prodName = "";

    /**
     *  标识业务类型
     */
    public String bizCode = "";

    /**
     * 设备信息
     */
    public DeviceInfo deviceInfo = new DeviceInfo();

    /**
     * 充值人id
     */
    public String depositUid = "";

    /**
     * 充值渠道代码
     */
    public void setChcode(String value) {
        this.chcode = value;
    }

    /**
     * 充值金额
     */
    public void setAmount(String value) {
        this.amount = value;
    }

    /**
     * 应用唯一标识
     */
    public void setProdId(String value) {
        this.prodId = value;
    }

    /**
     *  应用名称
     */
    public void setProdName(String value) {
        this.prodName = value;
    }

    /**
     *  标识业务类型
     */
    public void setBizCode(String value) {
        this.bizCode = value;
    }

    /**
     * 设备信息
     */
    public void setDeviceInfo(DeviceInfo value) {
        this.deviceInfo = value;
    }

    /**
     * 充值人id
     */
    public void setDepositUid(String value) {
        this.depositUid = value;
    }

    /**
     * Re-assigns every field its initializer value; deviceInfo starts as an empty DeviceInfo, so
     * tag 5, which readFrom requires, is always written.
     */
    public ChargeReqData() {
        setChcode(this.chcode);
        setAmount(this.amount);
        setProdId(this.prodId);
        setProdName(this.prodName);
        setBizCode(this.bizCode);
        setDeviceInfo(this.deviceInfo);
        setDepositUid(this.depositUid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargeReqData that = (ChargeReqData) o;

        if (!JceUtil.equals(chcode, that.chcode)) return false;
        if (!JceUtil.equals(amount, that.amount)) return false;
        if (!JceUtil.equals(prodId, that.prodId)) return false;
        if (!JceUtil.equals(prodName, that.prodName)) return false;
        if (!JceUtil.equals(bizCode, that.bizCode)) return false;
        // Equality of the nested DeviceInfo is delegated through JceUtil, so it depends on how
        // DeviceInfo compares itself.
        if (!JceUtil.equals(deviceInfo, that.deviceInfo)) return false;
        if (!JceUtil.equals(depositUid, that.depositUid)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The seven field hashes are fed to Arrays.hashCode in the same order that equals checks
        // them, so equal objects produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(chcode), JceUtil.hashCode(amount), JceUtil.hashCode(prodId), JceUtil.hashCode(prodName), JceUtil.hashCode(bizCode), JceUtil.hashCode(deviceInfo), JceUtil.hashCode(depositUid)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        {
            try {
                // Shallow copy: the strings are immutable, but the DeviceInfo reference is shared
                // with the original.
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
        // These tag numbers must match readFrom one for one; changing a tag on only one side
        // breaks decoding.
        _os.write(this.chcode, 0);
        _os.write(this.amount, 1);
        _os.write(this.prodId, 2);
        _os.write(this.prodName, 3);
        _os.write(this.bizCode, 4);
        _os.write(this.deviceInfo, 5);
        _os.write(this.depositUid, 6);
    }

    /**
     * Lazily created, shared type template used only for decoding tag 5.
     */
    static DeviceInfo defaultDeviceInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each string is read as required, in tag order 0 to 4, before the nested struct.
        setChcode(_is.readString(0, true));
        setAmount(_is.readString(1, true));
        setProdId(_is.readString(2, true));
        setProdName(_is.readString(3, true));
        setBizCode(_is.readString(4, true));
        if (defaultDeviceInfo == null){
            defaultDeviceInfo = new DeviceInfo();
        }
        // Tag 5 is required too; the static template tells the stream to build a DeviceInfo.
        setDeviceInfo((DeviceInfo) _is.read(defaultDeviceInfo, 5, true));
        // The depositor id closes the sequence at tag 6, mirroring the last write in writeTo.
        setDepositUid(_is.readString(6, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.chcode, "chcode");
        _ds.display(this.amount, "amount");
        _ds.display(this.prodId, "prodId");
        _ds.display(this.prodName, "prodName");
        _ds.display(this.bizCode, "bizCode");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.depositUid, "depositUid");
    }


}
