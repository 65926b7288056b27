/*
 * Holds one queue privilege entry as a single integer type under JCE tag 0. It is the element type
 * of the privilege list in EnterCloudGameQueuePrivilegeDetail, whose readFrom builds a sample
 * instance of it. writeTo always emits the integer and readFrom restores it. The Parcelable
 * methods ship the struct as that JCE byte array.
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

public class EnterCloudGameQueuePrivilegeInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to 0, and no range check is applied when it is set or read.
     */
    public int iPrivilegeType;
    public static final Parcelable.Creator<EnterCloudGameQueuePrivilegeInfo> CREATOR = new Parcelable.Creator<EnterCloudGameQueuePrivilegeInfo>() {
        @Override // android.os.Parcelable.Creator
        public EnterCloudGameQueuePrivilegeInfo createFromParcel(Parcel parcel) {
            // Reads back the bytes from writeToParcel and decodes them with readFrom into a new
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EnterCloudGameQueuePrivilegeInfo enterCloudGameQueuePrivilegeInfo = new EnterCloudGameQueuePrivilegeInfo();
            enterCloudGameQueuePrivilegeInfo.readFrom(jceInputStream);
            return enterCloudGameQueuePrivilegeInfo;
        }

        @Override // android.os.Parcelable.Creator
        public EnterCloudGameQueuePrivilegeInfo[] newArray(int i) {
            return new EnterCloudGameQueuePrivilegeInfo[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * A fresh instance has type 0, which is also the value readFrom keeps when tag 0 is missing.
     */
    public EnterCloudGameQueuePrivilegeInfo() {
        this.iPrivilegeType = 0;
        setIPrivilegeType(0);
    }

    public void setIPrivilegeType(int i) {
        this.iPrivilegeType = i;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.iPrivilegeType, "iPrivilegeType");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclass instances never equal this one.
        if (obj == null || EnterCloudGameQueuePrivilegeInfo.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iPrivilegeType, ((EnterCloudGameQueuePrivilegeInfo) obj).iPrivilegeType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // The hash is derived from the one field that equals compares, which keeps the two
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPrivilegeType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is the fallback for an absent tag 0.
        setIPrivilegeType(jceInputStream.read(this.iPrivilegeType, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Written unconditionally, so the output always contains tag 0, even when the value is 0.
        jceOutputStream.write(this.iPrivilegeType, 0);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
