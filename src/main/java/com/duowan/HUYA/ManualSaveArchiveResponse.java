/*
 * Wraps one int result code as tag 0 of a JCE struct and converts it to and from JCE bytes and
 * Android Parcels. The parcel path is built on writeTo and readFrom, so both must keep tag 0 for a
 * value to survive the trip.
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

/**
 ** 手动存档请求回包
 */
public class ManualSaveArchiveResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Field initializers run first, so the setter only stores the default 0 again.
     */
    public ManualSaveArchiveResponse() {
        setSuccess(this.success);
    }
    public int success = 0;

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Returns a shallow copy, or null if super.clone throws CloneNotSupportedException.
     */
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
        // The tag is optional, and when it is missing the current value of success is kept.
        setSuccess(_is.read(this.success, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is written on every call, even when it is 0.
        _os.write(this.success, 0);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(success, "success");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Only an object of exactly this class can be equal, never a subclass.
        if (ManualSaveArchiveResponse.class != o.getClass()) {
            return false;
        }
        ManualSaveArchiveResponse that = (ManualSaveArchiveResponse) o;
        return (JceUtil.equals(this.success, that.success));
    }

    @Override
    public int hashCode() {
        // For one field the hash works out to 31 plus JceUtil's hash of success.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(success)});
    }

    /*
     * Implementation of {@link android.os.Parcelable}.
     */
    public static final Parcelable.Creator<ManualSaveArchiveResponse> CREATOR = new Parcelable.Creator<ManualSaveArchiveResponse>() {
        // Reads back the single byte array that writeToParcel produced and decodes it into a new
        // response.
        public ManualSaveArchiveResponse createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ManualSaveArchiveResponse ret = new ManualSaveArchiveResponse();
            ret.readFrom(is);
            return ret;
        }

        public ManualSaveArchiveResponse[] newArray(int size) {
            return new ManualSaveArchiveResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }
}
