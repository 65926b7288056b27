/*
 * Holds a presenter's share ranking reply: a list of PresenterShareRankItem, a count of attracted
 * fans, the presenter's nickname and a live flag, carried in JCE tags 0 to 3 in that order.
 * writeTo and readFrom must keep those tags aligned. readFrom decodes the list through a shared
 * one-element prototype list. The Parcel form is just the JCE bytes, written by writeToParcel and
 * decoded by CREATOR into a fresh instance.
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

//主播分享用户排行榜
public class PresenterShareRankRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<PresenterShareRankRsp> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel p) {
            return fromParcel(p);
        }

        public PresenterShareRankRsp fromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            PresenterShareRankRsp _jce_obj = new PresenterShareRankRsp();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public PresenterShareRankRsp[] createArray(int size) {
            return new PresenterShareRankRsp[size];
        }
    };
    /**
     * Built lazily by readFrom and shared by every instance; its one empty PresenterShareRankItem
     * gives the decoder the element type of the list.
     */
    static ArrayList<PresenterShareRankItem> cache_vItems;
    public int iAttractFansCount = 0;
    public int iLiving = 0;        // 是否开播(大于0表示开播中)
    public String sPresenterNickName = "";
    public ArrayList<PresenterShareRankItem> vItems = null;

    /**
     * A new reply starts with a null item list, counts of 0 and an empty nickname.
     */
    public PresenterShareRankRsp() {
        setVItems(this.vItems);
        setIAttractFansCount(this.iAttractFansCount);
        setSPresenterNickName(this.sPresenterNickName);
        setILiving(this.iLiving);
    }

    public void setVItems(ArrayList<PresenterShareRankItem> vItems) {
        this.vItems = vItems;
    }

    public void setIAttractFansCount(int iAttractFansCount) {
        this.iAttractFansCount = iAttractFansCount;
    }

    public void setSPresenterNickName(String sPresenterNickName) {
        this.sPresenterNickName = sPresenterNickName;
    }

    public void setILiving(int iLiving) {
        this.iLiving = iLiving;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterShareRankRsp t = (PresenterShareRankRsp) o;
        // All four fields must match; for example, two replies that differ only in iLiving, 1
        // versus 0, are unequal.
        if (!JceUtil.equals(this.vItems, t.vItems) || !JceUtil.equals(this.iAttractFansCount, t.iAttractFansCount) || !JceUtil.equals(this.sPresenterNickName, t.sPresenterNickName) || !JceUtil.equals(this.iLiving, t.iLiving)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iAttractFansCount), JceUtil.hashCode(this.sPresenterNickName), JceUtil.hashCode(this.iLiving)});
    }

    @Override
    public Object clone() {
        Object o;
        try {
            // The copy is shallow: the item list is shared, so editing it through the clone also
            // changes the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            o = null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The item list and the nickname are written only when they are non-null, while the two
        // ints are always written; after a Parcel round trip, a skipped field cannot come back as
        // a value.
        if (this.vItems != null) {
            _os.write(this.vItems, 0);
        }
        _os.write(this.iAttractFansCount, 1);
        if (this.sPresenterNickName != null) {
            _os.write(this.sPresenterNickName, 2);
        }
        _os.write(this.iLiving, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // This check runs on every decode, but the prototype list is built only the first time.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new PresenterShareRankItem());
        }
        setVItems((ArrayList) _is.read(cache_vItems, 0, false));
        // Passing the current value as the default means a missing tag 1 leaves the fans count
        // unchanged.
        setIAttractFansCount(_is.read(this.iAttractFansCount, 1, false));
        // The nickname is read as an optional string at tag 2, matching writeTo, which may omit
        // it.
        setSPresenterNickName(_is.readString(2, false));
        setILiving(_is.read(this.iLiving, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItems, "vItems");
        _ds.display(this.iAttractFansCount, "iAttractFansCount");
        _ds.display(this.sPresenterNickName, "sPresenterNickName");
        _ds.display(this.iLiving, "iLiving");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
