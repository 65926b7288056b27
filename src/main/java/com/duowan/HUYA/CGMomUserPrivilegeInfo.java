/*
 * Holds two integer privilege flags for a user, iVip and iAdmin, and encodes them as JCE tags 0
 * and 1. Both are primitives, so writeTo always emits both tags, and readFrom falls back to each
 * field's current value when a tag is absent. writeToParcel and CREATOR carry the struct through
 * an Android Parcel as a single JCE byte array.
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
 * 电波用户权限信息
 */
public class CGMomUserPrivilegeInfo extends JceStruct implements Cloneable, Parcelable
{
    // 是否VIP
    public int iVip = 0;

    // 是否管理员
    public int iAdmin = 0;

    /**
     * Re-applies the zero defaults through the setters.
     */
    public CGMomUserPrivilegeInfo()
    {
        this.setIVip(iVip);
        this.setIAdmin(iAdmin);
    }

    /**
     * Shallow copy via Object.clone; returns null only if super.clone throws.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void setIVip(int i)
    {
        this.iVip = i;
    }

    public void setIAdmin(int i)
    {
        this.iAdmin = i;
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.iVip, "iVip");
        jceDisplayer.display(this.iAdmin, "iAdmin");
    }

    /**
     * Requires an exact class match, and both flags must be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class converter = o.getClass();
            if (CGMomUserPrivilegeInfo.class == converter){
                CGMomUserPrivilegeInfo typePair = (CGMomUserPrivilegeInfo)o;
                return (
                        JceUtil.equals(this.iVip, typePair.iVip) &&
                                JceUtil.equals(this.iAdmin, typePair.iAdmin)
                );
            }
        }
        return false;
    }

    /**
     * Arrays.hashCode over the two field hashes h0 and h1 gives 31*(31+h0)+h1. Swapping the iVip
     * and iAdmin values therefore changes the hash unless the two hashes are equal.
     */
    @Override
    public int hashCode(){
        int [] vs = {
                JceUtil.hashCode(this.iVip),
                JceUtil.hashCode(this.iAdmin)};
        return Arrays.hashCode(vs);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // On a fresh object, a missing tag 0 or 1 leaves that flag at 0.
        this.setIVip(jceInputStream.read(this.iVip, 0, false));
        this.setIAdmin(jceInputStream.read(this.iAdmin, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers must match readFrom. Both flags are always written because ints cannot be
        // null.
        jceOutputStream.write(this.iVip, 0);
        jceOutputStream.write(this.iAdmin, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct to JCE bytes first, then writes them as one array; the flags argument is
     * unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Parcelable.Creator<CGMomUserPrivilegeInfo> CREATOR= new Parcelable.Creator<CGMomUserPrivilegeInfo>() {
        // Decodes the byte array written by writeToParcel into a new instance.
        public CGMomUserPrivilegeInfo createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CGMomUserPrivilegeInfo result = new CGMomUserPrivilegeInfo();
            result.readFrom(jceInputStream);
            return result;
        }

        public CGMomUserPrivilegeInfo[] newArray(int i) {
            return new CGMomUserPrivilegeInfo[i];
        }
    };
}
