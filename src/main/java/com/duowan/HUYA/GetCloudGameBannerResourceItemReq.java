/*
 * Carries a request with a UserId under JCE tag 0 and an int location under tag 1. writeTo emits
 * the tags in order, and readFrom reads the same tags back, so the two must change together.
 * writeToParcel stores that encoding as one byte array in a Parcel, and CREATOR rebuilds a new
 * instance from it through readFrom. equals, hashCode and display cover both fields.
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

public class GetCloudGameBannerResourceItemReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameBannerResourceItemReq> CREATOR;
    /**
     * Shared prototype, created lazily on the first readFrom, that only shows the stream which
     * struct type sits at tag 0.
     */
    public static UserId defaultTId;
    public int iLocation = 0;
    public UserId tId = null;

    static {
        CREATOR = new Creator<GetCloudGameBannerResourceItemReq>() {
            public GetCloudGameBannerResourceItemReq createFromParcel(Parcel parcel) {
                byte[] readByteArray = parcel.createByteArray();
                JceInputStream inputStream = new JceInputStream();
                inputStream.warp(readByteArray);
                GetCloudGameBannerResourceItemReq getCloudGameBannerResourceItemReq = new GetCloudGameBannerResourceItemReq();
                getCloudGameBannerResourceItemReq.readFrom(inputStream);
                return getCloudGameBannerResourceItemReq;
            }

            public GetCloudGameBannerResourceItemReq[] newArray(int i) {
                return new GetCloudGameBannerResourceItemReq[i];
            }
        };
    }

    public void setILocation(int newVal) {
        this.iLocation = newVal;
    }

    public void setTId(UserId newVal) {
        this.tId = newVal;
    }

    /**
     * Shallow copy: the clone refers to the same UserId object as the source.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iLocation, "iLocation");
    }

    public boolean equals(Object obj) {


        if (this == obj) {
            return true;
        }
        // Exact-class check, so subclasses never compare equal; tId and iLocation are then
        // compared in the same order hashCode uses.
        if (obj == null || GetCloudGameBannerResourceItemReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameBannerResourceItemReq getCloudGameBannerResourceItemReq = (GetCloudGameBannerResourceItemReq) obj;
        return JceUtil.equals(this.tId, getCloudGameBannerResourceItemReq.tId) && JceUtil.equals(this.iLocation, getCloudGameBannerResourceItemReq.iLocation);
    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iLocation)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Tag 0 is optional; iLocation passes its current value as the fallback for an absent tag
        // 1.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setILocation(jceInputStream.read(this.iLocation, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null tId is left out, so a request built with null and location 3 encodes only tag 1
        // with 3.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iLocation, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The first argument fills tag 0 and the second fills tag 1, with no checks on either.
     */
    public GetCloudGameBannerResourceItemReq(UserId userId, int i) {
        setTId(userId);
        setILocation(i);
    }

    /**
     * Leaves tId null and keeps iLocation at 0.
     */
    public GetCloudGameBannerResourceItemReq() {
        setTId(null);
        setILocation(this.iLocation);
    }
}
