/*
 * Carries a single machine status number as tag 0 of a JCE struct and moves it through the JCE
 * binary form or an Android Parcel. Both the parcel methods go through writeTo and readFrom, so
 * the tag has to stay the same in both for a round trip to work.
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

public class MachineReportExtra extends JceStruct implements Cloneable, Parcelable {

    /**
     * The field initializer has already run, so this call stores 0 again.
     */
    public MachineReportExtra() {
        setMachineStatus(this.iMachineStatus);
    }
    public int iMachineStatus = 0;

    public void setMachineStatus(int iMachineStatus) {
        this.iMachineStatus = iMachineStatus;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent, the current value is kept, which is 0 on a fresh instance.
        setMachineStatus(_is.read(this.iMachineStatus, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The status is always written, even when it is 0.
        _os.write(this.iMachineStatus, 0);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iMachineStatus, "iMachineStatus");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MachineReportExtra.class != o.getClass()) {
            return false;
        }
        MachineReportExtra that = (MachineReportExtra) o;
        return (JceUtil.equals(this.iMachineStatus, that.iMachineStatus));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode on a one-element array gives 31 plus that element's hash, so the result
        // is a fixed shift of the field's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iMachineStatus)});
    }

    /*
     * Implementation of {@link android.os.Parcelable}.
     */
    public static final Parcelable.Creator<MachineReportExtra> CREATOR = new Parcelable.Creator<MachineReportExtra>() {
        // Decodes the byte array that writeToParcel stored into a new instance.
        public MachineReportExtra createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            MachineReportExtra ret = new MachineReportExtra();
            ret.readFrom(is);
            return ret;
        }

        public MachineReportExtra[] newArray(int size) {
            return new MachineReportExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array and ignores the flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }
}
