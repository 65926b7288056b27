/*
 * Carries two strings, sDesc and sPicUrl, and encodes them in the Jce tagged format under tags 0
 * and 1. writeTo and readFrom must keep the same tags in the same order. The Parcelable methods
 * move that encoding through a parcel as one byte array. Both fields start as empty strings rather
 * than null.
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

public class CloudGameCoverCornerMark extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding path: read the byte array from the parcel, wrap it in a JceInputStream, then let
     * readFrom fill a new instance.
     */
    public static final Parcelable.Creator<CloudGameCoverCornerMark> CREATOR = new Parcelable.Creator<CloudGameCoverCornerMark>() {
        @Override
        public CloudGameCoverCornerMark createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameCoverCornerMark cloudGameCoverCornerMark = new CloudGameCoverCornerMark();
            cloudGameCoverCornerMark.readFrom(jceInputStream);
            return cloudGameCoverCornerMark;
        }

        @Override
        public CloudGameCoverCornerMark[] newArray(int i) {
            return new CloudGameCoverCornerMark[i];
        }
    };
    public String sDesc = "";
    public String sPicUrl = "";

    /**
     * Gives each field its own initial value back, so both strings stay empty.
     */
    public CloudGameCoverCornerMark() {
        setSDesc(this.sDesc);
        setSPicUrl(this.sPicUrl);
    }

    @Override
    public int describeContents() {
        return 0;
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
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires exactly this class, so an instance of a subclass never compares equal.
        if (CloudGameCoverCornerMark.class != obj.getClass()) {
            return false;
        }
        CloudGameCoverCornerMark cloudGameCoverCornerMark = (CloudGameCoverCornerMark) obj;
        if (!JceUtil.equals(this.sDesc, cloudGameCoverCornerMark.sDesc) || !JceUtil.equals(this.sPicUrl, cloudGameCoverCornerMark.sPicUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sPicUrl)});
    }

    public void setSDesc(String str) {
        this.sDesc = str;
    }

    public void setSPicUrl(String str) {
        this.sPicUrl = str;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, to match writeTo, which leaves out any string that is
        // null.
        setSDesc(jceInputStream.readString(0, false));
        setSPicUrl(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is left out of the output instead of being written, so setting sDesc to
        // null drops tag 0 from the encoding.
        String str = this.sDesc;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        String str2 = this.sPicUrl;
        if (str2 != null) {
            jceOutputStream.write(str2, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoding is stored as a single byte array, which is the form CREATOR expects to read
        // back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
