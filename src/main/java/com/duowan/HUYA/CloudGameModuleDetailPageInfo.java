/*
 * Holds a detail-page payload as a type code plus a byte array, and moves it between Jce binary
 * streams and Android Parcels. writeTo emits iType at tag 0 and vData at tag 1, and readFrom reads
 * the same tags back. The Parcel path encodes the whole struct into one byte array through writeTo
 * and rebuilds it through readFrom. The static cache_vData array is shared by every instance as
 * the read template for tag 1.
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
 * 云游戏模块详情页信息
 */
public class CloudGameModuleDetailPageInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 详情页Data包类型
     */
    public int iType = 0;

    /**
     * 详情页Data包内容
     */
    public byte[] vData = null;

    /**
     * Passes the field initializers through the setters, so a new instance starts with type 0 and
     * null data.
     */
    public CloudGameModuleDetailPageInfo() {
        setIType(iType);
        setVData(vData);
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    /**
     * Object.clone copies fields shallowly, so a clone shares the same vData array, and null is
     * returned if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(iType, "iType");
        display.display(vData, "vData");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass never equals this type.
        if (CloudGameModuleDetailPageInfo.class != o.getClass()) {
            return false;
        }

        CloudGameModuleDetailPageInfo t = (CloudGameModuleDetailPageInfo) o;
        return (JceUtil.equals(iType, t.iType) && JceUtil.equals(vData, t.vData));
    }

    @Override
    public int hashCode() {
        int[] h = new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(vData)};
        return Arrays.hashCode(h);
    }

    public static byte[] cache_vData;

    @Override
    public void readFrom(JceInputStream _is) {

        this.setIType(_is.read(this.iType, 0, false));
        // Built lazily on the first decode and then reused by every instance as the byte-array
        // template handed to the stream for tag 1.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            byte[] _tmp_cache_vData_item = new byte[1];
            cache_vData[0] = _tmp_cache_vData_item[0];
        }
        this.setVData(_is.read(this.cache_vData, 1, false));

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);
        // A null vData writes nothing for tag 1, so a reader finds the tag absent rather than an
        // empty array.
        if (null != vData) {
            _os.write(vData, 1);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries the Jce encoding as one byte array, and createFromParcel below must
        // decode it with readFrom using the same tag order.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameModuleDetailPageInfo> CREATOR = new Parcelable.Creator<CloudGameModuleDetailPageInfo>() {
        @Override
        public CloudGameModuleDetailPageInfo createFromParcel(Parcel _source) {
            JceInputStream _is = new JceInputStream();
            byte[] buffer = _source.createByteArray();
            _is.warp(buffer);
            CloudGameModuleDetailPageInfo result = new CloudGameModuleDetailPageInfo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public CloudGameModuleDetailPageInfo[] newArray(int size) {
            return new CloudGameModuleDetailPageInfo[size];
        }
    };
}
