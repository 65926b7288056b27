/*
 * Holds an order query filter and converts it to and from the JCE tagged binary format: lPid, a
 * status class, one or more statuses, a count to return, an order type, a detail flag and a day
 * count. writeTo and readFrom use tags 0 to 6 in the same field order. The Parcelable path reuses
 * that encoding: writeToParcel encodes the struct into one JCE byte array, and CREATOR decodes
 * that array into a new instance through readFrom. equals, hashCode and display cover the same
 * seven fields, so a new field must be added to each of them and given an unused tag.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

// 订单过滤结构
public class ACOrderFilter extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a parcel that holds the single byte array written by
     * writeToParcel. The two must stay paired, because whatever the parcel holds is decoded as JCE
     * bytes.
     */
    public static final Parcelable.Creator<ACOrderFilter> CREATOR = new Parcelable.Creator<ACOrderFilter>() {

        public ACOrderFilter readFromParcel(Parcel fromParcel) {
            byte[] data = fromParcel.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            ACOrderFilter result = new ACOrderFilter();
            // Decodes into a freshly constructed instance, so the fallback values passed by the
            // numeric reads are the initializer zeros.
            result.readFrom(jis);

            return result;
        }

        public ACOrderFilter[] newFilterArray(int size) {
            return new ACOrderFilter[size];
        }

        @Override
        public ACOrderFilter createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public ACOrderFilter[] newArray(int size) {
            return newFilterArray(size);
        }
    };
    public long lPid = 0L;
    public int iStatusClass = 0;   // 状态分类
    public ArrayList<Integer> vStatus = null;   // 订单状态，可以为multi
    public int iGetNum = 0;        // 返回条数
    public int iOrderType = 0;     // 订单类型
    public int iGetDetail = 0;
    public int iDayNum = 0;

    /**
     * Routes each initializer value through its setter, so a new instance has every number at 0
     * and vStatus null.
     */
    public ACOrderFilter() {
        setLPid(lPid);
        setIStatusClass(iStatusClass);
        setVStatus(vStatus);
        setIGetNum(iGetNum);
        setIOrderType(iOrderType);
        setIGetDetail(iGetDetail);
        setIDayNum(iDayNum);
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIStatusClass(int iStatusClass) {
        this.iStatusClass = iStatusClass;
    }

    public void setVStatus(ArrayList<Integer> vStatus) {
        this.vStatus = vStatus;
    }

    public void setIGetNum(int iGetNum) {
        this.iGetNum = iGetNum;
    }

    public void setIOrderType(int iOrderType) {
        this.iOrderType = iOrderType;
    }

    public void setIGetDetail(int iGetDetail) {
        this.iGetDetail = iGetDetail;
    }

    public void setIDayNum(int iDayNum) {
        this.iDayNum = iDayNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Compares exact runtime classes, so a subclass instance is never equal to an
        // ACOrderFilter, even with the same field values.
        if (getClass() != o.getClass())
            return false;
        ACOrderFilter that = (ACOrderFilter) o;
        return JceUtil.equals(this.lPid, that.lPid)
                && JceUtil.equals(this.iStatusClass, that.iStatusClass)
                && JceUtil.equals(this.vStatus, that.vStatus)
                && JceUtil.equals(this.iGetNum, that.iGetNum)
                && JceUtil.equals(this.iOrderType, that.iOrderType)
                && JceUtil.equals(this.iGetDetail, that.iGetDetail)
                && JceUtil.equals(this.iDayNum, that.iDayNum);
    }

    @Override
    public int hashCode() {
        // Holds one slot per field, in the same order as equals, so equal objects produce the same
        // hash through Arrays.hashCode.
        Object[] objects = new Object[7];

        objects[0] = JceUtil.hashCode(this.lPid);
        objects[1] = JceUtil.hashCode(this.iStatusClass);
        objects[2] = JceUtil.hashCode(this.vStatus);
        objects[3] = JceUtil.hashCode(this.iGetNum);
        objects[4] = JceUtil.hashCode(this.iOrderType);
        objects[5] = JceUtil.hashCode(this.iGetDetail);
        objects[6] = JceUtil.hashCode(this.iDayNum);

        return Arrays.hashCode(objects);
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // If the superclass clone throws, copy stays null and null is returned; the assert
            // only has an effect when assertions are enabled.
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Primitive fields are written unconditionally, so a default 0 still appears in the stream
        // under its tag.
        jos.write(this.lPid, 0);
        jos.write(this.iStatusClass, 1);
        // vStatus is the only reference field here; a null list is left out of the stream, so the
        // reader sees tag 2 as absent.
        if (null != this.vStatus) {
            jos.write(this.vStatus, 2);
        }
        jos.write(this.iGetNum, 3);
        jos.write(this.iOrderType, 4);
        jos.write(this.iGetDetail, 5);
        jos.write(this.iDayNum, 6);
    }

    /**
     * Decoding template for tag 2, built once at class load and shared by every readFrom call; its
     * single Integer element tells the stream which element type the list holds.
     */
    static ArrayList<Integer> defaultStatus;

    static {
        defaultStatus = new ArrayList<Integer>();
        defaultStatus.add(0);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Each numeric read passes the field's current value as the fallback and marks the tag
        // optional (false), so a missing tag does not fail the read.
        setLPid(jis.read(this.lPid, 0, false));
        setIStatusClass(jis.read(this.iStatusClass, 1, false));
        // Unchecked cast: the stream builds the list from the template, and this line types it as
        // a list of Integer.
        setVStatus((ArrayList<Integer>) jis.read(defaultStatus, 2, false));
        setIGetNum(jis.read(this.iGetNum, 3, false));
        setIOrderType(jis.read(this.iOrderType, 4, false));
        setIGetDetail(jis.read(this.iGetDetail, 5, false));
        setIDayNum(jis.read(this.iDayNum, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at the given nesting level, in tag order, for debug
        // output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iStatusClass, "iStatusClass");
        _ds.display(this.vStatus, "vStatus");
        _ds.display(this.iGetNum, "iGetNum");
        _ds.display(this.iOrderType, "iOrderType");
        _ds.display(this.iGetDetail, "iGetDetail");
        _ds.display(this.iDayNum, "iDayNum");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct travels as one JCE byte array, and flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
