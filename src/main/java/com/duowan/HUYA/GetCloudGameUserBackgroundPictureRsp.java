/*
 * Wraps a single picture address string under JCE tag 0 and converts it to and from the JCE tagged
 * binary form. For Android parcels, writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR decodes that array with readFrom into a fresh instance.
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

public class GetCloudGameUserBackgroundPictureRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * createFromParcel expects exactly the single array that writeToParcel wrote.
     */
    public static final Parcelable.Creator<GetCloudGameUserBackgroundPictureRsp> CREATOR = new Parcelable.Creator<GetCloudGameUserBackgroundPictureRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserBackgroundPictureRsp[] newArray(int i) {
            return new GetCloudGameUserBackgroundPictureRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserBackgroundPictureRsp createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetCloudGameUserBackgroundPictureRsp getCloudGameUserBackgroundPictureRsp = new GetCloudGameUserBackgroundPictureRsp();
            getCloudGameUserBackgroundPictureRsp.readFrom(jceInputStream);
            return getCloudGameUserBackgroundPictureRsp;
        }
    };
    public String sBackgroundPictureUrl = "";

    /**
     * The setter receives the initializer value, so a new response holds an empty string rather
     * than null.
     */
    public GetCloudGameUserBackgroundPictureRsp() {
        setSBackgroundPictureUrl(this.sBackgroundPictureUrl);
    }

    public void setSBackgroundPictureUrl(String str) {
        this.sBackgroundPictureUrl = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameUserBackgroundPictureRsp.class != obj.getClass()) {
            return false;
        }
        // Responses are equal when they are of the exact same class and their address strings
        // match through JceUtil.equals.
        return JceUtil.equals(this.sBackgroundPictureUrl, ((GetCloudGameUserBackgroundPictureRsp) obj).sBackgroundPictureUrl);
    }

    public int hashCode() {
        // Hashes the one field through a one-element array, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBackgroundPictureUrl)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null rather than throwing if CloneNotSupportedException occurs.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sBackgroundPictureUrl, "sBackgroundPictureUrl");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as a string, and false marks it optional.
        setSBackgroundPictureUrl(jceInputStream.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null address is skipped, which leaves the encoding empty, while an empty string is
        // still written under tag 0.
        String str = this.sBackgroundPictureUrl;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because only a byte array goes into the parcel.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes into a fresh stream via writeTo; the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
