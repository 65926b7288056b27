/*
 * Holds one privacy-policy update record, made of two long values and a text, and converts it to
 * and from the tagged JCE binary form, which also carries it across Android Parcels. writeTo and
 * readFrom use the same tag numbers (0, 1, 2) and must stay in step; the Parcelable methods just
 * wrap those bytes. equals and hashCode cover the same three fields, so equal items also hash
 * alike.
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

public class CloudGamePrivacyPolicyUpdateItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an item from a Parcel by taking the byte array that writeToParcel stored and
     * decoding it with readFrom, so the parcel must hold that array next.
     */
    public static final Parcelable.Creator<CloudGamePrivacyPolicyUpdateItem> CREATOR = new Parcelable.Creator<CloudGamePrivacyPolicyUpdateItem>() {
        @Override
        public CloudGamePrivacyPolicyUpdateItem createFromParcel(Parcel inArg) {
            CloudGamePrivacyPolicyUpdateItem pojo = new CloudGamePrivacyPolicyUpdateItem();
            JceInputStream _is = new JceInputStream();
            _is.warp(inArg.createByteArray());
            pojo.readFrom(_is);
            return pojo;
        }

        @Override
        public CloudGamePrivacyPolicyUpdateItem[] newArray(int size) {
            return new CloudGamePrivacyPolicyUpdateItem[size];
        }
    };
    public long lTimeStamp = 0;
    public long lWorkingTime = 0;
    public String sUpdateContent = "";

    public CloudGamePrivacyPolicyUpdateItem() {
        // Passes each field's initializer value back through its setter, so a new item starts with
        // 0, "" and 0.
        setLTimeStamp(this.lTimeStamp);
        setSUpdateContent(this.sUpdateContent);
        setLWorkingTime(this.lWorkingTime);
    }

    @Override
    public Object clone() {
        try {
            // Delegates to super.clone(); if that throws CloneNotSupportedException, the caller
            // gets null instead of an exception.
            return (CloudGamePrivacyPolicyUpdateItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void setLTimeStamp(long lTimeStamp) {
        this.lTimeStamp = lTimeStamp;
    }

    public long getLTimeStamp() {
        return this.lTimeStamp;
    }

    public void setSUpdateContent(String sUpdateContent) {
        this.sUpdateContent = sUpdateContent;
    }

    public String getSUpdateContent() {
        return this.sUpdateContent;
    }

    public void setLWorkingTime(long lWorkingTime) {
        this.lWorkingTime = lWorkingTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (obj == null || CloudGamePrivacyPolicyUpdateItem.class != obj.getClass()) {
            return false;
        }
        CloudGamePrivacyPolicyUpdateItem cloudGamePrivacyPolicyUpdateItem = (CloudGamePrivacyPolicyUpdateItem) obj;
        return JceUtil.equals(this.lTimeStamp, cloudGamePrivacyPolicyUpdateItem.lTimeStamp) && JceUtil.equals(this.sUpdateContent, cloudGamePrivacyPolicyUpdateItem.sUpdateContent) && JceUtil.equals(this.lWorkingTime, cloudGamePrivacyPolicyUpdateItem.lWorkingTime);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTimeStamp), JceUtil.hashCode(this.sUpdateContent), JceUtil.hashCode(this.lWorkingTime)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each optional read gets the current field value as its fallback for when its tag is
        // missing from the stream.
        setLTimeStamp(_is.read(this.lTimeStamp, 0, false));
        setSUpdateContent(_is.readString(1, false));
        setLWorkingTime(_is.read(this.lWorkingTime, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTimeStamp, 0);
        // A null text is skipped rather than written, which leaves tag 1 absent, and the optional
        // read at tag 1 accepts that. The two longs are always written.
        String sUpdateContent = this.sUpdateContent;
        if (sUpdateContent != null) {
            _os.write(sUpdateContent, 1);
        }
        _os.write(this.lWorkingTime, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTimeStamp, "lTimeStamp");
        _ds.display(this.sUpdateContent, "sUpdateContent");
        _ds.display(this.lWorkingTime, "lWorkingTime");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a fresh buffer and stores the bytes as one array, the
        // form createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
