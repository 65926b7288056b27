/*
 * Holds a toast's title, description and integer type, encoded in the JCE tagged format as tags 0,
 * 1 and 2. writeTo and readFrom walk those tags in the same order and must stay aligned. Parcel
 * transport stores the whole encoding as one byte array, which CREATOR decodes into a new
 * instance.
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

public class CloudGameNoticeToastInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The strings default to empty and the type to zero, so a new instance writes all three tags.
     */
    public String sTitle = "";
    public String sDesc = "";
    public int iType = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameNoticeToastInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameNoticeToastInfo cloudGameNoticeToastInfo = (CloudGameNoticeToastInfo) obj;
        // Compares all three fields, matching the set hashed in hashCode.
        return JceUtil.equals(this.sTitle, cloudGameNoticeToastInfo.sTitle) && JceUtil.equals(this.sDesc, cloudGameNoticeToastInfo.sDesc) && JceUtil.equals(this.iType, cloudGameNoticeToastInfo.iType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.iType)});
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Builds the encoding in a fresh stream each call; the flags argument has no effect.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.iType, "iType");
    }

    /**
     * Each setter receives the value already assigned by the field initializer, so the defaults
     * stay in place.
     */
    public CloudGameNoticeToastInfo() {
        setSTitle(this.sTitle);
        setSDesc(this.sDesc);
        setIType(this.iType);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (CloudGameNoticeToastInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // All three tags are read as optional. For the type, the current value is passed in as the
        // default, while the two strings are replaced by whatever readString returns.
        setSTitle(jceInputStream.readString(0, false));
        setSDesc(jceInputStream.readString(1, false));
        setIType(jceInputStream.read(this.iType, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Strings are written only when non-null, but the type is always written. For example,
        // with sDesc set to null the output holds only tags 0 and 2.
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 0);
        }
        String sDesc = this.sDesc;
        if (sDesc != null) {
            jceOutputStream.write(sDesc, 1);
        }
        jceOutputStream.write(this.iType, 2);
    }

    public static final Parcelable.Creator<CloudGameNoticeToastInfo> CREATOR = new Parcelable.Creator<CloudGameNoticeToastInfo>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameNoticeToastInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Unwraps the byte array written by writeToParcel and decodes it into a new instance.
            jceInputStream.warp(parcel.createByteArray());
            CloudGameNoticeToastInfo cloudGameNoticeToastInfo = new CloudGameNoticeToastInfo();
            cloudGameNoticeToastInfo.readFrom(jceInputStream);
            return cloudGameNoticeToastInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameNoticeToastInfo[] newArray(int i) {
            return new CloudGameNoticeToastInfo[i];
        }
    };
}
