/*
 * Records a time privilege for cloud games as three numbers: an available time and an expiry time
 * as longs, and an integer type. Every field is a primitive, so writeTo writes all three tags (0
 * for available time, 1 for type, 2 for expiry) with no null checks. readFrom reads them back in
 * that order. Parcel transport, display, equals and hashCode all use the same three fields.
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

public class CloudGameTimePrivilegeDetail extends JceStruct implements Cloneable, Parcelable {
    public long lAvailableTime = 0;
    public int iType = 0;
    public long lExpireTime = 0;

    public void setIType(int i) {
        this.iType = i;
    }

    public void setLAvailableTime(long j) {
        this.lAvailableTime = j;
    }

    public void setLExpireTime(long j) {
        this.lExpireTime = j;
    }

    /**
     * When super.clone throws CloneNotSupportedException, the exception is caught and null is
     * returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lAvailableTime, "lAvailableTime");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.lExpireTime, "lExpireTime");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameTimePrivilegeDetail.class != obj.getClass()) {
            return false;
        }
        CloudGameTimePrivilegeDetail cloudGameTimePrivilegeDetail = (CloudGameTimePrivilegeDetail) obj;
        // Two details are equal only when available time, type and expiry time all match.
        if (!JceUtil.equals(this.lAvailableTime, cloudGameTimePrivilegeDetail.lAvailableTime) || !JceUtil.equals(this.iType, cloudGameTimePrivilegeDetail.iType) || !JceUtil.equals(this.lExpireTime, cloudGameTimePrivilegeDetail.lExpireTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same three fields as equals, so equal details share a hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAvailableTime), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lExpireTime)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read receives the field's current value as its default argument and marks its tag
        // as not required.
        setLAvailableTime(jceInputStream.read(this.lAvailableTime, 0, false));
        setIType(jceInputStream.read(this.iType, 1, false));
        setLExpireTime(jceInputStream.read(this.lExpireTime, 2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Because no field can be null, every encoding of this struct contains all three tags.
        jceOutputStream.write(this.lAvailableTime, 0);
        jceOutputStream.write(this.iType, 1);
        jceOutputStream.write(this.lExpireTime, 2);
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and stores the bytes as a single array in the Parcel; the flags
        // argument has no effect.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameTimePrivilegeDetail> CREATOR = new Parcelable.Creator<CloudGameTimePrivilegeDetail>() {
        public CloudGameTimePrivilegeDetail createFromParcel(Parcel parcel) {
            // Recovers the array written by writeToParcel and decodes it with readFrom into a
            // freshly constructed detail.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameTimePrivilegeDetail cloudGameTimePrivilegeDetail = new CloudGameTimePrivilegeDetail();
            cloudGameTimePrivilegeDetail.readFrom(jceInputStream);
            return cloudGameTimePrivilegeDetail;
        }

        public CloudGameTimePrivilegeDetail[] newArray(int i) {
            return new CloudGameTimePrivilegeDetail[i];
        }
    };

    /**
     * Calls setLAvailableTime with a literal 0 and the other setters with their declared values,
     * so all three fields end up at zero.
     */
    public CloudGameTimePrivilegeDetail() {
        setLAvailableTime(0);
        setIType(this.iType);
        setLExpireTime(this.lExpireTime);
    }
}
