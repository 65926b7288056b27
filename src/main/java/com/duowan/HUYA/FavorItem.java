/*
 * One entry in a favor list, holding a user id, a nickname and an avatar URL encoded as Jce tags 0
 * to 2. It is the element type of FavorListRsp.vItem. Parcels hold the writeTo bytes as one array,
 * and CREATOR turns them back into an item through readFrom.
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
 *  收藏列表信息
 */
public class FavorItem extends JceStruct implements Parcelable, Cloneable {

    /**
     * Creates a FavorItem from the parcel's single Jce byte array.
     */
    public static final Creator<FavorItem> CREATOR = new Creator() {
        @Override
        public FavorItem createFromParcel(Parcel parcel) {
            return readItem(parcel);
        }

        @Override
        public FavorItem[] newArray(int i) {
            return newItemArray(i);

        }


        public FavorItem readItem(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            FavorItem item = new FavorItem();
            item.readFrom(jis);
            return item;
        }

        public FavorItem[] newItemArray(int i) {
            return new FavorItem[i];
        }


    };

    /**
     * 收藏者id
     */
    public	long lUid = 0;

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * 收藏者昵称
     */
    public	String sNickName = "";

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    /**
     * 收藏者头像url
     */
    public	String sIconUrl = "";

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    /**
     * Starts with uid 0 and empty strings, reapplied through the setters.
     */
    public FavorItem() {
        setLUid(this.lUid);
        setSNickName(this.sNickName);
        setSIconUrl(this.sIconUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        FavorItem other = (FavorItem)obj;
        // Two items are equal only when uid, nickname and icon URL all match.
        return !(!JceUtil.equals(this.lUid, other.lUid) || !JceUtil.equals(this.sNickName, other.sNickName) || !JceUtil.equals(this.sIconUrl, other.sIconUrl));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sIconUrl)});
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
        _os.write(this.lUid, 0);
        // Null strings are skipped, so tags 1 and 2 can be missing from the output while tag 0 is
        // always written.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // lUid falls back to its current value when tag 0 is absent; the strings come from
        // readString and replace the fields as returned.
        setLUid(_is.read(this.lUid, 0, false));
        setSNickName(_is.readString(1, false));
        setSIconUrl(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sIconUrl, "sIconUrl");
    }

    @Override
    public void writeToParcel(Parcel p, int arg1)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Writes the Jce encoding only; the flags argument is unused.
        p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
