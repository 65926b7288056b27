/*
 * Holds a tag URL and a background URL and moves them between Java objects, a tagged JCE byte
 * stream and an Android Parcel. writeTo puts the fields under tags 0 and 1, and readFrom reads
 * them back from the same tags, so both methods must agree on the numbering. The Parcel path wraps
 * the JCE path: writeToParcel serializes through writeTo into one byte array, and CREATOR rebuilds
 * a new instance from that array through readFrom.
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

public class SearchAnnualTag extends JceStruct implements Parcelable, Cloneable{
    public String sTagUrl = "";
    public String sBackgroundUrl = "";

    /**
     * Passes the field defaults through the setters, so both fields start as empty strings rather
     * than null.
     */
    public SearchAnnualTag() {
        setSTagUrl(this.sTagUrl);
        setSBackgroundUrl(this.sBackgroundUrl);
    }

    public void setSTagUrl(String sTagUrl) {
        this.sTagUrl = sTagUrl;
    }

    public void setSBackgroundUrl(String sBackgroundUrl) {
        this.sBackgroundUrl = sBackgroundUrl;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchAnnualTag searchAnnualTag = (SearchAnnualTag) o;
        // Compares the same two fields that hashCode combines, so equal objects also produce equal
        // hash codes.
        return JceUtil.equals(this.sTagUrl, searchAnnualTag.sTagUrl) && JceUtil.equals(this.sBackgroundUrl, searchAnnualTag.sBackgroundUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTagUrl), JceUtil.hashCode(this.sBackgroundUrl)});
    }

    public Object clone() {
        try {
            // Because the class implements Cloneable, Object.clone does not throw here, and the
            // copy shares the immutable String values.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is left out of the stream instead of being written, so a reader finds no
        // value under that tag.
        if (this.sTagUrl != null) {
            jceOutputStream.write(this.sTagUrl, 0);
        }
        if (this.sBackgroundUrl != null) {
            jceOutputStream.write(this.sBackgroundUrl, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 and 1 must stay identical to those used in writeTo, or fields would be read into
        // the wrong slots.
        setSTagUrl(jceInputStream.readString(0, false));
        setSBackgroundUrl(jceInputStream.readString(1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sTagUrl, "sTagUrl");
        jceDisplayer.display(this.sBackgroundUrl, "sBackgroundUrl");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct travels as a single byte array, which parseFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<SearchAnnualTag> CREATOR = new Parcelable.Creator<SearchAnnualTag>() {
        @Override
        public SearchAnnualTag createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public SearchAnnualTag[] newArray(int i) {
            return createArray(i);
        }

        public SearchAnnualTag parseFromParcel(Parcel parcel) {
            // Reads exactly the one array that writeToParcel wrote, then decodes it into a newly
            // constructed instance.
            byte[] vecByte = parcel.createByteArray();
            JceInputStream jIs = new JceInputStream();
            jIs.warp(vecByte);
            SearchAnnualTag jceStruct = new SearchAnnualTag();
            jceStruct.readFrom(jIs);

            return jceStruct;
        }

        public SearchAnnualTag[] createArray(int i) {
            return new SearchAnnualTag[i];
        }
    };
}
