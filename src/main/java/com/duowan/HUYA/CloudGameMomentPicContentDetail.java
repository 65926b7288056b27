/*
 * Holds a single string, sUrl, and converts it to and from the JCE tagged format at tag 0. It also
 * converts it to and from an Android Parcel, which carries the JCE bytes as one byte array.
 * createFromParcel and writeToParcel mirror each other through readFrom and writeTo.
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

public class CloudGameMomentPicContentDetail extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<CloudGameMomentPicContentDetail> CREATOR = new Parcelable.Creator<CloudGameMomentPicContentDetail>() {
        @Override // android.os.Parcelable.Creator
        public CloudGameMomentPicContentDetail createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and decodes it into a fresh instance
            // through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameMomentPicContentDetail cloudGameMomentPicContentDetail = new CloudGameMomentPicContentDetail();
            cloudGameMomentPicContentDetail.readFrom(jceInputStream);
            return cloudGameMomentPicContentDetail;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameMomentPicContentDetail[] newArray(int i) {
            return new CloudGameMomentPicContentDetail[i];
        }
    };
    public String sUrl;

    /**
     * The field is set to an empty string first; the setter call then assigns that same value
     * again.
     */
    public CloudGameMomentPicContentDetail() {
        this.sUrl = "";
        setSUrl(this.sUrl);
    }

    public void setSUrl(String str) {
        this.sUrl = str;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; the clone shares the sUrl String reference.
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
        // Exact class match, so subclasses are never equal to this class.
        if (obj == null || CloudGameMomentPicContentDetail.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sUrl, ((CloudGameMomentPicContentDetail) obj).sUrl);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 * 1 + h, where h is JceUtil.hashCode(sUrl), so
        // equal sUrl values give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sUrl, "sUrl");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as a string; it is the only tag writeTo produces.
        setSUrl(jceInputStream.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sUrl;
        // A null sUrl is skipped, leaving the encoding with no tag at all.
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
