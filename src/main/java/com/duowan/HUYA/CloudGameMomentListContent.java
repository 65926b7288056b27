/*
 * Holds one typed piece of a moment list entry, an integer type plus a string content. It
 * serializes them with Jce as tag 0 and tag 1 and carries them through a Parcel as a single Jce
 * byte array. readFrom and writeTo use the same two tags, and equals and hashCode cover the same
 * two fields.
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
 * 内容
 */
public class CloudGameMomentListContent extends JceStruct implements Cloneable, Parcelable {

    /**
     * 类型
     */
    public int iType = 0;
    /**
     * 内容
     */
    public String sContent = "";

    /**
     * Re-applies the initial values through the setters: type 0 and empty content.
     */
    public CloudGameMomentListContent() {
        setType(iType);
        setContent(sContent);
    }

    public void setType(int iType) {
        this.iType = iType;
    }

    public void setContent(String sContent) {
        this.sContent = sContent;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class before comparing the two fields with JceUtil.equals.
        if (o == null || CloudGameMomentListContent.class != o.getClass()) {
            return false;
        }
        CloudGameMomentListContent t = (CloudGameMomentListContent) o;
        return (JceUtil.equals(iType, t.iType) && JceUtil.equals(sContent, t.sContent));
    }

    @Override
    public int hashCode() {
        // With two fields, Arrays.hashCode gives 31 * (31 + h0) + h1, where h0 and h1 are the
        // JceUtil hashes of iType and sContent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(sContent)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iType, "iType");
        displayer.display(sContent, "sContent");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional; when tag 0 is absent, the current iType is kept as the fallback.
        setType(_is.read(iType, 0, false));
        setContent(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The type is always written; the content is skipped when null, leaving tag 1 absent.
        _os.write(iType, 0);
        if (sContent != null) {
            _os.write(sContent, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<CloudGameMomentListContent> CREATOR = new Creator<CloudGameMomentListContent>() {
        @Override
        public CloudGameMomentListContent createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the byte array written by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            CloudGameMomentListContent detail = new CloudGameMomentListContent();
            detail.readFrom(inputStream);
            return detail;
        }

        @Override
        public CloudGameMomentListContent[] newArray(int size) {
            return new CloudGameMomentListContent[size];
        }
    };
}
