/*
 * Holds a rank number paired with a nested sub-module detail struct, and moves it between three
 * forms: the JCE tagged binary stream, an Android Parcel and a text dump. writeTo puts the nested
 * struct under tag 0 and the rank under tag 1, and readFrom reads the same tags back in the same
 * order. writeToParcel and CREATOR wrap those two methods, so the Parcel carries exactly the JCE
 * bytes. display, equals and hashCode all cover the same two fields.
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

public class CloudGameRankSubModuleDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream when reading tag 0. It is created on the first readFrom call
     * and then shared by every instance of this class.
     */
    public static CloudGameViewCardGameSubModuleDetail defaultSubModuleDetail;
    public CloudGameViewCardGameSubModuleDetail tSubModuleDetail = null;
    public int iRank = 0;

    /**
     * Leaves the nested struct null and the rank at 0, so an object that is never given a struct
     * writes only tag 1.
     */
    public CloudGameRankSubModuleDetail() {
        setTSubModuleDetail(null);
        setIRank(this.iRank);
    }

    public void setIRank(int i) {
        this.iRank = i;
    }

    public void setTSubModuleDetail(CloudGameViewCardGameSubModuleDetail cloudGameViewCardGameSubModuleDetail) {
        this.tSubModuleDetail = cloudGameViewCardGameSubModuleDetail;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is caught and null is
     * returned, so callers must handle a null result.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tSubModuleDetail, "tSubModuleDetail");
        jceDisplayer.display(this.iRank, "iRank");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameRankSubModuleDetail.class != obj.getClass()) {
            return false;
        }
        CloudGameRankSubModuleDetail cloudGameRankSubModuleDetail = (CloudGameRankSubModuleDetail) obj;
        // Two objects are equal only when both the nested struct and the rank match under
        // JceUtil.equals.
        if (!JceUtil.equals(this.tSubModuleDetail, cloudGameRankSubModuleDetail.tSubModuleDetail) || !JceUtil.equals(this.iRank, cloudGameRankSubModuleDetail.iRank)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSubModuleDetail), JceUtil.hashCode(this.iRank)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built here rather than at class load, and only while the static field is
        // still null.
        if (defaultSubModuleDetail == null) {
            defaultSubModuleDetail = new CloudGameViewCardGameSubModuleDetail();
        }
        // The false flag marks tag 0 as not required.
        setTSubModuleDetail((CloudGameViewCardGameSubModuleDetail) jceInputStream.read(defaultSubModuleDetail, 0, false));
        setIRank(jceInputStream.read(this.iRank, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGameViewCardGameSubModuleDetail cloudGameViewCardGameSubModuleDetail = this.tSubModuleDetail;
        // A null nested struct is skipped entirely, so tag 0 is absent from the output. readFrom
        // reads that tag with the not-required flag.
        if (cloudGameViewCardGameSubModuleDetail != null) {
            jceOutputStream.write((JceStruct) cloudGameViewCardGameSubModuleDetail, 0);
        }
        jceOutputStream.write(this.iRank, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo into a fresh stream and stores the resulting bytes as one byte
        // array. The flags argument does not change the output.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameRankSubModuleDetail> CREATOR = new Parcelable.Creator<CloudGameRankSubModuleDetail>() {
        public CloudGameRankSubModuleDetail createFromParcel(Parcel parcel) {
            // createByteArray reads back the array stored by writeToParcel. readFrom then decodes
            // it into a freshly constructed object.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameRankSubModuleDetail cloudGameRankSubModuleDetail = new CloudGameRankSubModuleDetail();
            cloudGameRankSubModuleDetail.readFrom(jceInputStream);
            return cloudGameRankSubModuleDetail;
        }

        public CloudGameRankSubModuleDetail[] newArray(int i) {
            return new CloudGameRankSubModuleDetail[i];
        }
    };
}
