/*
 * Holds an ad slot: an id, a show type, a list of AdInfo entries and a current sequence number,
 * encoded as tags 0 to 3. writeTo and readFrom must agree on these tags, and the Parcelable
 * methods reuse them. writeToParcel stores writeTo's bytes, and CREATOR decodes them into a new
 * object with readFrom. The three ints are always written, while the list is written only when
 * non-null.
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
 * 广告位
 */
public class SlotAd extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 广告id
     */
    public int id = 0;
    /**
     * 展示类型
     */
    public int showType = 0;
    /**
     * 广告内容集合
     */
    public ArrayList<AdInfo> ads = null;
    /**
     * 当前序号
     */
    public int seq = 0;

    /**
     * Static sample list shared by every SlotAd; readFrom creates it once with a single AdInfo so
     * the stream knows which element type to decode for tag 2.
     */
    public static ArrayList<AdInfo> adsTemplate = null;

    /**
     * Runs each field's declared initial value through its setter, so a fresh object starts with
     * the ints at 0 and ads null.
     */
    public SlotAd() {
        setId(this.id);
        setShowType(this.showType);
        setAds(this.ads);
        setSeq(this.seq);
    }

    public void setId(int id) { this.id = id; }

    public void setShowType(int showType) { this.showType = showType; }

    public ArrayList<AdInfo> getAds() { return ads; }

    public void setAds(ArrayList<AdInfo> ads) { this.ads = ads; }

    public void setSeq(int seq) { this.seq = seq; }

    /**
     * Reverses writeToParcel by wrapping the Parcel's byte array and decoding it with readFrom
     * into a new SlotAd.
     */
    public static final Creator<SlotAd> CREATOR = new Creator<SlotAd>() {
        @Override
        public SlotAd createFromParcel(Parcel in) {
            byte[] barr = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            SlotAd _o = new SlotAd();
            _o.readFrom(jis);
            return _o;
        }

        @Override
        public SlotAd[] newArray(int size) { return new SlotAd[size]; }
    };

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(showType, "showType");
        _ds.display(ads, "ads");
        _ds.display(seq, "seq");
    }

    /**
     * Needs the exact same class; the list is compared through JceUtil together with the three
     * ints, and hashCode uses the same four fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (SlotAd.class != other.getClass()) return false;
        SlotAd o = (SlotAd)other;
        return JceUtil.equals(id, o.id)
        && JceUtil.equals(showType, o.showType)
        && JceUtil.equals(ads, o.ads)
        && JceUtil.equals(seq, o.seq);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(id),
        JceUtil.hashCode(showType),
        JceUtil.hashCode(ads),
        JceUtil.hashCode(seq)
        });
    }

    @Override
    public Object clone() {
        try { return super.clone(); } catch(CloneNotSupportedException e) {}
        return null;
    }

    /**
     * Reads tags 0 to 3 in the order writeTo writes them, with none required; for the ints the
     * current value is passed as the default for a missing tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setId(_is.read(id, 0, false));
        setShowType(_is.read(showType, 1, false));
        // The template list holds exactly one AdInfo element; that element only describes the
        // element type for the tag 2 read.
        if (adsTemplate == null) {
            adsTemplate = new ArrayList<AdInfo>();
            adsTemplate.add(new AdInfo());
        }
        setAds((ArrayList<AdInfo>) _is.read(adsTemplate, 2, false));
        setSeq(_is.read(seq, 3, false));
    }

    /**
     * The ints always go out, so a decoded object has tags 0, 1 and 3 even when ads was null and
     * tag 2 was left out.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.showType, 1);
        if (this.ads != null) {
            _os.write(this.ads, 2);
        }
        _os.write(this.seq, 3);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Serializes through writeTo and writes the bytes as a single array, the form CREATOR reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
