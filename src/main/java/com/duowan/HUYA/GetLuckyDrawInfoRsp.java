/*
 * Holds a Jce struct of a MomentLuckyDrawInfo at tag 0 and the string sCondition at tag 1. writeTo
 * writes only the non-null ones, and readFrom reads both tags back as optional, so the two methods
 * must keep the same tag numbers. Parcelling wraps the same Jce bytes in a byte array, and the
 * Creator decodes them into a new instance.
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

public class GetLuckyDrawInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public MomentLuckyDrawInfo tDrawInfo = null;
    public String sCondition = "";

    /**
     * A fresh instance keeps a null tDrawInfo and an empty sCondition.
     */
    public GetLuckyDrawInfoRsp() {
        setTDrawInfo(this.tDrawInfo);
        setSCondition(this.sCondition);
    }

    public void setTDrawInfo(MomentLuckyDrawInfo tDrawInfo2) {
        this.tDrawInfo = tDrawInfo2;
    }

    public void setSCondition(String sCondition2) {
        this.sCondition = sCondition2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLuckyDrawInfoRsp other = (GetLuckyDrawInfoRsp) o;
        // Both fields must match for equality; hashCode mixes the same two fields, so equal
        // objects share a hash.
        if (JceUtil.equals(this.tDrawInfo, other.tDrawInfo) && JceUtil.equals(this.sCondition, other.sCondition)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tDrawInfo), JceUtil.hashCode(this.sCondition)});
    }

    public Object clone() {
        try {
            // The copy is shallow: both objects point at the same MomentLuckyDrawInfo.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // With both fields null, writeTo adds no bytes at all.
        if (this.tDrawInfo != null) {
            _os.write(this.tDrawInfo, 0);
        }
        if (this.sCondition != null) {
            _os.write(this.sCondition, 1);
        }
    }

    // Lazily built prototype that tells the Jce reader which type to decode.
    static MomentLuckyDrawInfo defaultDrawInfo;

    public void readFrom(JceInputStream _is) {
        // The prototype is built once on the first decode and is shared by all instances; it only
        // tells the reader which struct type tag 0 holds.
        if (defaultDrawInfo == null) {
            defaultDrawInfo = new MomentLuckyDrawInfo();
        }
        setTDrawInfo((MomentLuckyDrawInfo) _is.read(defaultDrawInfo, 0, false));
        // Tag 1 is optional like tag 0, so a stream holding only the draw info still decodes.
        setSCondition(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tDrawInfo, "tDrawInfo");
        _ds.display(this.sCondition, "sCondition");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; the Parcel carries exactly the bytes that writeTo
        // produces.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        parcel.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<GetLuckyDrawInfoRsp> CREATOR = new Creator<GetLuckyDrawInfoRsp>() {
        public GetLuckyDrawInfoRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetLuckyDrawInfoRsp[] newArray(int i) {
            return newRspArray(i);
        }

        public GetLuckyDrawInfoRsp readFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(b);
            GetLuckyDrawInfoRsp result = new GetLuckyDrawInfoRsp();
            result.readFrom(_ois);
            return result;
        }

        public GetLuckyDrawInfoRsp[] newRspArray(int size) {
            return new GetLuckyDrawInfoRsp[size];
        }
    };
}
