/*
 * Carries two strings, a name mask at JCE tag 0 and an id number mask at tag 1, with JCE encoding,
 * equality, hashing and Parcel transport. Both strings start empty, are written only when non-null
 * and are read back as optional, so either may be missing from the encoded bytes. writeToParcel
 * and CREATOR route everything through writeTo and readFrom, keeping one tag layout for both
 * transports.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CGUserGameIdentityItem extends JceStruct implements Cloneable, Parcelable {

    public String sNameMask = "";

    public String sIdNumMask = "";

    /**
     * Re-applies the field defaults through the setters, so each new item starts with two empty
     * strings.
     */
    public CGUserGameIdentityItem() {
        setSNameMask(sNameMask);
        setSIdNumMask(sIdNumMask);
    }

    public void setSNameMask(String sNameMask) {
        this.sNameMask = sNameMask;
    }

    public void setSIdNumMask(String sIdNumMask) {
        this.sIdNumMask = sIdNumMask;
    }

    public Object clone() {
        Object o = null;
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(sNameMask, "sNameMask");
        jceDisplayer.display(sIdNumMask, "sIdNumMask");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (CGUserGameIdentityItem.class != obj.getClass())
            return false;
        CGUserGameIdentityItem tmp = (CGUserGameIdentityItem) obj;
        // Both masks must match; the first mismatch short-circuits the second comparison.
        return JceUtil.equals(sNameMask, tmp.sNameMask) && JceUtil.equals(sIdNumMask, tmp.sIdNumMask);
    }

    /**
     * Computes 31*(31+h(sNameMask))+h(sIdNumMask), so two items with their masks swapped generally
     * hash differently.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(sNameMask);
        result = 31 * result + JceUtil.hashCode(sIdNumMask);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads the tags in ascending order, 0 then 1, matching writeTo.
        setSNameMask(jceInputStream.readString(0, false));
        setSIdNumMask(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != sNameMask)
            jceOutputStream.write(sNameMask, 0);
        if (null != sIdNumMask)
            jceOutputStream.write(sIdNumMask, 1);
    }

    public static final Creator<CGUserGameIdentityItem> CREATOR = new Creator<CGUserGameIdentityItem>() {
        public CGUserGameIdentityItem createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);
            CGUserGameIdentityItem value = new CGUserGameIdentityItem();
            value.readFrom(input);
            return value;
        }
        public CGUserGameIdentityItem[] newArray(int size) {
            return new CGUserGameIdentityItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the Parcel flags; the whole item always travels as its JCE byte form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

}
