/*
 * Wraps the content of a moment as a type code with two optional sub-structs, one for picture
 * content and one for text content, and converts it to and from Jce streams and Android Parcels.
 * Tag 0 holds iType, tag 1 tPic and tag 2 tText in both readFrom and writeTo. Each sub-struct is
 * decoded with a static template shared by all instances and created on the first read. Nothing in
 * this class ties iType to which of tPic or tText is set, so both may be present or both absent.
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
 * 动态内容详情
 */
public class CloudGameMomentContentDetail extends JceStruct implements Cloneable, Parcelable {

    /**
     * 内容类型
     */
    public int iType = 0;

    /**
     * 图文动态内容
     */
    public CloudGameMomentPicContentDetail tPic = null;

    /**
     * 文本动态信息
     */
    public CloudGameMomentTextContentDetail tText = null;

    /**
     * New instances start with type 0 and both sub-structs null.
     */
    public CloudGameMomentContentDetail() {
        setIType(iType);
        setTPic(tPic);
        setTText(tText);
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setTPic(CloudGameMomentPicContentDetail tPic) {
        this.tPic = tPic;
    }

    public void setTText(CloudGameMomentTextContentDetail tText) {
        this.tText = tText;
    }

    /**
     * Shallow copy: tPic and tText are shared with the original; null is returned if cloning is
     * refused.
     */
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(iType, "iType");
        display.display(tPic, "tPic");
        display.display(tText, "tText");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (CloudGameMomentContentDetail.class != o.getClass()) {
            return false;
        }

        CloudGameMomentContentDetail t = (CloudGameMomentContentDetail) o;
        // Equality needs the same type code and sub-structs that compare equal through JceUtil.
        return (JceUtil.equals(iType, t.iType) && JceUtil.equals(tPic, t.tPic) && JceUtil.equals(tText, t.tText));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        int[] h = new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(tPic), JceUtil.hashCode(tText)};
        return Arrays.hashCode(h);
    }

    public static CloudGameMomentPicContentDetail cache_tPic;
    public static CloudGameMomentTextContentDetail cache_tText;

    @Override
    public void readFrom(JceInputStream _is) {

        this.setIType(_is.read(this.iType, 0, false));
        // One-time lazy template creation; the stream decodes tag 1 into a struct of this
        // template's type, and tag 2 is handled the same way below.
        if (cache_tPic == null) {
            cache_tPic = new CloudGameMomentPicContentDetail();
        }
        this.setTPic((CloudGameMomentPicContentDetail) _is.read(this.cache_tPic, 1, false));
        if (cache_tText == null) {
            cache_tText = new CloudGameMomentTextContentDetail();
        }
        this.setTText((CloudGameMomentTextContentDetail) _is.read(this.cache_tText, 2, false));

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);
        // Absent sub-structs are skipped, so an instance with only tText set writes tags 0 and 2.
        if (null != tPic) {
            _os.write(tPic, 1);
        }
        if (null != tText) {
            _os.write(tText, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel stores the complete Jce encoding as one byte array, which CREATOR reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameMomentContentDetail> CREATOR = new Parcelable.Creator<CloudGameMomentContentDetail>() {
        @Override
        public CloudGameMomentContentDetail createFromParcel(Parcel _source) {
            // warp loads the parcel bytes into the stream before readFrom walks tags 0 to 2 on a
            // fresh instance.
            JceInputStream _is = new JceInputStream();
            byte[] buffer = _source.createByteArray();
            _is.warp(buffer);
            CloudGameMomentContentDetail result = new CloudGameMomentContentDetail();
            result.readFrom(_is);
            return result;
        }

        @Override
        public CloudGameMomentContentDetail[] newArray(int size) {
            return new CloudGameMomentContentDetail[size];
        }
    };
}
