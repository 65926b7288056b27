/*
 * Pairs an integer lottery type at tag 0 with a string-to-string data map at tag 1 as a JCE struct
 * that Android can parcel. writeToParcel serialises the struct through writeTo into one byte
 * array, and CREATOR rebuilds an instance by running readFrom over that array. readFrom relies on
 * the static cache_mpLotteryData template to tell the stream the map's types; the template is
 * created on the first call and shared by every instance.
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
import java.util.HashMap;
import java.util.Map;

public class CloudGameLotteryInfo extends JceStruct implements Cloneable, Parcelable {
    public int iLotteryType = 0;
    /**
     * Null until set, and a null map is left out of the encoding.
     */
    public Map<String, String> mpLotteryData = null;

    public CloudGameLotteryInfo() {
        setILotteryType(0);
        // Passes the field's own null initializer, so the constructor changes nothing beyond the
        // field declarations.
        setMpLotteryData(this.mpLotteryData);
    }

    public void setILotteryType(int iLotteryType) {
        this.iLotteryType = iLotteryType;
    }

    public void setMpLotteryData(Map<String, String> mpLotteryData) {
        this.mpLotteryData = mpLotteryData;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the clone shares the same mpLotteryData map.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iLotteryType, "iLotteryType");
        jceDisplayer.display(this.mpLotteryData, "mpLotteryData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (obj != null && CloudGameLotteryInfo.class == obj.getClass()) {
            CloudGameLotteryInfo cloudGameLotteryInfo = (CloudGameLotteryInfo) obj;
            return JceUtil.equals(this.iLotteryType, cloudGameLotteryInfo.iLotteryType) && JceUtil.equals(this.mpLotteryData, cloudGameLotteryInfo.mpLotteryData);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLotteryType), JceUtil.hashCode(this.mpLotteryData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as optional, passing the current iLotteryType along with the tag.
        setILotteryType(jceInputStream.read(this.iLotteryType, 0, false));
        // prototype entry that tells the stream the map's key and value types
        if (cache_mpLotteryData == null) {
            HashMap<String, String> hashMap = new HashMap<>();
            cache_mpLotteryData = hashMap;
            hashMap.put("", "");
        }
        setMpLotteryData((Map) jceInputStream.read(cache_mpLotteryData, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is always written, even when the value is 0, so only the map at tag 1 can be
        // missing.
        jceOutputStream.write(this.iLotteryType, 0);
        Map<String, String> map = this.mpLotteryData;
        if (map != null) {
            jceOutputStream.write((Map) map, 1);
        }
    }

    public static Map<String, String> cache_mpLotteryData;
    public static final Parcelable.Creator<CloudGameLotteryInfo> CREATOR = new Parcelable.Creator<CloudGameLotteryInfo>() {
        @Override
        public CloudGameLotteryInfo createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel stored.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloudGameLotteryInfo cloudGameLotteryInfo = new CloudGameLotteryInfo();
            cloudGameLotteryInfo.readFrom(jceInputStream);
            return cloudGameLotteryInfo;
        }

        @Override
        public CloudGameLotteryInfo[] newArray(int i) {
            return new CloudGameLotteryInfo[i];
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
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }
}
