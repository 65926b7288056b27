/*
 * Carries the reply to a comment edit as one message string under JCE tag 0. writeTo and readFrom
 * agree on that tag. The Parcelable methods move the struct as a single JCE byte array built by
 * writeTo and parsed by readFrom. Equality and hashing both use only the message.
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

public class EditCloudGameCommentRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage;
    public static final Parcelable.Creator<EditCloudGameCommentRsp> CREATOR = new Parcelable.Creator<EditCloudGameCommentRsp>() {
        @Override // android.os.Parcelable.Creator
        public EditCloudGameCommentRsp createFromParcel(Parcel parcel) {
            // Expects exactly the bytes writeToParcel produced; readFrom then fills sMessage from
            // tag 0.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EditCloudGameCommentRsp editCloudGameCommentRsp = new EditCloudGameCommentRsp();
            editCloudGameCommentRsp.readFrom(jceInputStream);
            return editCloudGameCommentRsp;
        }

        @Override // android.os.Parcelable.Creator
        public EditCloudGameCommentRsp[] newArray(int i) {
            return new EditCloudGameCommentRsp[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Starts with an empty message, so a fresh instance writes tag 0 as an empty string rather
     * than omitting it.
     */
    public EditCloudGameCommentRsp() {
        this.sMessage = "";
        setSMessage("");
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMessage, "sMessage");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class matches, so a subclass is never equal.
        if (obj == null || EditCloudGameCommentRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((EditCloudGameCommentRsp) obj).sMessage);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, so input that lacks it is accepted rather than raising an
        // error.
        setSMessage(jceInputStream.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMessage;
        // A null message is left out entirely, and the output then holds no tag 0.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The whole struct becomes one byte array written with writeByteArray, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
