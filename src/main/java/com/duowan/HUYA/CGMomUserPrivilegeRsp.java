/*
 * Response carrying one CGMomUserPrivilegeInfo under JCE tag 0. The nested record is written only
 * when present and is read back as optional, with a shared default instance as the decoding
 * template. The same JCE bytes back the Android Parcel form, so writeToParcel and CREATOR
 * round-trip exactly the fields that writeTo emits.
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
 * 获取用户权限信息
 */
public class CGMomUserPrivilegeRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared by all instances of this class and created on the first readFrom.
     */
    public static CGMomUserPrivilegeInfo defaultUserPrivilege;

    // 用户权限信息
    public CGMomUserPrivilegeInfo tUserPrivilege = null;

    /**
     * tUserPrivilege starts null.
     */
    public CGMomUserPrivilegeRsp()
    {
        this.setTUserPrivilege(tUserPrivilege);
    }

    /**
     * Shallow copy: the nested privilege record is shared, not duplicated.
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

    public void setTUserPrivilege(CGMomUserPrivilegeInfo t)
    {
        this.tUserPrivilege = t;
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.tUserPrivilege, "tUserPrivilege");
    }

    /**
     * Requires an exact class match plus JceUtil equality of the nested record.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class converter = o.getClass();
            if (CGMomUserPrivilegeRsp.class == converter){
                CGMomUserPrivilegeRsp typePair = (CGMomUserPrivilegeRsp)o;
                return (
                        JceUtil.equals(this.tUserPrivilege, typePair.tUserPrivilege)
                );
            }
        }
        return false;
    }

    /**
     * Hashes a one-element array, so the result depends only on tUserPrivilege.
     */
    @Override
    public int hashCode(){
        int [] vs = {
                JceUtil.hashCode(this.tUserPrivilege)};
        return Arrays.hashCode(vs);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // Built once, lazily; its two flags hold the zero defaults of CGMomUserPrivilegeInfo.
        if (defaultUserPrivilege == null){
            defaultUserPrivilege = new CGMomUserPrivilegeInfo();
        }
        // Optional read at tag 0; the cast matches the template type.
        this.setTUserPrivilege((CGMomUserPrivilegeInfo) jceInputStream.read(defaultUserPrivilege, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null record is skipped, so tag 0 is then absent from the encoding.
        if (null != this.tUserPrivilege) {
            jceOutputStream.write(this.tUserPrivilege, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * JCE-encodes the struct, then stores the bytes as one array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CGMomUserPrivilegeRsp> CREATOR= new Parcelable.Creator<CGMomUserPrivilegeRsp>() {
        // Mirrors writeToParcel: it wraps the bytes and decodes them into a fresh response.
        public CGMomUserPrivilegeRsp createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CGMomUserPrivilegeRsp result = new CGMomUserPrivilegeRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public CGMomUserPrivilegeRsp[] newArray(int i) {
            return new CGMomUserPrivilegeRsp[i];
        }
    };
}
