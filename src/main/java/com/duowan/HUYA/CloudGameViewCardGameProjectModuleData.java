/*
 * Carries a project-style card module: a nested module base record plus a project title and
 * description, under JCE tags 0, 1 and 2. writeTo emits them in tag order and skips any that are
 * null. readFrom reads the same tags back in that order, each as optional. For Parcel transport,
 * writeToParcel stores the full JCE encoding as one byte array, and CREATOR decodes it into a new
 * instance, so both directions depend on the same tag layout. equals, hashCode and display all
 * cover the same three fields.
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

public class CloudGameViewCardGameProjectModuleData extends JceStruct implements Cloneable, Parcelable {
    public CloudGameViewCardGameModuleDataBase tGameModuleBase = null;
    public String sProjectTitle = "";
    public String sProjectDesc = "";
    /**
     * Assigns each field its declared default: a null base record and an empty title and
     * description.
     */
    public CloudGameViewCardGameProjectModuleData() {
        this.setTGameModuleBase(this.tGameModuleBase);
        this.setSProjectTitle(this.sProjectTitle);
        this.setSProjectDesc(this.sProjectDesc);
    }

    public void setTGameModuleBase(CloudGameViewCardGameModuleDataBase pTGameModuleBase) {
        this.tGameModuleBase = pTGameModuleBase;
    }

    public void setSProjectTitle(String pSProjectTitle) {
        this.sProjectTitle = pSProjectTitle;
    }

    public void setSProjectDesc(String pSProjectDesc) {
        this.sProjectDesc = pSProjectDesc;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy, so the clone points at the same nested base record as the
            // original.
            o = (CloudGameViewCardGameProjectModuleData) super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _JceDisplayer_ = new JceDisplayer(_os, _level);
        _JceDisplayer_.display(this.tGameModuleBase, "tGameModuleBase");
        _JceDisplayer_.display(this.sProjectTitle, "sProjectTitle");
        _JceDisplayer_.display(this.sProjectDesc, "sProjectDesc");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (null == o) {
            return false;
        }

        // Requires an exact class match, so subclass instances are never equal to this class.
        if (CloudGameViewCardGameProjectModuleData.class != o.getClass()) {
            return false;
        }

        CloudGameViewCardGameProjectModuleData _CloudGameViewCardGameProjectModuleData_ = (CloudGameViewCardGameProjectModuleData) o;
        if (!JceUtil.equals(this.tGameModuleBase, _CloudGameViewCardGameProjectModuleData_.tGameModuleBase)) {
            return false;
        }
        if (!JceUtil.equals(this.sProjectTitle, _CloudGameViewCardGameProjectModuleData_.sProjectTitle)) {
            return false;
        }
        if (!JceUtil.equals(this.sProjectDesc, _CloudGameViewCardGameProjectModuleData_.sProjectDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _HashCode_ = 0;

        // Hashes the three fields in declaration order, the same set that equals compares.
        _HashCode_ = Arrays.hashCode(new int[]{JceUtil.hashCode(this.tGameModuleBase),
                                               JceUtil.hashCode(this.sProjectTitle),
                                               JceUtil.hashCode(this.sProjectDesc)});
        return _HashCode_;
    }

    /**
     * Created once on the first decode and shared by all instances. Only its type matters to the
     * stream.
     */
    public static CloudGameViewCardGameModuleDataBase defaultBase = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultBase == null) {
            defaultBase = new CloudGameViewCardGameModuleDataBase();
        }
        this.setTGameModuleBase((CloudGameViewCardGameModuleDataBase) _is.read(defaultBase, 0, false));
        // Tags 1 and 2 are read after tag 0, matching the order in which writeTo emits them.
        this.setSProjectTitle(_is.readString(1, false));
        this.setSProjectDesc(_is.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tGameModuleBase) {
            _os.write(this.tGameModuleBase, 0);
        }
        // A null title or description is left out, so its tag is then absent from the output.
        if (null != this.sProjectTitle) {
            _os.write(this.sProjectTitle, 1);
        }
        if (null != this.sProjectDesc) {
            _os.write(this.sProjectDesc, 2);
        }
    }

    public static final Creator<CloudGameViewCardGameProjectModuleData> CREATOR = new Creator<CloudGameViewCardGameProjectModuleData>() {
        @Override
        public CloudGameViewCardGameProjectModuleData createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            // Wraps the array just taken from the parcel, which holds the payload written by
            // writeToParcel.
            is.warp(bytes);
            CloudGameViewCardGameProjectModuleData data = new CloudGameViewCardGameProjectModuleData();
            // Decoding into a fresh instance means any tag absent from the payload keeps its
            // constructor default.
            data.readFrom(is);
            return data;
        }

        @Override
        public CloudGameViewCardGameProjectModuleData[] newArray(int size) {
            return new CloudGameViewCardGameProjectModuleData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        // The array is written as one length-prefixed block, which createByteArray reads back
        // whole in CREATOR.
        byte[] byteArr = out.toByteArray();
        dest.writeByteArray(byteArr);
    }
}
