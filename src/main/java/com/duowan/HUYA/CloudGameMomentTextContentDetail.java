/*
 * Wraps one string, sContent, for the JCE tagged format at tag 0 and for Android Parcels.
 * writeToParcel stores the JCE bytes as a byte array, and CREATOR decodes them again through
 * readFrom. A getter and a setter give plain access to the field.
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

public class CloudGameMomentTextContentDetail extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<CloudGameMomentTextContentDetail> CREATOR = new Parcelable.Creator<CloudGameMomentTextContentDetail>() {
        @Override // android.os.Parcelable.Creator
        public CloudGameMomentTextContentDetail createFromParcel(Parcel parcel) {
            // Reads back the byte array that writeToParcel produced; a fresh instance then takes
            // its field from tag 0.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameMomentTextContentDetail cloudGameMomentTextContentDetail = new CloudGameMomentTextContentDetail();
            cloudGameMomentTextContentDetail.readFrom(jceInputStream);
            return cloudGameMomentTextContentDetail;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameMomentTextContentDetail[] newArray(int i) {
            return new CloudGameMomentTextContentDetail[i];
        }
    };
    public String sContent;

    /**
     * sContent is first set to an empty string, and the setter then assigns it again unchanged.
     */
    public CloudGameMomentTextContentDetail() {
        this.sContent = "";
        setSContent(this.sContent);
    }

    public void setSContent(String str) {
        this.sContent = str;
    }

    @Override
    public Object clone() {
        // Shallow copy sharing the sContent String reference; the catch branch is not reached
        // since the class implements Cloneable.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameMomentTextContentDetail.class != obj.getClass()) {
            return false;
        }
        // Equal only for the exact same class with an equal sContent.
        return JceUtil.equals(this.sContent, ((CloudGameMomentTextContentDetail) obj).sContent);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A single-element Arrays.hashCode, so the result is 31 + JceUtil.hashCode(sContent).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sContent)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sContent, "sContent");
    }

    /**
     * Returns the stored reference, which may be null after setSContent(null) or a direct
     * assignment.
     */
    public String getSContent() {
        return this.sContent;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is the only tag read, matching writeTo.
        setSContent(jceInputStream.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sContent;
        // A null sContent is skipped, so the output then holds no tags.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
