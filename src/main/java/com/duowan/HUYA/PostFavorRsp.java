/*
 * Holds a response made of an int iRetCode at tag 0 and a message string at tag 1, converted to
 * and from the JCE tagged binary format. writeTo and readFrom must use the same tags.
 * writeToParcel puts the encoded bytes into a Parcel as one byte array, and CREATOR rebuilds the
 * object by decoding them with readFrom. There is no static state because neither field needs a
 * decoding template.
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

public class PostFavorRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<PostFavorRsp> CREATOR = new Parcelable.Creator<PostFavorRsp>() {
        @Override // android.os.Parcelable.Creator
        public PostFavorRsp createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PostFavorRsp[] newArray(int i) {
            return allocArray(i);
        }

        // Expects the byte array written by writeToParcel and decodes it into a newly constructed
        // response.
        public PostFavorRsp parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PostFavorRsp postFavorRsp = new PostFavorRsp();
            postFavorRsp.readFrom(jceInputStream);
            return postFavorRsp;
        }

        public PostFavorRsp[] allocArray(int i) {
            return new PostFavorRsp[i];
        }
    };
    public int iRetCode = 0;
    public String sMessage = "";

    /**
     * Leaves iRetCode 0 and sMessage empty.
     */
    public PostFavorRsp() {
        setIRetCode(this.iRetCode);
        setSMessage(this.sMessage);
    }

    public void setIRetCode(int i) {
        this.iRetCode = i;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PostFavorRsp postFavorRsp = (PostFavorRsp) obj;
        // Both fields must match under JceUtil.equals; hashCode combines the same two, so equal
        // responses hash alike.
        return JceUtil.equals(this.iRetCode, postFavorRsp.iRetCode) && JceUtil.equals(this.sMessage, postFavorRsp.sMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMessage)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PostFavorRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        String str = this.sMessage;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current iRetCode is the default, so if tag 0 is absent it stays 0 on a new instance.
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
