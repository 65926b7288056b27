/*
 * Carries one piece of comment content, a type code and a text string, and converts it to and from
 * Jce streams and Android Parcels. readFrom and writeTo use tag 0 for iType and tag 1 for
 * sContent. writeToParcel encodes through writeTo and CREATOR rebuilds through readFrom, so both
 * routes share one wire layout.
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
 * 动态评论内容
 */
public class CloudGameMomentCommentContent extends JceStruct implements Cloneable, Parcelable {

    /**
     * 内容类型
     */
    public int iType = 0;

    /**
     * 评论内容
     */
    public String sContent = "";

    /**
     * Default instance holds type 0 and an empty string.
     */
    public CloudGameMomentCommentContent() {
        setIType(iType);
        setSContent(sContent);
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    /**
     * Shallow copy through Object.clone, so the copy refers to the same sContent string; null is
     * returned if cloning is refused.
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
        display.display(sContent, "sContent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match, so subclasses never compare equal.
        if (CloudGameMomentCommentContent.class != o.getClass()) {
            return false;
        }

        CloudGameMomentCommentContent t = (CloudGameMomentCommentContent) o;
        return (JceUtil.equals(iType, t.iType) && JceUtil.equals(sContent, t.sContent));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        int[] h = new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(sContent)};
        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIType(_is.read(this.iType, 0, false));
        // Tag 1 is read without the current field value as a default argument, unlike tag 0.
        this.setSContent(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);
        // Null content is skipped, leaving tag 1 absent from the output.
        if (null != sContent) {
            _os.write(sContent, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameMomentCommentContent> CREATOR = new Parcelable.Creator<CloudGameMomentCommentContent>() {
        @Override
        public CloudGameMomentCommentContent createFromParcel(Parcel _source) {
            JceInputStream _is = new JceInputStream();
            byte[] buffer = _source.createByteArray();
            _is.warp(buffer);
            CloudGameMomentCommentContent result = new CloudGameMomentCommentContent();
            result.readFrom(_is);
            return result;
        }

        @Override
        public CloudGameMomentCommentContent[] newArray(int size) {
            return new CloudGameMomentCommentContent[size];
        }
    };

    /**
     * Convenience constructor; passing null for sContent is accepted and later omits tag 1 on
     * write.
     */
    public CloudGameMomentCommentContent(int iType, String sContent) {
        setIType(iType);
        setSContent(sContent);
    }
}
