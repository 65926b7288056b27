/*
 * Describes a preview entry with a numeric type and two URL strings, encoded as a JCE struct with
 * tags 0, 1 and 2 in field order. writeTo and readFrom share these tags. The Parcelable methods
 * depend on them by storing the encoded struct as one byte array and decoding it into a new
 * instance in CREATOR.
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

public class CloudGamePreviewInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 类型
     */
    public int iType;

    /**
     * 视频预览
     */
    public String sVideoUrl;

    /**
     * 图片预览
     */
    public String sPicUrl;

    /**
     * Both strings start empty rather than null so a new instance writes all three tags.
     */
    public CloudGamePreviewInfo() {
        this.iType = 0;
        this.sVideoUrl = "";
        this.sPicUrl = "";
    }

    @Override
    public void display(StringBuilder stringBuilder, int n2) {
        JceDisplayer jceDisplayer;
        jceDisplayer = new JceDisplayer(stringBuilder, n2);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sVideoUrl, "sVideoUrl");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null && CloudGamePreviewInfo.class == other.getClass()) {
            CloudGamePreviewInfo tmp = (CloudGamePreviewInfo)other;
            // The exact class must match and all three fields must be equal; hashCode combines the
            // same three fields in the same order.
            return JceUtil.equals(this.iType, tmp.iType)
            && JceUtil.equals(this.sVideoUrl, tmp.sVideoUrl)
            && JceUtil.equals(this.sPicUrl, tmp.sPicUrl);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sVideoUrl),
                JceUtil.hashCode(this.sPicUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iType selects the int overload of read, and all three tags are read as
        // optional.
        this.setType(jceInputStream.read(this.iType, 0, false));
        this.setVideoUrl(jceInputStream.readString(1, false));
        this.setPicUrl(jceInputStream.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iType is always written, even when 0, while the strings below are only written when
        // non-null. For example, with sPicUrl set and sVideoUrl null, only tags 0 and 2 appear in
        // the output.
        jceOutputStream.write(this.iType, 0);

        if (this.sVideoUrl != null) {
            jceOutputStream.write(this.sVideoUrl, 1);
        }

        if (this.sPicUrl != null) {
            jceOutputStream.write(this.sPicUrl, 2);
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // If super.clone throws CloneNotSupportedException, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setType(int iType) {
        this.iType = iType;
    }

    public void setVideoUrl(String iVideoUrl) {
        this.sVideoUrl = iVideoUrl;
    }

    public void setPicUrl(String iPicUrl) {
        this.sPicUrl = iPicUrl;
    }

    public static final Creator<CloudGamePreviewInfo> CREATOR = new Creator<CloudGamePreviewInfo>() {
        @Override
        public CloudGamePreviewInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jIn = new JceInputStream();
            jIn.warp(data);
            CloudGamePreviewInfo jRsp = new CloudGamePreviewInfo();
            jRsp.readFrom(jIn);

            return jRsp;
        }

        @Override
        public CloudGamePreviewInfo[] newArray(int size) {
            return new CloudGamePreviewInfo[size];
        }
    };

    /**
     * The flag is ignored; the Parcel receives the JCE bytes as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jOut = new JceOutputStream();
        this.writeTo(jOut);
        byte[] data = jOut.toByteArray();
        parcel.writeByteArray(data);
    }
}
