/*
 * Carries a prop-bar update made of an int iSet, a long lPid and a nested FastPropsItem,
 * serialized as Jce tags 0 to 2. Parcels carry it as one Jce byte array. The nested item is
 * written through its own writeTo and read back with a shared static template, so any change to
 * FastPropsItem's tags also changes the encoding of this message.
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
 *  道具条更新通知
 */
public class FastPropsItemNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reads the byte array that writeToParcel produced and decodes it with readFrom on a fresh
     * notice.
     */
    public static final Creator<FastPropsItemNotice> CREATOR = new Creator() {
        @Override
        public FastPropsItemNotice createFromParcel(Parcel parcel) {
            return readNotice(parcel);
        }

        @Override
        public FastPropsItemNotice[] newArray(int i) {
            return newNoticeArray(i);

        }


        public FastPropsItemNotice readNotice(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            FastPropsItemNotice notice = new FastPropsItemNotice();
            notice.readFrom(jis);
            return notice;
        }

        public FastPropsItemNotice[] newNoticeArray(int i) {
            return new FastPropsItemNotice[i];
        }


    };

    public	int iSet = 0;

    public void setISet(int iSet) {
        this.iSet = iSet;
    }

    public	long lPid = 0;

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    /**
     * 道具条数据
     */
    public	FastPropsItem tItem = null;

    public void setTItem(FastPropsItem tItem) {
        this.tItem = tItem;
    }

    public FastPropsItemNotice() {
        setISet(this.iSet);
        setLPid(this.lPid);
        setTItem(this.tItem);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        FastPropsItemNotice other = (FastPropsItemNotice)obj;
        // All three fields must compare equal through JceUtil.equals for two notices to be equal.
        return !(!JceUtil.equals(this.iSet, other.iSet) || !JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.tItem, other.tItem));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSet), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tItem)});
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
        _os.write(this.iSet, 0);
        _os.write(this.lPid, 1);
        // With no tItem the tag 2 entry is omitted, so a reader sees only iSet and lPid.
        if (this.tItem != null) {
            _os.write(this.tItem, 2);
        }
    }

    /**
     * Template passed to the stream when decoding tag 2; it is created lazily on the first
     * readFrom and then shared by all notices.
     */
    static FastPropsItem defaultItem;


    public void readFrom(JceInputStream _is) {
        setISet(_is.read(this.iSet, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        if(null == defaultItem)
        {
            defaultItem = new FastPropsItem();
        }
        // The decoded nested item replaces tItem; the template only tells the stream which struct
        // type to read.
        setTItem((FastPropsItem)_is.read(defaultItem, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSet, "iSet");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tItem, "tItem");
    }

    @Override
    public void writeToParcel(Parcel p, int arg1)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Ignores the flags argument and writes only the Jce bytes, which CREATOR reads back.
        p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
