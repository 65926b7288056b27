/*
 * Holds a search banner's picture URL, jump URL and integer id, and converts it between Jce tagged
 * binary form and Android Parcels. Parcel transport always goes through Jce: writeToParcel encodes
 * the fields with writeTo into one byte array, and CREATOR wraps that array in a JceInputStream
 * and calls readFrom on a new instance. writeTo and readFrom must use the same field tags (0, 1,
 * 2) or decoding breaks.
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

public class MobileSearchBanner extends JceStruct implements Parcelable, Cloneable {

    /**
     * readBanner expects the parcel to hold the single byte array written by writeToParcel, in the
     * same tag layout.
     */
    public static final Parcelable.Creator<MobileSearchBanner> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return readBanner(source);
        }

        public Object[] newArray(int size) {
            return newBannerArray(size);
        }

        public MobileSearchBanner readBanner(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            MobileSearchBanner data = new MobileSearchBanner();
            data.readFrom(inputStream);
            return data;
        }

        public MobileSearchBanner[] newBannerArray(int size) {
            return new MobileSearchBanner[size];
        }
    };
    /**
     * 图片地址
     */
    public String sPicUrl;
    /**
     * 广告位（图）的跳转地址
     */
    public String sJumpUrl;
    public int iBannerId;

    /**
     * Fields start as empty strings and zero, so a new banner has no null fields until a setter or
     * readFrom supplies one.
     */
    public MobileSearchBanner() {
        this.sPicUrl = "";
        this.sJumpUrl = "";
        this.iBannerId = 0;
        setSPicUrl(this.sPicUrl);
        setSJumpUrl(this.sJumpUrl);
        setIBannerId(this.iBannerId);
    }

    public void setSPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void setIBannerId(int iBannerId) {
        this.iBannerId = iBannerId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MobileSearchBanner banner = (MobileSearchBanner) o;
        // Banners are equal only when picture URL, jump URL and id all match, and hashCode
        // combines the same three fields, so equal banners hash alike.
        if (JceUtil.equals(this.sPicUrl, banner.sPicUrl) && JceUtil.equals(this.sJumpUrl, banner.sJumpUrl) && JceUtil.equals(this.iBannerId, banner.iBannerId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPicUrl), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.iBannerId)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone refers to the same String objects.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, so its tag is absent from the output, while the id is always
        // written at tag 2.
        if (this.sPicUrl != null) {
            _os.write(this.sPicUrl, 0);
        }
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 1);
        }
        _os.write(this.iBannerId, 2);
    }

    public void readFrom(JceInputStream _is) {
        setSPicUrl(_is.readString(0, false));
        setSJumpUrl(_is.readString(1, false));
        // The current iBannerId is the default kept when the optional tag 2 is missing from the
        // stream.
        setIBannerId(_is.read(this.iBannerId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPicUrl, "sPicUrl");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.iBannerId, "iBannerId");
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
