/*
 * Holds the reply to a batch profile request: one list of CloudGameUserProfile entries under JCE
 * tag 0. The list passes through JCE streams and, via a single encoded byte array, Android
 * Parcels. writeToParcel encodes with writeTo and CREATOR decodes with readFrom, so both must
 * agree on tag 0. The static cache_vProfile template is built with one sample profile on the first
 * readFrom and is shared by all instances.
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

public class GetCloudGameUserProfileBatchRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetCloudGameUserProfileBatchRsp> CREATOR = new Parcelable.Creator<GetCloudGameUserProfileBatchRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserProfileBatchRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array stored by writeToParcel and fills a new reply from it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCloudGameUserProfileBatchRsp getCloudGameUserProfileBatchRsp = new GetCloudGameUserProfileBatchRsp();
            getCloudGameUserProfileBatchRsp.readFrom(jceInputStream);
            return getCloudGameUserProfileBatchRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserProfileBatchRsp[] newArray(int i2) {
            return new GetCloudGameUserProfileBatchRsp[i2];
        }
    };
    /**
     * Static one-element list used as the read template for tag 0; it is created once and shared
     * across all instances.
     */
    public static ArrayList<CloudGameUserProfile> cache_vProfile;
    public ArrayList<CloudGameUserProfile> vProfile = null;

    public GetCloudGameUserProfileBatchRsp() {
        // The list starts as null, which writeTo treats as nothing to send.
        setVProfile(null);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original hold the same vProfile list.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i2) {
        new JceDisplayer(sb, i2).display(this.vProfile, "vProfile");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (GetCloudGameUserProfileBatchRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests only on the profile list, judged by JceUtil.equals, so two replies whose
        // lists are both null are equal.
        return JceUtil.equals(this.vProfile, ((GetCloudGameUserProfileBatchRsp) obj).vProfile);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the one field equals uses, keeping equal replies at equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vProfile)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vProfile == null) {
            cache_vProfile = new ArrayList<>();
            // The sample profile is added only when the list is first created, so the template
            // always has one element.
            cache_vProfile.add(new CloudGameUserProfile());
        }
        // The raw ArrayList cast skips element type checks; whatever list the read returns for tag
        // 0 becomes vProfile.
        setVProfile((ArrayList) jceInputStream.read(cache_vProfile, 0, false));
    }

    public void setVProfile(ArrayList<CloudGameUserProfile> arrayList) {
        this.vProfile = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CloudGameUserProfile> arrayList = this.vProfile;
        // A null list writes nothing and leaves tag 0 out, while an empty list is still written; a
        // reply holding two profiles writes both under tag 0.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means no file descriptors are present, which holds because only a byte array is
        // written.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        // The flags argument is unused; the reply is encoded by writeTo and stored as one byte
        // array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
