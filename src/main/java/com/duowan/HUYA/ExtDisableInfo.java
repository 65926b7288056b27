/*
 * Holds seven values with tags 0 to 6 and converts them to and from the Jce tagged binary format,
 * and to and from an Android Parcel as one byte array. equals, hashCode and display cover the same
 * seven fields in tag order. The record has no nested structs, so decoding needs no prototype
 * objects.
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

public class ExtDisableInfo extends JceStruct implements Parcelable, Cloneable {
    public void setDealTag(int i) {
        this.dealTag = i;
    }

    public void setNoticeMsg(String str) {
        this.noticeMsg = str;
    }

    public void setHrefUrl(String str) {
        this.hrefUrl = str;
    }

    public void setIsModal(int i) {
        this.isModal = i;
    }

    public void setIsLogin(int i) {
        this.isLogin = i;
    }

    public void setPopupWidth(int i) {
        this.popupWidth = i;
    }

    public void setPopupHeight(int i) {
        this.popupHeight = i;
    }

    /**
     * After construction the five ints are 0 and the two strings are ""; each setter call writes
     * back the value just assigned.
     */
    public ExtDisableInfo() {
        this.dealTag = 0;
        this.noticeMsg = "";
        this.hrefUrl = "";
        this.isModal = 0;
        this.isLogin = 0;
        this.popupWidth = 0;
        this.popupHeight = 0;
        setDealTag(this.dealTag);
        setNoticeMsg(this.noticeMsg);
        setHrefUrl(this.hrefUrl);
        setIsModal(this.isModal);
        setIsLogin(this.isLogin);
        setPopupWidth(this.popupWidth);
        setPopupHeight(this.popupHeight);
    }

    /**
     * Matches only the exact same class, and compares all seven fields through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExtDisableInfo extDisableInfo = (ExtDisableInfo) obj;
        if (JceUtil.equals(this.dealTag, extDisableInfo.dealTag) && JceUtil.equals(this.noticeMsg, extDisableInfo.noticeMsg) && JceUtil.equals(this.hrefUrl, extDisableInfo.hrefUrl) && JceUtil.equals(this.isModal, extDisableInfo.isModal) && JceUtil.equals(this.isLogin, extDisableInfo.isLogin) && JceUtil.equals(this.popupWidth, extDisableInfo.popupWidth) && JceUtil.equals(this.popupHeight, extDisableInfo.popupHeight)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same seven fields as equals, so the two methods stay consistent; change both
     * together.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.dealTag), JceUtil.hashCode(this.noticeMsg), JceUtil.hashCode(this.hrefUrl), JceUtil.hashCode(this.isModal), JceUtil.hashCode(this.isLogin), JceUtil.hashCode(this.popupWidth), JceUtil.hashCode(this.popupHeight)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * The five ints are always written, and the strings at tags 1 and 2 only when non-null. A
     * freshly built instance therefore emits all seven tags, because its strings are "".
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.dealTag, 0);
        if (this.noticeMsg != null) {
            jceOutputStream.write(this.noticeMsg, 1);
        }
        if (this.hrefUrl != null) {
            jceOutputStream.write(this.hrefUrl, 2);
        }
        jceOutputStream.write(this.isModal, 3);
        jceOutputStream.write(this.isLogin, 4);
        jceOutputStream.write(this.popupWidth, 5);
        jceOutputStream.write(this.popupHeight, 6);
    }

    /**
     * All tags are optional. Each int falls back to its current value, so a fresh instance
     * decoding bytes that lack tag 5 keeps popupWidth at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setDealTag(jceInputStream.read(this.dealTag, 0, false));
        setNoticeMsg(jceInputStream.readString(1, false));
        setHrefUrl(jceInputStream.readString(2, false));
        setIsModal(jceInputStream.read(this.isModal, 3, false));
        setIsLogin(jceInputStream.read(this.isLogin, 4, false));
        setPopupWidth(jceInputStream.read(this.popupWidth, 5, false));
        setPopupHeight(jceInputStream.read(this.popupHeight, 6, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.dealTag, "dealTag");
        jceDisplayer.display(this.noticeMsg, "noticeMsg");
        jceDisplayer.display(this.hrefUrl, "hrefUrl");
        jceDisplayer.display(this.isModal, "isModal");
        jceDisplayer.display(this.isLogin, "isLogin");
        jceDisplayer.display(this.popupWidth, "popupWidth");
        jceDisplayer.display(this.popupHeight, "popupHeight");
    }

    /**
     * Decodes the single byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<ExtDisableInfo> CREATOR = new Creator<ExtDisableInfo>() {
        public ExtDisableInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public ExtDisableInfo[] newArray(int i) {
            return createArray(i);
        }

        public ExtDisableInfo readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ExtDisableInfo extDisableInfo = new ExtDisableInfo();
            extDisableInfo.readFrom(jceInputStream);
            return extDisableInfo;
        }

        public ExtDisableInfo[] createArray(int i) {
            return new ExtDisableInfo[i];
        }
    };
    /**
     * None of these fields has an initializer; the constructor gives them their defaults.
     */
    public int dealTag;
    public String hrefUrl;
    public int isLogin;
    public int isModal;
    public String noticeMsg;
    public int popupHeight;
    public int popupWidth;

    /**
     * The flags argument is ignored; the encoding from writeTo is stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
