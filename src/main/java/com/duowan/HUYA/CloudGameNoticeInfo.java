/*
 * Carries a notice's title and action strings through the JCE tagged format, with the title on tag
 * 0 and the action on tag 1. readFrom and writeTo use the same tag numbers, so changing one
 * requires changing the other. The Parcelable side stores the JCE encoding as a single byte array,
 * and CREATOR decodes it back into a new instance.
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

public class CloudGameNoticeInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both strings start empty rather than null, so a freshly built notice writes both of its
     * tags.
     */
    public String sAction = "";
    public String sTitle = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameNoticeInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameNoticeInfo cloudGameNoticeInfo = (CloudGameNoticeInfo) obj;
        // Compares the title and action, the same two fields hashCode combines.
        return JceUtil.equals(this.sTitle, cloudGameNoticeInfo.sTitle) && JceUtil.equals(this.sAction, cloudGameNoticeInfo.sAction);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sAction)});
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sAction, "sAction");
    }

    public CloudGameNoticeInfo() {
        // Setters are called with the fields' own initial values, so both strings remain empty.
        setSTitle(this.sTitle);
        setSAction(this.sAction);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The shallow copy shares the same String objects, which cannot be changed in place.
            return (CloudGameNoticeInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. Whatever the stream returns replaces the field, since readString
        // takes no default value.
        setSTitle(jceInputStream.readString(0, false));
        setSAction(jceInputStream.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sTitle = this.sTitle;
        // A null string, for example after a setter call with null, is skipped, so its tag does
        // not appear in the output.
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 0);
        }
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 1);
        }
    }

    public static final Parcelable.Creator<CloudGameNoticeInfo> CREATOR = new Parcelable.Creator<CloudGameNoticeInfo>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameNoticeInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the bytes stored by writeToParcel into a new instance.
            jceInputStream.warp(parcel.createByteArray());
            CloudGameNoticeInfo cloudGameNoticeInfo = new CloudGameNoticeInfo();
            cloudGameNoticeInfo.readFrom(jceInputStream);
            return cloudGameNoticeInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameNoticeInfo[] newArray(int i) {
            return new CloudGameNoticeInfo[i];
        }
    };
}
