/*
 * Page of favor-list results, holding a list of FavorItem entries and the cursor lLastId, encoded
 * as Jce tags 0 and 1. readFrom decodes the list through a static one-element template list shared
 * by all responses. Parcels store the Jce bytes as one array, which CREATOR decodes again. lLastId
 * starts at -1 and is always written, while a null list is left out of the stream.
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

/**
 *  收藏列表应答
 */
public class FavorListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Builds a response from the byte array produced by writeToParcel.
     */
    public static final Creator<FavorListRsp> CREATOR = new Creator() {
        @Override
        public FavorListRsp createFromParcel(Parcel parcel) {
            return readRsp(parcel);
        }

        @Override
        public FavorListRsp[] newArray(int i) {
            return newRspArray(i);

        }


        public FavorListRsp readRsp(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            FavorListRsp rsp = new FavorListRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public FavorListRsp[] newRspArray(int i) {
            return new FavorListRsp[i];
        }


    };

    /**
     * 收藏者列表
     */
    public	ArrayList<FavorItem> vItem = null;

    public void setVItem(ArrayList<FavorItem> vItem) {
        this.vItem = vItem;
    }

    /**
     * 上一次请求最后一个收藏者id
     */
    public	long lLastId = -1;

    public void setLLastId(long lLastId) {
        this.lLastId = lLastId;
    }

    public FavorListRsp() {
        setVItem(this.vItem);
        setLLastId(this.lLastId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        FavorListRsp other = (FavorListRsp)obj;
        // The list and the cursor must both compare equal through JceUtil.equals.
        return !(!JceUtil.equals(this.vItem, other.vItem) || !JceUtil.equals(this.lLastId, other.lLastId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.lLastId)});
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
        if (this.vItem != null) {
            _os.write(this.vItem, 0);
        }
        _os.write(this.lLastId, 1);
    }

    /**
     * Template list for tag 0; its single FavorItem gives the stream the element type to decode
     * each entry as.
     */
    static ArrayList<FavorItem> defaultItems = null;


    public void readFrom(JceInputStream _is) {
        // Built once on the first readFrom; later decodes reuse the same list.
        if(null == defaultItems)
        {
            defaultItems = new ArrayList<FavorItem>();
            FavorItem vItemDefaultItem = new FavorItem();
            defaultItems.add(vItemDefaultItem);
        }
        // The unchecked cast assumes the stream returns an ArrayList of FavorItem built from the
        // template.
        setVItem((ArrayList<FavorItem>)_is.read(defaultItems, 0, false));
        // A missing tag 1 keeps the current cursor, which is -1 on a fresh response.
        setLLastId(_is.read(this.lLastId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItem, "vItem");
        _ds.display(this.lLastId, "lLastId");
    }

    @Override
    public void writeToParcel(Parcel p, int arg1)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Flags are ignored; the parcel holds only the Jce encoding.
        p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
