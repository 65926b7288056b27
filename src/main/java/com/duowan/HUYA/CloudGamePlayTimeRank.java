/*
 * Wraps one nested CloudGameBaseInfo struct at JCE tag 0 and makes it Parcelable by passing the
 * encoded bytes through a Parcel. readFrom decodes the nested value using a static prototype,
 * defaultBaseInfo, which it creates on first use and then shares across all instances. writeTo
 * omits the tag when the field is null.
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

public class CloudGamePlayTimeRank extends JceStruct implements Cloneable, Parcelable {
    public CloudGameBaseInfo tBaseInfo;
    public CloudGamePlayTimeRank() {
        // Null by default, so a new instance encodes with no fields.
        this.tBaseInfo = null;
    }

    @Override
    public void display(StringBuilder stringBuilder, int n2) {
        JceDisplayer jceDisplayer;
        jceDisplayer = new JceDisplayer(stringBuilder, n2);
        jceDisplayer.display(this.tBaseInfo, "tBaseInfo");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null && CloudGamePlayTimeRank.class == other.getClass()) {
            CloudGamePlayTimeRank tmp = (CloudGamePlayTimeRank)other;
            return JceUtil.equals(this.tBaseInfo, tmp.tBaseInfo);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // With one field, the hash is 31 plus JceUtil's hash of tBaseInfo, because Arrays.hashCode
        // starts at 1.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tBaseInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype only tells read which struct type to decode; the cast to JceStruct picks
        // the struct overload of read.
        if (defaultBaseInfo == null) {
            defaultBaseInfo = new CloudGameBaseInfo();
        }

        this.setBaseInfo((CloudGameBaseInfo)jceInputStream.read((JceStruct)defaultBaseInfo, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tBaseInfo != null) {
            // The JceStruct cast selects the struct overload of write for tag 0, matching the tag
            // readFrom expects.
            jceOutputStream.write((JceStruct)this.tBaseInfo, 0);
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setBaseInfo(CloudGameBaseInfo iBaseInfo) {
        this.tBaseInfo = iBaseInfo;
    }

    public static final Creator<CloudGamePlayTimeRank> CREATOR = new Creator<CloudGamePlayTimeRank>() {
        @Override
        public CloudGamePlayTimeRank createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jIn = new JceInputStream();
            jIn.warp(data);
            CloudGamePlayTimeRank jRsp = new CloudGamePlayTimeRank();
            jRsp.readFrom(jIn);

            return jRsp;
        }

        @Override
        public CloudGamePlayTimeRank[] newArray(int size) {
            return new CloudGamePlayTimeRank[size];
        }
    };

    /**
     * The flag is ignored; CREATOR restores the object by decoding the same byte array with
     * readFrom.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jOut = new JceOutputStream();
        this.writeTo(jOut);
        byte[] data = jOut.toByteArray();
        parcel.writeByteArray(data);
    }
    /**
     * Null until the first readFrom call.
     */
    public static CloudGameBaseInfo defaultBaseInfo = null;
}
