/*
 * Wraps one profile struct as a JCE-encoded response that can also be passed through an Android
 * Parcel. The field travels under tag 0: writeTo leaves it out when null, and readFrom decodes it
 * using a static prototype shared by every instance. Parcel transport reuses the same encoding as
 * one byte array, so the layout in writeTo and readFrom is the single contract to keep consistent.
 * equals and hashCode both depend only on tProfile.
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

public class GetCloudGameUserProfileRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel, so the parcel must hold exactly that one
     * array at this position.
     */
    public static final Creator<GetCloudGameUserProfileRsp> CREATOR = new Creator<GetCloudGameUserProfileRsp>() {
        @Override
        public GetCloudGameUserProfileRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetCloudGameUserProfileRsp getCloudGameUserProfileRsp = new GetCloudGameUserProfileRsp();
            getCloudGameUserProfileRsp.readFrom(jceInputStream);
            return getCloudGameUserProfileRsp;
        }

        @Override
        public GetCloudGameUserProfileRsp[] newArray(int i) {
            return new GetCloudGameUserProfileRsp[i];
        }
    };
    /**
     * Created on the first readFrom call and shared by every instance as the type template for tag
     * 0.
     */
    public static CloudGameUserProfile cache_tProfile;
    public CloudGameUserProfile tProfile = null;

    @Override
    public int describeContents() {
        return 0;
    }

    public GetCloudGameUserProfileRsp() {
        setTProfile(this.tProfile);
    }

    public void setTProfile(CloudGameUserProfile cloudGameUserProfile) {
        this.tProfile = cloudGameUserProfile;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGameUserProfile cloudGameUserProfile = this.tProfile;
        // With a null profile nothing is written, so the encoded body carries no tags at all.
        if (cloudGameUserProfile != null) {
            jceOutputStream.write(cloudGameUserProfile, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tProfile == null) {
            cache_tProfile = new CloudGameUserProfile();
        }
        // Tag 0 is read as optional (the false flag), so a stream that lacks it is not treated as
        // an error here.
        setTProfile((CloudGameUserProfile) jceInputStream.read(cache_tProfile, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tProfile, "tProfile");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameUserProfileRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tProfile, ((GetCloudGameUserProfileRsp) obj).tProfile);
    }

    @Override
    public int hashCode() {
        // A one-element Arrays.hashCode gives 31 + h; for example a profile hash of 10 yields 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tProfile)});
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes the copy; under Object's field-by-field copy the clone refers to
            // the same profile object, and null comes back only if the superclass throws.
            return (GetCloudGameUserProfileRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
