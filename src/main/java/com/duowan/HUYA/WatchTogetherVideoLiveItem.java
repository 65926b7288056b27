/*
 * Holds one watch-together video live entry (action, cover, stream info, title and lPid) and
 * converts it to and from JCE tagged bytes, with an Android Parcel path built on top.
 * writeToParcel runs writeTo into a fresh JceOutputStream and stores the result as a single byte
 * array. CREATOR reads that array back, wraps it in a JceInputStream and fills a new instance
 * through readFrom. Both directions use tags 0 to 4 in the same field order, so the tag numbers
 * are the wire contract and must change together in writeTo and readFrom.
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

public class WatchTogetherVideoLiveItem extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototype SimpleStreamInfo passed to the stream when reading tag 2 so it knows which struct
     * type to build; it is created on the first readFrom and then reused by every instance.
     */
    static SimpleStreamInfo defaultStreamInfo;
    public static final Creator<WatchTogetherVideoLiveItem> CREATOR = new Creator<WatchTogetherVideoLiveItem>() {
        public WatchTogetherVideoLiveItem[] newArray(int size) {
            return newItemArray(size);
        }

        public WatchTogetherVideoLiveItem createFromParcel(Parcel src) {
            return decodeFromParcel(src);
        }

        public WatchTogetherVideoLiveItem[] newItemArray(int size) {
            return new WatchTogetherVideoLiveItem[size];
        }

        // Expects the parcel's next value to be the byte array written by writeToParcel; the bytes
        // are decoded into a freshly constructed item, so absent tags leave that item's defaults
        // in place.
        public WatchTogetherVideoLiveItem decodeFromParcel(Parcel src) {
            byte[] buffer = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buffer);
            WatchTogetherVideoLiveItem output = new WatchTogetherVideoLiveItem();
            output.readFrom(is);
            return output;
        }
    };
    public String sAction = "";
    public String sCoverUrl = "";
    public SimpleStreamInfo tStreamInfo = null;
    public String sTitle = "";
    public long lPid = 0;

    /**
     * Passes each initial value through its setter, so a new item holds empty strings, lPid 0 and
     * a null tStreamInfo.
     */
    public WatchTogetherVideoLiveItem() {
        setSAction(this.sAction);
        setSCoverUrl(this.sCoverUrl);
        setTStreamInfo(this.tStreamInfo);
        setSTitle(this.sTitle);
        setLPid(this.lPid);
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public void setTStreamInfo(SimpleStreamInfo tStreamInfo) {
        this.tStreamInfo = tStreamInfo;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WatchTogetherVideoLiveItem t = (WatchTogetherVideoLiveItem) o;
        // All five fields must match, including the nested stream info, so two items decoded from
        // the same bytes compare equal; the getClass check above means a subclass instance never
        // equals a plain item.
        if (JceUtil.equals(this.sAction, t.sAction) && JceUtil.equals(this.sCoverUrl, t.sCoverUrl) && JceUtil.equals(this.tStreamInfo, t.tStreamInfo) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.lPid, t.lPid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same five fields in the same order that equals compares, so equal items
        // always produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.tStreamInfo), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one tStreamInfo
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null string or a null stream info is simply left out of the output; lPid is a
        // primitive and is always written as tag 4.
        if (this.sAction != null) {
            _os.write(this.sAction, 0);
        }
        if (this.sCoverUrl != null) {
            _os.write(this.sCoverUrl, 1);
        }
        if (this.tStreamInfo != null) {
            _os.write(this.tStreamInfo, 2);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 3);
        }
        _os.write(this.lPid, 4);
    }

    public void readFrom(JceInputStream _is) {
        setSAction(_is.readString(0, false));
        setSCoverUrl(_is.readString(1, false));
        if (defaultStreamInfo == null) {
            defaultStreamInfo = new SimpleStreamInfo();
        }
        // Tag 2 is optional; the prototype only tells the stream which struct type to decode into.
        setTStreamInfo((SimpleStreamInfo) _is.read(defaultStreamInfo, 2, false));
        setSTitle(_is.readString(3, false));
        // Passing the current lPid as the fallback means an absent tag 4 leaves the field
        // unchanged, which is 0 on a fresh item.
        setLPid(_is.read(this.lPid, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.tStreamInfo, "tStreamInfo");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.lPid, "lPid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
