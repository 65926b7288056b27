/*
 * Holds a single view-card info struct as a JCE-encoded response and lets it move between Android
 * components as a Parcelable. writeTo emits the struct under tag 0 only when it is non-null, and
 * readFrom reads tag 0 back using a static prototype shared across instances. writeToParcel and
 * CREATOR wrap that same encoding in one byte array, so the two paths stay consistent only while
 * writeTo and readFrom agree. equals and hashCode depend on this one field.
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

public class GetCloudGameUserViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores an instance from the byte array that writeToParcel put in the parcel, decoding it
     * through readFrom.
     */
    public static final Creator<GetCloudGameUserViewCardRsp> CREATOR = new Creator<GetCloudGameUserViewCardRsp>() {
        @Override
        public GetCloudGameUserViewCardRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetCloudGameUserViewCardRsp getCloudGameUserViewCardRsp = new GetCloudGameUserViewCardRsp();
            getCloudGameUserViewCardRsp.readFrom(jceInputStream);
            return getCloudGameUserViewCardRsp;
        }

        @Override
        public GetCloudGameUserViewCardRsp[] newArray(int i) {
            return new GetCloudGameUserViewCardRsp[i];
        }
    };
    /**
     * Allocated on first use in readFrom and shared by all instances; it only tells the stream
     * which type to build for tag 0.
     */
    public static CloudGameUserViewCardInfo cache_tViewCardInfo;
    public CloudGameUserViewCardInfo tViewCardInfo = null;

    @Override
    public int describeContents() {
        return 0;
    }

    public GetCloudGameUserViewCardRsp() {
        setTViewCardInfo(this.tViewCardInfo);
    }

    public void setTViewCardInfo(CloudGameUserViewCardInfo cloudGameUserViewCardInfo) {
        this.tViewCardInfo = cloudGameUserViewCardInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGameUserViewCardInfo cloudGameUserViewCardInfo = this.tViewCardInfo;
        // A null card info leaves the output without any tag, so the encoded form is empty of
        // fields.
        if (cloudGameUserViewCardInfo != null) {
            jceOutputStream.write(cloudGameUserViewCardInfo, 0);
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
        if (cache_tViewCardInfo == null) {
            cache_tViewCardInfo = new CloudGameUserViewCardInfo();
        }
        // The false flag makes tag 0 optional, so a stream missing it is not rejected at this
        // point.
        setTViewCardInfo((CloudGameUserViewCardInfo) jceInputStream.read(cache_tViewCardInfo, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tViewCardInfo, "tViewCardInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameUserViewCardRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tViewCardInfo, ((GetCloudGameUserViewCardRsp) obj).tViewCardInfo);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h; a card-info hash of 7, for example, gives
        // 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tViewCardInfo)});
    }

    @Override
    public Object clone() {
        try {
            // The clone is produced by super.clone; with Object's shallow copy it points at the
            // same card-info object as the original, and the catch returns null if the superclass
            // refuses.
            return (GetCloudGameUserViewCardRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
