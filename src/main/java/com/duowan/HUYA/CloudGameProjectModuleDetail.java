/*
 * Describes a project module, made of four text fields and a list of sub-module entries, and moves
 * it through the JCE tagged binary format and Android Parcels. readFrom fills the fields from tags
 * 0 to 4 in the same order that writeTo emits them, with the list at tag 0. Decoding the list
 * relies on a class-wide sample list that is created on the first read and reused by every later
 * one. Parcels carry the JCE bytes as one array, so both directions go through writeTo and
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGameProjectModuleDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances: a one-element template list whose single entry tells the stream
     * which type to build for each list item.
     */
    public static ArrayList<CloudGameProjectSubModuleDetail> cache_vModuleDetail;
    public static final Parcelable.Creator<CloudGameProjectModuleDetail> CREATOR = new Parcelable.Creator<CloudGameProjectModuleDetail>() {
        @Override
        public CloudGameProjectModuleDetail createFromParcel(Parcel inArg) {
            CloudGameProjectModuleDetail pojo = new CloudGameProjectModuleDetail();
            JceInputStream _is = new JceInputStream();
            _is.warp(inArg.createByteArray());
            pojo.readFrom(_is);
            return pojo;
        }

        @Override
        public CloudGameProjectModuleDetail[] newArray(int size) {
            return new CloudGameProjectModuleDetail[size];
        }
    };
    public String sModulePicUrl = "";
    public String sModuleTitle = "";
    public String sProjectDesc = "";
    public String sProjectTitle = "";
    /**
     * Starts as null, and while it is null no list is written at tag 0.
     */
    public ArrayList<CloudGameProjectSubModuleDetail> vModuleDetail = null;

    public CloudGameProjectModuleDetail() {
        // Reapplies the field initializers through the setters, so the list stays null and each
        // text stays empty.
        setVModuleDetail(this.vModuleDetail);
        setSProjectTitle(this.sProjectTitle);
        setSProjectDesc(this.sProjectDesc);
        setSModulePicUrl(this.sModulePicUrl);
        setSModuleTitle(this.sModuleTitle);
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing when super.clone() raises
            // CloneNotSupportedException.
            return (CloudGameProjectModuleDetail) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void setVModuleDetail(ArrayList<CloudGameProjectSubModuleDetail> vModuleDetail) {
        this.vModuleDetail = vModuleDetail;
    }

    public void setSProjectTitle(String sProjectTitle) {
        this.sProjectTitle = sProjectTitle;
    }

    public void setSProjectDesc(String sProjectDesc) {
        this.sProjectDesc = sProjectDesc;
    }

    public void setSModulePicUrl(String sModulePicUrl) {
        this.sModulePicUrl = sModulePicUrl;
    }

    public void setSModuleTitle(String sModuleTitle) {
        this.sModuleTitle = sModuleTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameProjectModuleDetail.class != obj.getClass()) {
            return false;
        }
        CloudGameProjectModuleDetail cloudGameProjectModuleDetail = (CloudGameProjectModuleDetail) obj;
        // Compares the list and the four texts with JceUtil.equals; the exact-class check above
        // keeps subclasses unequal.
        return JceUtil.equals(this.vModuleDetail, cloudGameProjectModuleDetail.vModuleDetail) && JceUtil.equals(this.sProjectTitle, cloudGameProjectModuleDetail.sProjectTitle) && JceUtil.equals(this.sProjectDesc, cloudGameProjectModuleDetail.sProjectDesc) && JceUtil.equals(this.sModulePicUrl, cloudGameProjectModuleDetail.sModulePicUrl) && JceUtil.equals(this.sModuleTitle, cloudGameProjectModuleDetail.sModuleTitle);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vModuleDetail), JceUtil.hashCode(this.sProjectTitle), JceUtil.hashCode(this.sProjectDesc), JceUtil.hashCode(this.sModulePicUrl), JceUtil.hashCode(this.sModuleTitle)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template list is built only on the first decode and every later call reuses the same
        // object, so changing it would affect how every later list is decoded.
        if (cache_vModuleDetail == null) {
            cache_vModuleDetail = new ArrayList<>();
            cache_vModuleDetail.add(new CloudGameProjectSubModuleDetail());
        }
        // The cast is unchecked; the element type comes from the template's single
        // CloudGameProjectSubModuleDetail entry.
        setVModuleDetail((ArrayList) _is.read(cache_vModuleDetail, 0, false));
        setSProjectTitle(_is.readString(1, false));
        setSProjectDesc(_is.readString(2, false));
        setSModulePicUrl(_is.readString(3, false));
        setSModuleTitle(_is.readString(4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null field is skipped and its tag is left absent, and readFrom reads every tag as
        // optional, so such a record still decodes. Example: on a new object with only
        // sProjectTitle set, tags 1 through 4 are written and tag 0 is missing because the list is
        // null.
        ArrayList<CloudGameProjectSubModuleDetail> vModuleDetail = this.vModuleDetail;
        if (vModuleDetail != null) {
            _os.write(vModuleDetail, 0);
        }
        String sProjectTitle = this.sProjectTitle;
        if (sProjectTitle != null) {
            _os.write(sProjectTitle, 1);
        }
        String sProjectDesc = this.sProjectDesc;
        if (sProjectDesc != null) {
            _os.write(sProjectDesc, 2);
        }
        String sModulePicUrl = this.sModulePicUrl;
        if (sModulePicUrl != null) {
            _os.write(sModulePicUrl, 3);
        }
        String sModuleTitle = this.sModuleTitle;
        if (sModuleTitle != null) {
            _os.write(sModuleTitle, 4);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vModuleDetail, "vModuleDetail");
        _ds.display(this.sProjectTitle, "sProjectTitle");
        _ds.display(this.sProjectDesc, "sProjectDesc");
        _ds.display(this.sModulePicUrl, "sModulePicUrl");
        _ds.display(this.sModuleTitle, "sModuleTitle");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and hands the whole buffer to the parcel as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
