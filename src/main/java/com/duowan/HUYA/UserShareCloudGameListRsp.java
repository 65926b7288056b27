/*
 * One page of shared-game results: a list of UserShareCloudGameInfo on JCE tag 0 and an integer
 * more-results flag on tag 1. writeTo skips a null list but always writes the flag. readFrom reads
 * both tags as optional and decodes the list through a static one-element prototype list.
 * writeToParcel and the CREATOR carry the same JCE bytes through Android parcels.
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

public class UserShareCloudGameListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UserShareCloudGameListRsp> CREATOR = new Parcelable.Creator<UserShareCloudGameListRsp>() {
        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameListRsp[] newArray(int i) {
            return new UserShareCloudGameListRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserShareCloudGameListRsp userShareCloudGameListRsp = new UserShareCloudGameListRsp();
            userShareCloudGameListRsp.readFrom(jceInputStream);
            return userShareCloudGameListRsp;
        }
    };
    /**
     * Static prototype for decoding tag 0, shared by all instances. Its single element supplies
     * the list's element type.
     */
    public static ArrayList<UserShareCloudGameInfo> cache_vGameInfo;
    /**
     * Flag on tag 1; it is 0 by default and always encoded.
     */
    public int iHasMore;
    /**
     * Game entries on tag 0. The list is null by default and left out of the encoding while null.
     */
    public ArrayList<UserShareCloudGameInfo> vGameInfo;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Fields start as a null list and a flag of 0.
     */
    public UserShareCloudGameListRsp() {
        this.vGameInfo = null;
        this.iHasMore = 0;
        setVGameInfo(this.vGameInfo);
        setIHasMore(this.iHasMore);
    }

    public void setIHasMore(int i) {
        this.iHasMore = i;
    }

    public void setVGameInfo(ArrayList<UserShareCloudGameInfo> arrayList) {
        this.vGameInfo = arrayList;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same vGameInfo list object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vGameInfo, "vGameInfo");
        jceDisplayer.display(this.iHasMore, "iHasMore");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserShareCloudGameListRsp.class != obj.getClass()) {
            return false;
        }
        UserShareCloudGameListRsp userShareCloudGameListRsp = (UserShareCloudGameListRsp) obj;
        // Both fields must match, and the exact-class check excludes subclasses.
        return JceUtil.equals(this.vGameInfo, userShareCloudGameListRsp.vGameInfo) && JceUtil.equals(this.iHasMore, userShareCloudGameListRsp.iHasMore);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Two-element hash: 31*(31 + h0) + h1, with h0 from vGameInfo and h1 from iHasMore.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGameInfo), JceUtil.hashCode(this.iHasMore)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vGameInfo == null) {
            cache_vGameInfo = new ArrayList<>();
            // The placeholder element is added once so the prototype list carries an element type
            // for the stream.
            cache_vGameInfo.add(new UserShareCloudGameInfo());
        }
        // The decoded list replaces vGameInfo; the cast is raw because the stream returns a plain
        // object.
        setVGameInfo((ArrayList) jceInputStream.read(cache_vGameInfo, 0, false));
        // A missing tag 1 keeps the current iHasMore, which is 0 on a fresh object.
        setIHasMore(jceInputStream.read(this.iHasMore, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserShareCloudGameInfo> arrayList = this.vGameInfo;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        // The flag is written even when the list is null, so tag 1 is always present.
        jceOutputStream.write(this.iHasMore, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
