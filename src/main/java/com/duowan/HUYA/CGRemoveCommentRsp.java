/*
 * Holds the result code and message returned for a comment removal, encoded under JCE tags 0 and
 * 1. readFrom and writeTo use those same tags, and the Parcelable methods pass the encoding as one
 * byte array.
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

public class CGRemoveCommentRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CGRemoveCommentRsp> CREATOR = new Creator<CGRemoveCommentRsp>() {
        // Decodes the byte array written by writeToParcel into a new response through readFrom.
        @Override // android.os.Parcelable.Creator
        public CGRemoveCommentRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CGRemoveCommentRsp rsp = new CGRemoveCommentRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public CGRemoveCommentRsp[] newArray(int size) {
            return new CGRemoveCommentRsp[size];
        }
    };

    public int iCode = 0;
    public String sMsg = "";

    /**
     * Starts with code 0 and an empty message.
     */
    public CGRemoveCommentRsp() {
        setICode(0);
        setSMsg(this.sMsg);
    }

    /**
     * Returns the superclass clone, or null if that call throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the exact same class and equal iCode and sMsg.
        if (obj == null || CGRemoveCommentRsp.class != obj.getClass()) {
            return false;
        }
        CGRemoveCommentRsp rsp = (CGRemoveCommentRsp) obj;
        return JceUtil.equals(this.iCode, rsp.iCode) && JceUtil.equals(this.sMsg, rsp.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is the fallback for a missing tag 0, so a stream without it keeps the
        // value already held; sMsg takes whatever the stream returns for tag 1.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    /**
     * iCode is always written and sMsg only when non-null, so a response with code 0 and a null
     * message encodes tag 0 alone.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel content is exactly the writeTo bytes.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }
}
