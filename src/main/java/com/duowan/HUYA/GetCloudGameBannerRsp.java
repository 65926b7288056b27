/*
 * Carries a list of CloudGameBanner records as a response message, encoded as a list at tag 0 of a
 * tagged binary stream. It also passes through an Android Parcel as one byte array of that
 * encoding. Decoding relies on a static one-element list whose element tells the stream to build
 * CloudGameBanner items. equals, hashCode and display each treat the list as one value.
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

public class GetCloudGameBannerRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null by default; a null list is not written at all, while an empty list is still passed to
     * the stream.
     */
    public ArrayList<CloudGameBanner> vBanner = null;
    /**
     * Prototype list holding one CloudGameBanner and shared by all instances; its element gives
     * the item type when decoding.
     */
    static ArrayList<CloudGameBanner> bannerTemplate;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetCloudGameBannerRsp other = (GetCloudGameBannerRsp) o;
            // Compares the two lists with JceUtil.equals; the getClass check excludes subclasses.
            return !JceUtil.equals(this.vBanner, other.vBanner) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vBanner)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object cloned = null;

        try {
            // vBanner is not copied separately here; the copy is whatever the superclass clone
            // returns.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return cloned;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.vBanner) {
            stream.write(this.vBanner, 0);
        }

    }

    public GetCloudGameBannerRsp() {
        this.setVBanner(this.vBanner);
    }

    public GetCloudGameBannerRsp(ArrayList<CloudGameBanner> banners) {
        this.setVBanner(banners);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Built on the first decode: a list with one default CloudGameBanner, so the stream knows
        // the element type.
        if (null == bannerTemplate) {
            bannerTemplate = new ArrayList();
            CloudGameBanner banner = new CloudGameBanner();
            bannerTemplate.add(banner);
        }

        // Tag 0 is read as optional, and the result is cast through a raw ArrayList.
        this.setVBanner((ArrayList) stream.read(bannerTemplate, 0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vBanner, "vBanner");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel holds the encoding as one byte array, which CREATOR.parse reads back with
        // createByteArray.
        JceOutputStream buf = new JceOutputStream();
        this.writeTo(buf);
        out.writeByteArray(buf.toByteArray());
    }

    public static final Creator<GetCloudGameBannerRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return this.parse(in);
        }

        @Override
        public Object[] newArray(int size) {
            return this.arrayOf(size);
        }

        public GetCloudGameBannerRsp parse(Parcel in) {
            // Wraps the single byte array in a fresh input stream and decodes it into a new
            // response with readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetCloudGameBannerRsp rsp = new GetCloudGameBannerRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetCloudGameBannerRsp[] arrayOf(int size) {
            return new GetCloudGameBannerRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetCloudGameBannerRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCloudGameBannerRsp";
    }

    /**
     * Returns the list itself, so callers who change it change this object's contents.
     */
    public ArrayList<CloudGameBanner> getVBanner() {
        return this.vBanner;
    }

    public void setVBanner(ArrayList<CloudGameBanner> banners) {
        this.vBanner = banners;
    }
}
