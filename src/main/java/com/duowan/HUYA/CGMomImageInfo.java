/*
 * Describes one image of a moment by a single image URL string at JCE tag 0. The URL is written
 * only when non-null and read back with readString. Parcel support stores the JCE bytes as one
 * byte array, and CREATOR decodes them into a new instance through readFrom.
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

public class CGMomImageInfo extends JceStruct implements Cloneable, Parcelable {

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null sImageUrl leaves the JCE output with no fields, so only an empty encoding reaches
        // the parcel.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CGMomImageInfo> CREATOR = new Parcelable.Creator<CGMomImageInfo>() {
        @Override
        public CGMomImageInfo createFromParcel(Parcel source) {
            // Decodes the single byte array written by writeToParcel into a new instance.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CGMomImageInfo jceStruct = new CGMomImageInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public CGMomImageInfo[] newArray(int size) {
            return new CGMomImageInfo[size];
        }
    };

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String sImageUrl = "";

    /**
     * The no-argument constructor leaves sImageUrl as an empty string.
     */
    public CGMomImageInfo() {
        this.setSImageUrl(this.sImageUrl);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // With a null URL nothing at all is written.
        if (null != this.sImageUrl) {
            jceoutputstream.write(this.sImageUrl, 0);
        }

    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.sImageUrl, "sImageUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Compares exact classes, so a subclass instance never equals a CGMomImageInfo.
        if (CGMomImageInfo.class != obj.getClass()) {
            return false;
        }

        CGMomImageInfo jceutil = (CGMomImageInfo) obj;
        return (JceUtil.equals(sImageUrl, jceutil.sImageUrl));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        // With one field the result is 31 plus that field's hash; for example a field hash of 5
        // gives 36.
        int[] hashCodes = {JceUtil.hashCode(sImageUrl)};
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // Tag 0 is read as optional.
        this.setSImageUrl(jceinputstream.readString(0, false));
    }

    /**
     * The field initializer runs first, then the argument replaces it; a null argument is accepted
     * and later skipped by writeTo.
     */
    public CGMomImageInfo(String sImageUrl) {
        this.setSImageUrl(sImageUrl);
    }

}
