/*
 * Wraps a reply that is a single list of banner items, sent as Jce tag 0. A null list is left out
 * of the stream, so the reader sees tag 0 as missing. The parcel form is the Jce encoding packed
 * into one byte array, which CREATOR reads back through readFrom.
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

public class GetMobileBannerRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null until it is set or decoded; writeTo skips it while it is null.
     */
    public ArrayList<BannerItem> vBanner = null;

    public GetMobileBannerRsp() {
        setVBanner(this.vBanner);
    }

    public void setVBanner(ArrayList<BannerItem> value) {
        this.vBanner = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileBannerRsp getMobileBannerRsp = (GetMobileBannerRsp) o;
        return JceUtil.equals(this.vBanner, getMobileBannerRsp.vBanner);
    }

    @Override
    public int hashCode() {
        // A single-field hash, matching equals, which compares only vBanner.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBanner)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vBanner != null) {
            jceOutputStream.write(this.vBanner, 0);
        }
    }

    /**
     * A shared template list, built once and reused by the readFrom of every instance.
     */
    static ArrayList<BannerItem> defautlit;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the single element tells the stream which item type to decode
        if (defautlit == null) {
            defautlit = new ArrayList<>();
            BannerItem item = new BannerItem();
            defautlit.add(item);
        }
        // Tag 0 is optional, so a reply without banners does not fail to decode.
        this.vBanner = (ArrayList) jceInputStream.read(defautlit, 0, false);
        setVBanner(this.vBanner);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vBanner, "vBanner");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries only bytes, so BannerItem does not need to be Parcelable itself.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Parcelable.Creator<GetMobileBannerRsp> CREATOR = new Parcelable.Creator<GetMobileBannerRsp>() {
        @Override public GetMobileBannerRsp[] newArray(int size) {
            return allocArray(size);
        }


        @Override public GetMobileBannerRsp createFromParcel(Parcel source) {
            return parseParcel(source);
        }


        // Mirrors writeToParcel: it unwraps the byte array, then decodes tag 0 into a new
        // instance.
        public GetMobileBannerRsp parseParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMobileBannerRsp typeDef = new GetMobileBannerRsp();
            typeDef.readFrom(jceInputStream);
            return typeDef;
        }


        public GetMobileBannerRsp[] allocArray(int size) {
            return new GetMobileBannerRsp[size];
        }

    };


}
