/*
 * Wraps one module base record for a preview card and lets it travel through an Android Parcel by
 * packing its JCE encoding. writeToParcel serializes the struct with writeTo and stores the bytes
 * as one byte array. CREATOR reads that array back, wraps it in a JceInputStream and calls
 * readFrom on a fresh instance. The nested record uses tag 0 on both paths, and comparison,
 * hashing and printing cover only that record.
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

public class CloudGameViewCardGamePreviewModuleData extends JceStruct implements Cloneable, Parcelable {

    public CloudGameViewCardGameModuleDataBase tGameModuleBase = null;

    public CloudGameViewCardGamePreviewModuleData() {
        this.setTGameModuleBase(this.tGameModuleBase);
    }

    public void setTGameModuleBase(CloudGameViewCardGameModuleDataBase pTGameModuleBase) {
        this.tGameModuleBase = pTGameModuleBase;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (CloudGameViewCardGamePreviewModuleData) super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _JceDisplayer_ = new JceDisplayer(_os, _level);
        _JceDisplayer_.display(this.tGameModuleBase, "tGameModuleBase");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (null == o) {
            return false;
        }

        // Requires an exact class match, so subclass instances never compare equal.
        if (CloudGameViewCardGamePreviewModuleData.class != o.getClass()) {
            return false;
        }

        CloudGameViewCardGamePreviewModuleData _CloudGameViewCardGamePreviewModuleData_ = (CloudGameViewCardGamePreviewModuleData) o;
        if (!JceUtil.equals(this.tGameModuleBase, _CloudGameViewCardGamePreviewModuleData_.tGameModuleBase)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _HashCode_ = 0;

        _HashCode_ = Arrays.hashCode(new int[]{JceUtil.hashCode(this.tGameModuleBase)});
        return _HashCode_;
    }

    /**
     * Created lazily on the first decode and shared by all instances as the type template for tag
     * 0.
     */
    public static CloudGameViewCardGameModuleDataBase defaultBase = null;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultBase == null) {
            defaultBase = new CloudGameViewCardGameModuleDataBase();
        }
        // The field is optional here, so an absent tag 0 does not throw.
        this.setTGameModuleBase((CloudGameViewCardGameModuleDataBase) _is.read(defaultBase, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null record is skipped, so writeTo then writes no bytes at all.
        if (null != this.tGameModuleBase) {
            _os.write(this.tGameModuleBase, 0);
        }
    }

    public static final Creator<CloudGameViewCardGamePreviewModuleData> CREATOR = new Creator<CloudGameViewCardGamePreviewModuleData>() {

                @Override
                public CloudGameViewCardGamePreviewModuleData createFromParcel(Parcel source) {
                    // Mirrors writeToParcel, which stores the whole JCE payload as a single byte
                    // array.
                    byte[] bytes = source.createByteArray();
                    JceInputStream is = new JceInputStream();
                    is.warp(bytes);
                    // Decodes into a newly constructed instance, so fields missing from the
                    // payload keep their constructor defaults.
                    CloudGameViewCardGamePreviewModuleData data = new CloudGameViewCardGamePreviewModuleData();
                    data.readFrom(is);
                    return data;
                }

        @Override
        public CloudGameViewCardGamePreviewModuleData[] newArray(int size) {
            return new CloudGameViewCardGamePreviewModuleData[size];
        }
    };

    @Override
    public int describeContents() {
        // Only a byte array is written and no file descriptors, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new stream is created on each call, so the parcel carries exactly this instance's
        // current encoding.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bytes = os.toByteArray();
        dest.writeByteArray(bytes);
    }
}
