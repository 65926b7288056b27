/*
 * Holds one prop-bar entry (priority, type, count, toast text and expiry) and converts it between
 * the Jce tagged binary form and Android Parcels. writeTo and readFrom use tags 0 to 4 in the same
 * order and must stay paired. writeToParcel wraps the writeTo bytes in one byte array, and CREATOR
 * reverses that by wrapping the array in a JceInputStream and calling readFrom on a new instance.
 * equals and hashCode cover all five fields, so two items match only when every field matches.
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
 *  道具条数据结构
 */
public class FastPropsItem extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an item from the single byte array written by writeToParcel; the parcel must hold
     * exactly that array, since nothing else is read from it.
     */
    public static final Creator<FastPropsItem> CREATOR = new Creator() {
        @Override
        public FastPropsItem createFromParcel(Parcel parcel) {
            return readItem(parcel);
        }

        @Override
        public FastPropsItem[] newArray(int i) {
            return newItemArray(i);

        }


        public FastPropsItem readItem(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            FastPropsItem item = new FastPropsItem();
            item.readFrom(jis);
            return item;
        }

        public FastPropsItem[] newItemArray(int i) {
            return new FastPropsItem[i];
        }


    };

    /**
     * 优先级
     */
    public	int iPriority = 0;

    public void setIPriority(int iPriority) {
        this.iPriority = iPriority;
    }

    /**
     * 道具类型
     */
    public	int iItemType = 0;

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    /**
     * 道具数量
     */
    public	int iItemCount = 0;

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    /**
     * 提示内容
     */
    public	String sToast = "";

    public void setSToast(String sToast) {
        this.sToast = sToast;
    }

    /**
     * 过期时间
     */
    public	long lExpireTime = 0;

    public void setLExpireTime(long lExpireTime) {
        this.lExpireTime = lExpireTime;
    }

    /**
     * Passes each field's initializer back through its setter, so a new item starts with zero
     * numbers, an empty toast and zero expiry.
     */
    public FastPropsItem() {
        setIPriority(this.iPriority);
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setSToast(this.sToast);
        setLExpireTime(this.lExpireTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        FastPropsItem other = (FastPropsItem)obj;
        // True only when all five fields compare equal through JceUtil.equals; the class check
        // above keeps subclasses from ever matching.
        return !(!JceUtil.equals(this.iPriority, other.iPriority) || !JceUtil.equals(this.iItemType, other.iItemType) || !JceUtil.equals(this.iItemCount, other.iItemCount) || !JceUtil.equals(this.sToast, other.sToast) || !JceUtil.equals(this.lExpireTime, other.lExpireTime));
    }

    public int hashCode() {
        // Combines the five field hashes with Arrays.hashCode, which starts at 1 and multiplies by
        // 31 before adding each hash, so field order changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPriority), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.lExpireTime)});
    }

    public Object clone() {
        Object o;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
            o = null;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPriority, 0);
        _os.write(this.iItemType, 1);
        _os.write(this.iItemCount, 2);
        // A null toast is left out of the stream entirely rather than written as tag 3.
        if (this.sToast != null) {
            _os.write(this.sToast, 3);
        }
        _os.write(this.lExpireTime, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value as the fallback for an absent optional
        // tag, so on a fresh item missing tags leave the zero defaults.
        setIPriority(_is.read(this.iPriority, 0, false));
        setIItemType(_is.read(this.iItemType, 1, false));
        setIItemCount(_is.read(this.iItemCount, 2, false));
        setSToast(_is.readString(3, false));
        setLExpireTime(_is.read(this.lExpireTime, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPriority, "iPriority");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.sToast, "sToast");
        _ds.display(this.lExpireTime, "lExpireTime");

    }
    @Override
    public void writeToParcel(Parcel p, int arg1)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The flags argument is not used; the parcel receives only the Jce encoding.
        p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
