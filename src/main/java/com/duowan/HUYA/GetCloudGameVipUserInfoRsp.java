/*
 * Carries one VIP user info struct as a JCE-encoded response that can be sent through an Android
 * Parcel. The field uses tag 0: writeTo omits it when null, and readFrom decodes it with a static
 * prototype that is shared across instances. Parcel transport is the JCE encoding wrapped in one
 * byte array, so writeTo and readFrom define both forms. equals and hashCode consider only
 * tVipUserInfo.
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

public class GetCloudGameVipUserInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Builds an instance from the single byte array produced by writeToParcel, decoding it through
     * readFrom.
     */
    public static final Creator<GetCloudGameVipUserInfoRsp> CREATOR = new Creator<GetCloudGameVipUserInfoRsp>() {
        @Override
        public GetCloudGameVipUserInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetCloudGameVipUserInfoRsp getCloudGameVipUserInfoRsp = new GetCloudGameVipUserInfoRsp();
            getCloudGameVipUserInfoRsp.readFrom(jceInputStream);
            return getCloudGameVipUserInfoRsp;
        }

        @Override
        public GetCloudGameVipUserInfoRsp[] newArray(int i) {
            return new GetCloudGameVipUserInfoRsp[i];
        }
    };
    /**
     * Lazily created in readFrom and shared by every instance; it serves only to name the struct
     * type decoded for tag 0.
     */
    public static CloudGameVipUserInfo cache_tVipUserInfo;
    public CloudGameVipUserInfo tVipUserInfo = null;

    @Override
    public int describeContents() {
        return 0;
    }

    public GetCloudGameVipUserInfoRsp() {
        setTVipUserInfo(this.tVipUserInfo);
    }

    public void setTVipUserInfo(CloudGameVipUserInfo cloudGameVipUserInfo) {
        this.tVipUserInfo = cloudGameVipUserInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGameVipUserInfo cloudGameVipUserInfo = this.tVipUserInfo;
        // When the info is null nothing is emitted, so the encoded body carries no field.
        if (cloudGameVipUserInfo != null) {
            jceOutputStream.write(cloudGameVipUserInfo, 0);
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
        if (cache_tVipUserInfo == null) {
            cache_tVipUserInfo = new CloudGameVipUserInfo();
        }
        // Tag 0 is optional (the false flag), so its absence is not reported as an error by this
        // read.
        setTVipUserInfo((CloudGameVipUserInfo) jceInputStream.read(cache_tVipUserInfo, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tVipUserInfo, "tVipUserInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameVipUserInfoRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tVipUserInfo, ((GetCloudGameVipUserInfoRsp) obj).tVipUserInfo);
    }

    @Override
    public int hashCode() {
        // One-element Arrays.hashCode yields 31 + h; an info hash of 20, for example, gives 51.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tVipUserInfo)});
    }

    @Override
    public Object clone() {
        try {
            // Copies via super.clone; with Object's shallow copy both objects share the same info
            // struct, and null is returned if the superclass throws.
            return (GetCloudGameVipUserInfoRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
