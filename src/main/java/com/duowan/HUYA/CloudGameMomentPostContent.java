/*
 * Holds an int type and a string content and moves them between the JCE tagged format and Android
 * Parcels. iType goes at tag 0 and sContent at tag 1, and the Parcel carries the JCE bytes as one
 * byte array. Both constructors assign through the setters, and equals, hashCode, display,
 * readFrom and writeTo all handle iType before sContent.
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

public class CloudGameMomentPostContent extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<CloudGameMomentPostContent> CREATOR = new Parcelable.Creator<CloudGameMomentPostContent>() {
        @Override // android.os.Parcelable.Creator
        public CloudGameMomentPostContent createFromParcel(Parcel parcel) {
            // Expects the single byte array written by writeToParcel and decodes it into a new
            // default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameMomentPostContent cloudGameMomentPostContent = new CloudGameMomentPostContent();
            cloudGameMomentPostContent.readFrom(jceInputStream);
            return cloudGameMomentPostContent;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameMomentPostContent[] newArray(int i) {
            return new CloudGameMomentPostContent[i];
        }
    };
    public String sContent;
    public int iType = 0;

    /**
     * Leaves iType 0 and sContent an empty string; the setter calls assign those values again.
     */
    public CloudGameMomentPostContent() {
        this.sContent = "";
        setIType(0);
        setSContent(this.sContent);
    }

    public void setIType(int i) {
        this.iType = i;
    }

    public void setSContent(String str) {
        this.sContent = str;
    }

    @Override
    public Object clone() {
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
        if (obj == null || CloudGameMomentPostContent.class != obj.getClass()) {
            return false;
        }
        CloudGameMomentPostContent cloudGameMomentPostContent = (CloudGameMomentPostContent) obj;
        // Both fields must match; the exact class check above excludes subclasses.
        return JceUtil.equals(this.iType, cloudGameMomentPostContent.iType) && JceUtil.equals(this.sContent, cloudGameMomentPostContent.sContent);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode of two elements a and b gives 31 * (31 + a) + b, that is 961 + 31a + b,
        // with a from iType and b from sContent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sContent)});
    }

    /**
     * Stores the given type and content as passed; a null str is kept and later left out by
     * writeTo.
     */
    public CloudGameMomentPostContent(int i, String str) {
        this.sContent = "";
        setIType(i);
        setSContent(str);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sContent, "sContent");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current iType is passed as the first argument to read; tag 0 is read before tag 1,
        // as in writeTo.
        setIType(jceInputStream.read(this.iType, 0, false));
        setSContent(jceInputStream.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // iType is always written, and sContent only when non-null.
        jceOutputStream.write(this.iType, 0);
        String str = this.sContent;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
