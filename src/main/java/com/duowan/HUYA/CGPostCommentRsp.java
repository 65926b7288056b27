/*
 * Carries a result code, a message string and an optional comment struct as a JCE struct for
 * binary encoding, decoding, comparison, printing and Parcel transfer. writeTo and readFrom use
 * tag 0 for the code, tag 1 for the message and tag 2 for the comment. The comment is decoded
 * against a static template created on first use. Parcel transfer wraps the writeTo bytes in one
 * byte array, which CREATOR decodes through readFrom.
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
 * 评论rsp
 */
public class CGPostCommentRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMsg = "";
    public CGCommentInfo tComment = null;

    /**
     * Template for tag 2. It is shared by every instance and created once, on the first readFrom.
     */
    public static CGCommentInfo cache_tComment;

    /**
     * Sets code 0, an empty message and a null comment. A default object therefore writes tags 0
     * and 1 but not tag 2.
     */
    public CGPostCommentRsp() {
        setICode(0);
        setSMsg(this.sMsg);
        setTComment(this.tComment);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i2) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i2);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display((JceStruct) this.tComment, "tComment");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals this one.
        if (obj == null || CGPostCommentRsp.class != obj.getClass()) {
            return false;
        }
        CGPostCommentRsp cGPostCommentRsp = (CGPostCommentRsp) obj;
        return JceUtil.equals(this.iCode, cGPostCommentRsp.iCode) && JceUtil.equals(this.sMsg, cGPostCommentRsp.sMsg) && JceUtil.equals(this.tComment, cGPostCommentRsp.tComment);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.tComment)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current code, which is 0 on a fresh object, is the fallback when tag 0 is absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
        // The template is created after the code and message are read and before tag 2 is decoded
        // against it.
        if (cache_tComment == null) {
            cache_tComment = new CGCommentInfo();
        }
        setTComment((CGCommentInfo) jceInputStream.read((JceStruct) cache_tComment, 2, false));
    }

    public void setICode(int i2) {
        this.iCode = i2;
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    public void setTComment(CGCommentInfo cGCommentInfo) {
        this.tComment = cGCommentInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int code is always written, even when it is 0. The other two tags are written only
        // when their values are non-null.
        jceOutputStream.write(this.iCode, 0);
        String str = this.sMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        CGCommentInfo cGCommentInfo = this.tComment;
        if (cGCommentInfo != null) {
            jceOutputStream.write((JceStruct) cGCommentInfo, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<CGPostCommentRsp> CREATOR = new Creator<CGPostCommentRsp>() {
        @Override // android.os.Parcelable.Creator
        public CGPostCommentRsp createFromParcel(Parcel parcel) {
            // Decodes the array written by writeToParcel into a new response, which starts with
            // the constructor defaults.
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            CGPostCommentRsp cGPostCommentRsp = new CGPostCommentRsp();
            cGPostCommentRsp.readFrom(jceInputStream);
            return cGPostCommentRsp;
        }

        @Override
        public CGPostCommentRsp[] newArray(int i2) {
            return new CGPostCommentRsp[i2];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
