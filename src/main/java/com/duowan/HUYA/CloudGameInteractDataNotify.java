/*
 * Carries a machine identifier string at tag 0 and an opaque byte payload at tag 1 as a JCE
 * struct, and lets Android pass it between components as a Parcelable. writeToParcel encodes the
 * struct with writeTo and stores the result as one byte array. CREATOR reverses that by wrapping
 * the array in a JceInputStream and calling readFrom on a fresh instance. The static cache_vData
 * prototype is shared by every instance and is created lazily on the first readFrom.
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

public class CloudGameInteractDataNotify extends JceStruct implements Cloneable, Parcelable {
    public String sMachineId = "";
    /**
     * Starts null, so a fresh instance writes no tag 1 until a payload is set.
     */
    public byte[] vData = null;

    public CloudGameInteractDataNotify() {
        setSMachineId("");
        setVData(vData);
    }

    public void setSMachineId(String sMachineId) {
        this.sMachineId = sMachineId;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone and the original share the same
            // vData array.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sMachineId, "sMachineId");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals a
        // CloudGameInteractDataNotify, even with matching fields.
        if (obj != null && CloudGameInteractDataNotify.class == obj.getClass()) {
            CloudGameInteractDataNotify cloudGameInteractDataNotify = (CloudGameInteractDataNotify) obj;
            return JceUtil.equals(this.sMachineId, cloudGameInteractDataNotify.sMachineId) && JceUtil.equals(this.vData, cloudGameInteractDataNotify.vData);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMachineId), JceUtil.hashCode(this.vData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, so a stream that lacks it is still read.
        setSMachineId(jceInputStream.readString(0, false));
        // prototype value that tells the stream which type to read
        if (cache_vData == null) {
            byte[] prototype = new byte[1];
            cache_vData = prototype;
            prototype[0] = 0;
        }
        setVData(jceInputStream.read(cache_vData, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMachineId = this.sMachineId;
        // A null field is skipped, so tag 0 is left out of the output instead of being written as
        // an empty value.
        if (sMachineId != null) {
            jceOutputStream.write(sMachineId, 0);
        }
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
    }

    public static byte[] cache_vData;
    public static final Parcelable.Creator<CloudGameInteractDataNotify> CREATOR = new Parcelable.Creator<CloudGameInteractDataNotify>() {
        @Override
        public CloudGameInteractDataNotify createFromParcel(Parcel parcel) {
            // The parcel holds the single JCE-encoded byte array written by writeToParcel, so the
            // two methods must stay in step.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloudGameInteractDataNotify cloudGameInteractDataNotify = new CloudGameInteractDataNotify();
            cloudGameInteractDataNotify.readFrom(jceInputStream);
            return cloudGameInteractDataNotify;
        }

        @Override
        public CloudGameInteractDataNotify[] newArray(int i) {
            return new CloudGameInteractDataNotify[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }
}
