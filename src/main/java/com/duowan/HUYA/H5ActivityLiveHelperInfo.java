/*
 * Carries a single string, sUrl, as a JCE struct that can also cross Android component or process
 * boundaries as a Parcelable. Both directions use the JCE encoding: writeToParcel serializes the
 * struct through writeTo into one byte array, and CREATOR rebuilds it by wrapping that array and
 * calling readFrom on a fresh instance. sUrl always travels under tag 0.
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

public class H5ActivityLiveHelperInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * The Android Parcelable machinery looks this object up; both callbacks only forward to the
     * static helpers below, so decoding logic lives in one place.
     */
    public static final Creator<H5ActivityLiveHelperInfo> CREATOR = new Creator<H5ActivityLiveHelperInfo>() {
        @Override
        public H5ActivityLiveHelperInfo createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public H5ActivityLiveHelperInfo[] newArray(int i) {
            return newStructArray(i);
        }
    };
    public String sUrl = "";

    public H5ActivityLiveHelperInfo() {
        setSUrl(this.sUrl);
    }

    public void setSUrl(String str) {
        this.sUrl = str;
    }

    /**
     * Instances of a subclass never compare equal because the classes must match exactly; only
     * sUrl is compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sUrl, ((H5ActivityLiveHelperInfo) obj).sUrl);
    }

    public int hashCode() {
        // With one field, Arrays.hashCode yields 31 plus the field hash, so a field hash of 5
        // gives 36; this stays consistent with equals because both use only sUrl.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sUrl)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sUrl writes nothing, so tag 0 is absent from the bytes rather than encoded as an
        // empty string.
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSUrl(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.sUrl, "sUrl");
    }

    protected static H5ActivityLiveHelperInfo decodeFromParcel(Parcel parcel) {
        byte[] toByteArray = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(toByteArray);
        H5ActivityLiveHelperInfo h5ActivityLiveHelperInfo = new H5ActivityLiveHelperInfo();
        h5ActivityLiveHelperInfo.readFrom(jceInputStream);
        return h5ActivityLiveHelperInfo;
    }

    protected static H5ActivityLiveHelperInfo[] newStructArray(int i) {
        return new H5ActivityLiveHelperInfo[i];
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
