/*
 * One shared-game entry: a CloudGameBaseInfo on JCE tag 0 and an integer status on tag 1. The game
 * lists of both response types in this package hold elements of this type. writeTo skips a null
 * tInfo but always writes the status. readFrom treats both tags as optional and decodes tag 0
 * through a static CloudGameBaseInfo prototype. Android parcelling goes through the same JCE
 * bytes, via writeToParcel and the CREATOR.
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

public class UserShareCloudGameInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UserShareCloudGameInfo> CREATOR = new Parcelable.Creator<UserShareCloudGameInfo>() {
        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameInfo[] newArray(int i) {
            return new UserShareCloudGameInfo[i];
        }

        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserShareCloudGameInfo userShareCloudGameInfo = new UserShareCloudGameInfo();
            userShareCloudGameInfo.readFrom(jceInputStream);
            return userShareCloudGameInfo;
        }
    };
    /**
     * Decode prototype for tag 0, shared by all instances and created on the first readFrom.
     */
    public static CloudGameBaseInfo cache_tInfo;
    /**
     * Status on tag 1; it is 0 by default and always encoded.
     */
    public int iStatus;
    /**
     * Game details on tag 1's neighbour, tag 0. The value is null by default and left out of the
     * encoding while null.
     */
    public CloudGameBaseInfo tInfo;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Fields start as a null tInfo and a status of 0.
     */
    public UserShareCloudGameInfo() {
        this.tInfo = null;
        this.iStatus = 0;
        setTInfo(this.tInfo);
        setIStatus(this.iStatus);
    }

    public void setIStatus(int i) {
        this.iStatus = i;
    }

    public void setTInfo(CloudGameBaseInfo cloudGameBaseInfo) {
        this.tInfo = cloudGameBaseInfo;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same tInfo object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tInfo, "tInfo");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserShareCloudGameInfo.class != obj.getClass()) {
            return false;
        }
        UserShareCloudGameInfo userShareCloudGameInfo = (UserShareCloudGameInfo) obj;
        // Both fields must match, and the exact-class check excludes subclasses.
        return JceUtil.equals(this.tInfo, userShareCloudGameInfo.tInfo) && JceUtil.equals(this.iStatus, userShareCloudGameInfo.iStatus);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Two-element hash: 31*(31 + h0) + h1, with h0 from tInfo and h1 from iStatus.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iStatus)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new CloudGameBaseInfo();
        }
        // The prototype only names the struct type to decode. The returned object is stored in
        // tInfo.
        setTInfo((CloudGameBaseInfo) jceInputStream.read(cache_tInfo, 0, false));
        // A missing tag 1 keeps the current iStatus, which is 0 on a fresh object.
        setIStatus(jceInputStream.read(this.iStatus, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGameBaseInfo cloudGameBaseInfo = this.tInfo;
        if (cloudGameBaseInfo != null) {
            jceOutputStream.write(cloudGameBaseInfo, 0);
        }
        // The status is written unconditionally, so tag 1 is always present even when tInfo is
        // omitted.
        jceOutputStream.write(this.iStatus, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
