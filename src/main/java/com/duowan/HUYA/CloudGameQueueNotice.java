/*
 * Wraps one optional CloudGameQueuePushInfo as a JCE struct under tag 0 and moves it across
 * Android parcels. writeToParcel encodes the struct through writeTo into one byte array. CREATOR
 * reverses this: it wraps that array in a JceInputStream and calls readFrom on a fresh instance,
 * so both directions share the single tag layout. equals and hashCode compare only the nested
 * info, through JceUtil.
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

public class CloudGameQueueNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so every instance shares it; it is built on the first readFrom and serves the stream
     * only as a prototype for the nested type, while the decoded value goes into the instance
     * field.
     */
    public static CloudGameQueuePushInfo defaultPushInfo = null;
    public CloudGameQueuePushInfo tCloudGameQueuePushInfo = null;

    public CloudGameQueueNotice() {
        setTCloudGameQueuePushInfo(null);
    }

    public void setTCloudGameQueuePushInfo(CloudGameQueuePushInfo tCloudGameQueuePushInfo) {
        this.tCloudGameQueuePushInfo = tCloudGameQueuePushInfo;
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // If CloneNotSupportedException is thrown, it is swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int iLevel) {
        new JceDisplayer(sb, iLevel).display(this.tCloudGameQueuePushInfo, "tCloudGameQueuePushInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameQueueNotice.class == obj.getClass()) {
            return JceUtil.equals(this.tCloudGameQueuePushInfo, ((CloudGameQueueNotice) obj).tCloudGameQueuePushInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tCloudGameQueuePushInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultPushInfo == null) {
            defaultPushInfo = new CloudGameQueuePushInfo();
        }
        // Tag 0 is read as optional, so a message without it does not throw while decoding.
        setTCloudGameQueuePushInfo((CloudGameQueuePushInfo) _is.read(defaultPushInfo, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null info writes nothing, so an empty notice encodes to zero tagged fields and carries
        // no tag 0.
        if (this.tCloudGameQueuePushInfo != null) {
            _os.write(this.tCloudGameQueuePushInfo, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameQueueNotice> CREATOR = new Parcelable.Creator<CloudGameQueueNotice>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameQueueNotice createFromParcel(Parcel parcel) {
            byte[] vecBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vecBytes);
            CloudGameQueueNotice tCloudGameQueueNotice = new CloudGameQueueNotice();
            tCloudGameQueueNotice.readFrom(jceInputStream);
            return tCloudGameQueueNotice;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameQueueNotice[] newArray(int size) {
            return new CloudGameQueueNotice[size];
        }
    };
}
