/*
 * Carries a response with an optional CloudGameBaseInfo under JCE tag 0 and an int queue size
 * under tag 1. The tags that writeTo emits are the ones readFrom expects, in the same order.
 * writeToParcel stores that encoding as one byte array in a Parcel, and CREATOR rebuilds an
 * instance from it through readFrom. equals, hashCode and display all use the same two fields.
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

public class GetCloudGameBaseInfoByIdRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameBaseInfoByIdRsp> CREATOR;
    /**
     * Prototype shared by all instances, created on the first readFrom, that names the struct type
     * expected at tag 0.
     */
    public static CloudGameBaseInfo defaultTInfo;
    public int iQueueSize = 0;
    public CloudGameBaseInfo tInfo = null;

    static {
        CREATOR = new Creator<GetCloudGameBaseInfoByIdRsp>() {
            public GetCloudGameBaseInfoByIdRsp createFromParcel(Parcel parcel) {
                byte[] readByteArray = parcel.createByteArray();
                JceInputStream inputStream = new JceInputStream();
                inputStream.warp(readByteArray);
                GetCloudGameBaseInfoByIdRsp getCloudGameBaseInfoByIdRsp = new GetCloudGameBaseInfoByIdRsp();
                getCloudGameBaseInfoByIdRsp.readFrom(inputStream);
                return getCloudGameBaseInfoByIdRsp;
            }

            public GetCloudGameBaseInfoByIdRsp[] newArray(int i) {
                return new GetCloudGameBaseInfoByIdRsp[i];
            }
        };
    }

    public void setIQueueSize(int newVal) {
        this.iQueueSize = newVal;
    }

    public void setTInfo(CloudGameBaseInfo newVal) {
        this.tInfo = newVal;
    }


    /**
     * Shallow copy through Object.clone; tInfo is shared with the source, and null is returned if
     * cloning is refused.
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
        jceDisplayer.display(this.tInfo, "tInfo");
        jceDisplayer.display(this.iQueueSize, "iQueueSize");
    }

    public boolean equals(Object obj) {


        if (this == obj) {
            return true;
        }
        // Exact-class comparison, then tInfo and iQueueSize in the same order hashCode uses.
        if (obj == null || GetCloudGameBaseInfoByIdRsp.class != obj.getClass()) {
            return false;
        }
        GetCloudGameBaseInfoByIdRsp getCloudGameBaseInfoByIdRsp = (GetCloudGameBaseInfoByIdRsp) obj;
        return JceUtil.equals(this.tInfo, getCloudGameBaseInfoByIdRsp.tInfo) && JceUtil.equals(this.iQueueSize, getCloudGameBaseInfoByIdRsp.iQueueSize);
    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iQueueSize)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        if (defaultTInfo == null) {
            defaultTInfo = new CloudGameBaseInfo();
        }
        // Both tags are optional; iQueueSize supplies its current value, 0 on a new instance, as
        // the fallback for tag 1.
        setTInfo((CloudGameBaseInfo) jceInputStream.read(defaultTInfo, 0, false));
        setIQueueSize(jceInputStream.read(this.iQueueSize, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null tInfo emits no tag 0, so an instance with tInfo null and queue size 12 encodes only
        // tag 1 holding 12.
        if (this.tInfo != null) {
            jceOutputStream.write(this.tInfo, 0);
        }
        jceOutputStream.write(this.iQueueSize, 1);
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
     * Leaves tInfo null and iQueueSize at 0.
     */
    public GetCloudGameBaseInfoByIdRsp() {
        setTInfo(null);
        setIQueueSize(this.iQueueSize);
    }
}
