/*
 * Wraps a single nested CloudGameViewCardGameSubModuleDetail struct, stored under JCE tag 1, and
 * carries it across Android Parcels as encoded bytes. readFrom decodes the nested struct using a
 * lazily created static prototype, and writeTo encodes it only when it is present. writeToParcel
 * and CREATOR pass through those two methods, so both paths share one wire format. equals and
 * hashCode compare only the nested field.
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

public class CloudGameVoteModuleDetailPageInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom; it is handed to the decoder as
     * the template that tells it which struct type to build for tag 1.
     */
    public static CloudGameViewCardGameSubModuleDetail cache_tSubModuleDetail = null;
    /**
     * Stays null until it is set or decoded; a null value is left out of the encoding.
     */
    public CloudGameViewCardGameSubModuleDetail tSubModuleDetail = null;

    public CloudGameVoteModuleDetailPageInfo() {
        setTSubModuleDetail(this.tSubModuleDetail);
    }

    public void setTSubModuleDetail(CloudGameViewCardGameSubModuleDetail cloudGameViewCardGameSubModuleDetail) {
        this.tSubModuleDetail = cloudGameViewCardGameSubModuleDetail;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CloudGameVoteModuleDetailPageInfo.class != o.getClass()) {
            return false;
        }
        // Delegates comparison of the only field to JceUtil; the exact-class check above means a
        // subclass instance never compares equal.
        return JceUtil.equals(this.tSubModuleDetail, ((CloudGameVoteModuleDetailPageInfo) o).tSubModuleDetail);
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.tSubModuleDetail, "tSubModuleDetail");
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSubModuleDetail)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype check runs on each readFrom, but the object is built once and then reused
        // by all later reads.
        if (cache_tSubModuleDetail == null) {
            cache_tSubModuleDetail = new CloudGameViewCardGameSubModuleDetail();
        }
        // The field is assigned whatever the decoder returns for the optional tag 1, cast back to
        // the nested struct type.
        setTSubModuleDetail((CloudGameViewCardGameSubModuleDetail) jceInputStream.read(cache_tSubModuleDetail, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGameViewCardGameSubModuleDetail cloudGameViewCardGameSubModuleDetail = this.tSubModuleDetail;
        // With no nested struct nothing is written, so the object contributes no fields to the
        // encoding.
        if (cloudGameViewCardGameSubModuleDetail != null) {
            jceOutputStream.write(cloudGameViewCardGameSubModuleDetail, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloudGameVoteModuleDetailPageInfo> CREATOR = new Creator<CloudGameVoteModuleDetailPageInfo>() {

        @Override
        public CloudGameVoteModuleDetailPageInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameVoteModuleDetailPageInfo cloudGameVoteModuleDetailPageInfo = new CloudGameVoteModuleDetailPageInfo();
            cloudGameVoteModuleDetailPageInfo.readFrom(jceInputStream);
            return cloudGameVoteModuleDetailPageInfo;
        }

        @Override
        public CloudGameVoteModuleDetailPageInfo[] newArray(int i) {
            return new CloudGameVoteModuleDetailPageInfo[i];
        }
    };
}
