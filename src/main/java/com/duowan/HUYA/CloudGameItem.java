/*
 * Holds an integer item type at tag 0 and a string-to-string argument map at tag 1 as a JCE struct
 * that also travels through Android parcels. Parceling goes through writeTo into a byte array, and
 * CREATOR turns it back by running readFrom on a new instance. The shared static cache_mArgs is
 * built once, on the first readFrom, and gives the stream the map's element types.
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

public class CloudGameItem extends JceStruct implements Cloneable, Parcelable {
    public int iItemType = 0;
    /**
     * Null by default, and writeTo then leaves tag 1 out entirely.
     */
    public Map<String, String> mArgs = null;

    public CloudGameItem() {
        setIItemType(0);
        setMArgs(mArgs);
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setMArgs(Map<String, String> mArgs) {
        this.mArgs = mArgs;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone refers to the same mArgs map, so a change to its entries
            // through one object is seen through the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.mArgs, "mArgs");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (obj != null && CloudGameItem.class == obj.getClass()) {
            CloudGameItem cloudGameItem = (CloudGameItem) obj;
            return JceUtil.equals(this.iItemType, cloudGameItem.iItemType) && JceUtil.equals(this.mArgs, cloudGameItem.mArgs);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.mArgs)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iItemType is passed with tag 0 as the fallback value, and the field is then
        // set from whatever the read returns.
        setIItemType(jceInputStream.read(this.iItemType, 0, false));
        // prototype entry that tells the stream the map's key and value types
        if (cache_mArgs == null) {
            HashMap<String, String> hashMap = new HashMap<>();
            cache_mArgs = hashMap;
            hashMap.put("", "");
        }
        setMArgs((Map) jceInputStream.read(cache_mArgs, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written, unlike the map, so tag 0 is present in every encoding, even
        // when its value is 0.
        jceOutputStream.write(this.iItemType, 0);
        Map<String, String> map = this.mArgs;
        if (map != null) {
            jceOutputStream.write((Map) map, 1);
        }
    }

    /**
     * Static and shared by all instances, and used only as the type template passed to read in
     * readFrom.
     */
    public static Map<String, String> cache_mArgs;
    public static final Parcelable.Creator<CloudGameItem> CREATOR = new Parcelable.Creator<CloudGameItem>() {
        @Override
        public CloudGameItem createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel, so the tag numbers in writeTo
            // and readFrom must match for the round trip to work.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloudGameItem cloudGameItem = new CloudGameItem();
            cloudGameItem.readFrom(jceInputStream);
            return cloudGameItem;
        }

        @Override
        public CloudGameItem[] newArray(int i) {
            return new CloudGameItem[i];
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
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
