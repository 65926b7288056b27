/*
 * Holds one record of six strings and an int type code, and moves it between two encodings: a
 * tagged binary stream through writeTo and readFrom, and an Android Parcel that carries those same
 * bytes as one byte array. Each field has a fixed tag from 0 to 6, and writeTo and readFrom must
 * agree on them. equals, hashCode and display all walk the same seven fields. A new field
 * therefore has to be added to each of them, to both constructors and to both stream methods.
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
 * 云游戏banner
 */
public class CloudGameBanner extends JceStruct implements Parcelable, Cloneable {

    public String sTitle = "";   //标题
    public String sBannerPic = "";   //图片地址
    public String sBannerBackground = "";  //背景图片
    /**
     * Type code; unlike the strings it has no null state, so writeTo always emits it.
     */
    public int iType = 0;
    public String sGamePackage = "";   //游戏包名
    public String sUrl = "";
    public String sDesc = "";   //描述

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CloudGameBanner other = (CloudGameBanner) o;
            // Compares the fields in declaration order and stops at the first mismatch; because of
            // the getClass check above, an instance never equals an instance of a subclass.
            return !JceUtil.equals(this.sTitle, other.sTitle) ? false : (!JceUtil.equals(this.sBannerPic, other.sBannerPic) ? false : (!JceUtil.equals(this.sBannerBackground, other.sBannerBackground) ? false : (!JceUtil.equals(this.iType, other.iType) ? false : (!JceUtil.equals(this.sGamePackage, other.sGamePackage) ? false : (!JceUtil.equals(this.sUrl, other.sUrl) ? false : JceUtil.equals(this.sDesc, other.sDesc))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects get equal hash
        // codes.
        int[] hashes = new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBannerPic), JceUtil.hashCode(this.sBannerBackground), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sGamePackage), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sDesc)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object cloned = null;

        try {
            // No field is copied separately here; the copy is whatever the superclass clone
            // returns.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            // If the superclass throws, this assert fails only when assertions are enabled;
            // otherwise null is returned.
            assert false;
        }

        return cloned;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // stream.
        if (null != this.sTitle) {
            stream.write(this.sTitle, 0);
        }

        if (null != this.sBannerPic) {
            stream.write(this.sBannerPic, 1);
        }

        if (null != this.sBannerBackground) {
            stream.write(this.sBannerBackground, 2);
        }

        // The int is written at tag 3 on every call, with no null check.
        stream.write(this.iType, 3);
        if (null != this.sGamePackage) {
            stream.write(this.sGamePackage, 4);
        }

        if (null != this.sUrl) {
            stream.write(this.sUrl, 5);
        }

        if (null != this.sDesc) {
            stream.write(this.sDesc, 6);
        }

    }

    /**
     * Runs each setter with the field's own initial value, so a new instance starts with empty
     * strings and type 0.
     */
    public CloudGameBanner() {
        this.setTitle(this.sTitle);
        this.setBannerPic(this.sBannerPic);
        this.setBannerBackground(this.sBannerBackground);
        this.setIType(this.iType);
        this.setGamePackage(this.sGamePackage);
        this.setUrl(this.sUrl);
        this.setDesc(this.sDesc);
    }

    public CloudGameBanner(String title, String bannerPic, String bannerBackground, int type, String gamePackage, String url, String desc) {
        this.setTitle(title);
        this.setBannerPic(bannerPic);
        this.setBannerBackground(bannerBackground);
        this.setIType(type);
        this.setGamePackage(gamePackage);
        this.setUrl(url);
        this.setDesc(desc);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every tag is read as optional; the numbers must match writeTo, for example tag 4 for the
        // package name, or values would land in the wrong fields.
        this.setTitle(stream.readString(0, false));
        this.setBannerPic(stream.readString(1, false));
        this.setBannerBackground(stream.readString(2, false));
        // The current iType is passed as the default, so a missing tag 3 keeps the value already
        // held (0 for a fresh instance).
        this.setIType(stream.read(this.iType, 3, false));
        this.setGamePackage(stream.readString(4, false));
        this.setUrl(stream.readString(5, false));
        this.setDesc(stream.readString(6, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sBannerPic, "sBannerPic");
        displayer.display(this.sBannerBackground, "sBannerBackground");
        displayer.display(this.iType, "iType");
        displayer.display(this.sGamePackage, "sGamePackage");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.sDesc, "sDesc");
    }

    @Override
    public int describeContents() {
        // Nothing but a byte array is written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel holds the whole encoding as a single byte array; CREATOR.parse reads it back
        // with createByteArray, so the two calls must stay paired.
        JceOutputStream buf = new JceOutputStream();
        this.writeTo(buf);
        out.writeByteArray(buf.toByteArray());
    }

    /**
     * The raw Creator returns Object; parse and arrayOf give the typed results that its two
     * overrides pass on.
     */
    public static final Creator<CloudGameBanner> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return this.parse(in);
        }

        @Override
        public Object[] newArray(int size) {
            return this.arrayOf(size);
        }

        public CloudGameBanner parse(Parcel in) {
            // Takes the one byte array written by writeToParcel, wraps it in a fresh input stream
            // and decodes it into a new instance with readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            CloudGameBanner banner = new CloudGameBanner();
            banner.readFrom(jis);
            return banner;
        }

        public CloudGameBanner[] arrayOf(int size) {
            return new CloudGameBanner[size];
        }
    };

    /**
     * Short type name, without the Java package prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.CloudGameBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameBanner";
    }

    public String getTitle() {
        return this.sTitle;
    }

    public void setTitle(String title) {
        this.sTitle = title;
    }

    public String getBannerPic() {
        return this.sBannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.sBannerPic = bannerPic;
    }

    public String getBannerBackground() {
        return this.sBannerBackground;
    }

    public void setBannerBackground(String bannerBackground) {
        this.sBannerBackground = bannerBackground;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public String getGamePackage() {
        return this.sGamePackage;
    }

    public void setGamePackage(String gamePackage) {
        this.sGamePackage = gamePackage;
    }

    public String getUrl() {
        return this.sUrl;
    }

    public void setUrl(String url) {
        this.sUrl = url;
    }

    public String getDesc() {
        return this.sDesc;
    }

    public void setDesc(String desc) {
        this.sDesc = desc;
    }
}
