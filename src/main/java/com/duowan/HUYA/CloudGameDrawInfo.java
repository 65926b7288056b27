/*
 * Pairs an int type with a string id and encodes them in the Jce tagged format, with iDrawType
 * under tag 0 and sDrawId under tag 1. writeTo and readFrom use the same tags in the same order.
 * The Parcelable methods pass the encoding through a parcel as one byte array.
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

public class CloudGameDrawInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a JceInputStream and decodes it with readFrom into a new
     * instance.
     */
    public static final Parcelable.Creator<CloudGameDrawInfo> CREATOR = new Parcelable.Creator<CloudGameDrawInfo>() {
        @Override
        public CloudGameDrawInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameDrawInfo cloudGameDrawInfo = new CloudGameDrawInfo();
            cloudGameDrawInfo.readFrom(jceInputStream);
            return cloudGameDrawInfo;
        }

        @Override
        public CloudGameDrawInfo[] newArray(int i) {
            return new CloudGameDrawInfo[i];
        }
    };
    public int iDrawType = 0;
    public String sDrawId = "";

    /**
     * Reassigns the defaults, so a new instance has type 0 and an empty id.
     */
    public CloudGameDrawInfo() {
        setIDrawType(this.iDrawType);
        setSDrawId(this.sDrawId);
    }

    /**
     * Stores both values as given; a null id is kept as null and later left out by writeTo.
     */
    public CloudGameDrawInfo(int drawType, String drawId) {
        setIDrawType(drawType);
        setSDrawId(drawId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iDrawType, "iDrawType");
        jceDisplayer.display(this.sDrawId, "sDrawId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires exactly this class, so subclasses never compare equal.
        if (CloudGameDrawInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameDrawInfo cloudGameDrawInfo = (CloudGameDrawInfo) obj;
        if (!JceUtil.equals(this.iDrawType, cloudGameDrawInfo.iDrawType) || !JceUtil.equals(this.sDrawId, cloudGameDrawInfo.sDrawId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDrawType), JceUtil.hashCode(this.sDrawId)});
    }

    public void setIDrawType(int i) {
        this.iDrawType = i;
    }

    public void setSDrawId(String str) {
        this.sDrawId = str;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iDrawType is the fallback for a missing tag 0, and both tags are read as
        // optional.
        setIDrawType(jceInputStream.read(this.iDrawType, 0, false));
        setSDrawId(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written and the id only when it is non-null; for example, new
        // CloudGameDrawInfo(2, null) encodes just tag 0 with the value 2.
        jceOutputStream.write(this.iDrawType, 0);
        String str = this.sDrawId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the encoding as one byte array, which is the form CREATOR expects.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
