/*
 * Response struct with an int result code at tag 0 and a message string at tag 1. It is encoded
 * and decoded by writeTo and readFrom and carried across parcels as the JCE byte array. It has no
 * nested struct, so it needs no static template.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGFavorCommentRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMsg;
    public int iCode = 0;
    public static final Parcelable.Creator<CGFavorCommentRsp> CREATOR = new Parcelable.Creator<CGFavorCommentRsp>() {
        @Override // android.os.Parcelable.Creator
        public CGFavorCommentRsp[] newArray(int size) {
            return new CGFavorCommentRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public CGFavorCommentRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel through readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CGFavorCommentRsp rsp = new CGFavorCommentRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }
    };

    /**
     * iCode is already zero from its initializer and sMsg is set to empty, so a new response has
     * code 0 and an empty message.
     */
    public CGFavorCommentRsp() {
        this.sMsg = "";
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    @Override // java.lang.Object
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

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, then compares iCode and sMsg.
        return obj != null && CGFavorCommentRsp.class == obj.getClass() && JceUtil.equals(this.iCode, ((CGFavorCommentRsp) obj).iCode) && JceUtil.equals(this.sMsg, ((CGFavorCommentRsp) obj).sMsg);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Built from the same two fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 is absent, iCode keeps its current value. The message at tag 1 is read as
        // optional.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
    }

    public void setSMsg(String msg) {
        this.sMsg = msg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null message is omitted from the bytes, while the code is always written.
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the JCE encoding as one byte array, matching what CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
