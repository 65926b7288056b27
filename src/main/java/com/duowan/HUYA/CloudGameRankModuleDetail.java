/*
 * Wraps a list of CloudGameRankSubModuleDetail entries as a JCE struct at tag 0 and carries it
 * across Android parcels. writeToParcel encodes through writeTo into one byte array. CREATOR wraps
 * that array in a JceInputStream and calls readFrom on a new instance. equals and hashCode depend
 * only on the list, compared through JceUtil.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGameRankModuleDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared: readFrom fills it once with one default sub-module entry, so the stream
     * can take the list's element type from it.
     */
    public static ArrayList<CloudGameRankSubModuleDetail> defaultModuleDetails = null;
    public ArrayList<CloudGameRankSubModuleDetail> vModuleDetail = null;

    public CloudGameRankModuleDetail() {
        // Starts with no list, so writeTo emits no tag until a list is set or decoded.
        setVModuleDetail(null);
    }

    public void setVModuleDetail(ArrayList<CloudGameRankSubModuleDetail> vModuleDetail) {
        this.vModuleDetail = vModuleDetail;
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int iLevel) {
        new JceDisplayer(sb, iLevel).display(this.vModuleDetail, "vModuleDetail");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameRankModuleDetail.class == obj.getClass()) {
            return JceUtil.equals(this.vModuleDetail, ((CloudGameRankModuleDetail) obj).vModuleDetail);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vModuleDetail)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultModuleDetails == null) {
            defaultModuleDetails = new ArrayList<>();
            defaultModuleDetails.add(new CloudGameRankSubModuleDetail());
        }
        // Tag 0 is optional; the unchecked raw cast relies on the prototype entry above for the
        // element type.
        setVModuleDetail((ArrayList) _is.read(defaultModuleDetails, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null list keeps it out of the encoding entirely.
        if (this.vModuleDetail != null) {
            _os.write(this.vModuleDetail, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds only this byte array, so readFrom and writeTo must agree on tag 0 for a
        // round trip to restore the list.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameRankModuleDetail> CREATOR = new Parcelable.Creator<CloudGameRankModuleDetail>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameRankModuleDetail createFromParcel(Parcel parcel) {
            byte[] vecBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vecBytes);
            CloudGameRankModuleDetail tCloudGameRankModuleDetail = new CloudGameRankModuleDetail();
            tCloudGameRankModuleDetail.readFrom(jceInputStream);
            return tCloudGameRankModuleDetail;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameRankModuleDetail[] newArray(int size) {
            return new CloudGameRankModuleDetail[size];
        }
    };
}
