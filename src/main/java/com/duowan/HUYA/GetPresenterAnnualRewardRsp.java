/*
 * Holds a reply keyed by lPid with a list of PresenterMedalInfo entries, encoded as Jce tag 0 for
 * the id and tag 1 for the list. readFrom decodes the list by handing the stream a static template
 * list whose single element fixes the element type. For Android, writeToParcel stores the Jce
 * bytes as one byte array and CREATOR reverses that through readFrom, so the parcel form changes
 * whenever the tags do. equals, hashCode and display cover the same two fields.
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

public class GetPresenterAnnualRewardRsp extends JceStruct
implements Parcelable,
Cloneable {
    // Template instance that tells JceInputStream which type to decode
    static ArrayList<PresenterMedalInfo> medalCache;
    public long lPid = 0;
    public ArrayList<PresenterMedalInfo> vAnnualRewardMedal = null;
    /**
     * createFromParcel starts from a default instance and fills it from the decoded bytes; it
     * depends on writeToParcel having stored exactly one byte array.
     */
    public static final Parcelable.Creator<GetPresenterAnnualRewardRsp> CREATOR = new Parcelable.Creator<GetPresenterAnnualRewardRsp>(){

        @Override
        public GetPresenterAnnualRewardRsp createFromParcel(Parcel parcel) {
            GetPresenterAnnualRewardRsp getPresenterAnnualRewardRsp = new GetPresenterAnnualRewardRsp();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            getPresenterAnnualRewardRsp.readFrom(jceInputStream);
            return getPresenterAnnualRewardRsp;
        }

        @Override
        public GetPresenterAnnualRewardRsp[] newArray(int size) {
            return new GetPresenterAnnualRewardRsp[size];
        }
    };

    /**
     * Re-applies the initializer values, so a new reply has lPid 0 and no medal list.
     */
    public GetPresenterAnnualRewardRsp() {
        this.setLPid(this.lPid);
        this.setVAnnualRewardMedal(this.vAnnualRewardMedal);
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setVAnnualRewardMedal(ArrayList<PresenterMedalInfo> vAnnualRewardMedal) {
        this.vAnnualRewardMedal = vAnnualRewardMedal;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetPresenterAnnualRewardRsp getPresenterAnnualRewardRsp = (GetPresenterAnnualRewardRsp)object;
        if (JceUtil.equals(this.lPid, getPresenterAnnualRewardRsp.lPid) && JceUtil.equals(this.vAnnualRewardMedal, getPresenterAnnualRewardRsp.vAnnualRewardMedal)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the id hash h0 and the list hash h1 as 31*(31+h0)+h1.
        int[] hashes = new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vAnnualRewardMedal)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lPid is always written; the list is written only when non-null, so an empty but non-null
        // list is still sent while a null one adds nothing.
        jceOutputStream.write(this.lPid, 0);
        if (this.vAnnualRewardMedal != null) {
            jceOutputStream.write(this.vAnnualRewardMedal, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current lPid is passed in as the value to keep if tag 0 is missing.
        this.setLPid(jceInputStream.read(this.lPid, 0, false));
        // The template list is built once with one PresenterMedalInfo and reused by all instances
        // through the static field.
        if (medalCache == null) {
            medalCache = new ArrayList<>();
            PresenterMedalInfo presenterMedalInfo = new PresenterMedalInfo();
            medalCache.add(presenterMedalInfo);
        }
        this.setVAnnualRewardMedal((ArrayList)jceInputStream.read(medalCache, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vAnnualRewardMedal, "vAnnualRewardMedal");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
