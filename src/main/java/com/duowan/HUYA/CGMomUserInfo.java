/*
 * Holds one user's profile for moment data: a numeric id, a nickname, an avatar URL, a gender and
 * a nested privilege record, and converts it to and from the JCE tagged binary format. writeTo
 * emits the fields under tags 0 to 4, and readFrom reads them back under the same tags, so the two
 * methods must stay in step with each other and with any peer that decodes this struct. Android
 * parceling reuses the same encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR rebuilds an instance by decoding them.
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
 * 电波用户信息
 */
public class CGMomUserInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decoding template for tag 4. It is created on the first readFrom call and then shared by
     * every instance of this class.
     */
    public static CGMomUserPrivilegeInfo defaultUserPrivilege;

    /**
     * Always written under tag 0. On decode, a missing tag keeps the current value, which is 0 for
     * a fresh object.
     */
    public long lUid = 0L;

    // 用户名
    public String sNickName = "";

    // 用户头像
    public String sAvatarUrl = "";

    // 性别
    public int iGender = 0;

    // 权限信息
    public CGMomUserPrivilegeInfo tUserPrivilege = null;

    /**
     * Passes each field's initial value back through its setter, so a new instance holds the
     * defaults above, with tUserPrivilege null.
     */
    public CGMomUserInfo()
    {
        this.setLUid(lUid);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setIGender(iGender);
        this.setTUserPrivilege(tUserPrivilege);
    }

    /**
     * Shallow copy: the clone shares the same tUserPrivilege object with the original. Returns
     * null if super.clone throws.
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

    public void setLUid(long l)
    {
        this.lUid = l;
    }

    public void setSNickName(String s)
    {
        this.sNickName = s;
    }

    public void setSAvatarUrl(String s)
    {
        this.sAvatarUrl = s;
    }

    public void setIGender(int i)
    {
        this.iGender = i;
    }

    public void setTUserPrivilege(CGMomUserPrivilegeInfo t)
    {
        this.tUserPrivilege = t;
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.tUserPrivilege, "tUserPrivilege");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one. All five fields
     * must match, and the nested privilege record is compared through JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class converter = o.getClass();
            if (CGMomUserInfo.class == converter){
                CGMomUserInfo typePair = (CGMomUserInfo)o;
                return (
                        JceUtil.equals(this.lUid, typePair.lUid) &&
                                JceUtil.equals(this.sNickName, typePair.sNickName) &&
                                JceUtil.equals(this.sAvatarUrl, typePair.sAvatarUrl) &&
                                JceUtil.equals(this.iGender, typePair.iGender) &&
                                JceUtil.equals(this.tUserPrivilege, typePair.tUserPrivilege)
                );
            }
        }
        return false;
    }

    /**
     * Combines the same five fields that equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode(){
        int [] vs = {
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.sAvatarUrl),
                JceUtil.hashCode(this.iGender),
                JceUtil.hashCode(this.tUserPrivilege)};
        return Arrays.hashCode(vs);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // Each primitive read passes the current field value as its fallback, so with required set
        // to false a missing tag keeps that value.
        this.setLUid(jceInputStream.read(this.lUid, 0, false));
        this.setSNickName(jceInputStream.readString(1, false));
        this.setSAvatarUrl(jceInputStream.readString(2, false));
        this.setIGender(jceInputStream.read(this.iGender, 3, false));
        // Created lazily once; the instance serves as the type template for the struct read below.
        if (defaultUserPrivilege == null){
            defaultUserPrivilege = new CGMomUserPrivilegeInfo();
        }
        this.setTUserPrivilege((CGMomUserPrivilegeInfo)jceInputStream.read(defaultUserPrivilege, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        // A null string is skipped rather than written, so tag 1 is simply absent and the reader
        // falls back to its default.
        if (null != this.sNickName) {
            jceOutputStream.write(this.sNickName, 1);
        }
        if (null != this.sAvatarUrl) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }
        jceOutputStream.write(this.iGender, 3);
        if (null != this.tUserPrivilege) {
            jceOutputStream.write(this.tUserPrivilege, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct goes into the parcel as one JCE-encoded byte
     * array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CGMomUserInfo> CREATOR= new Parcelable.Creator<CGMomUserInfo>() {
        // Reverses writeToParcel: it wraps the bytes in a JCE input stream and decodes them into a
        // fresh instance, so primitive fields missing from the bytes keep their constructor
        // defaults.
        public CGMomUserInfo createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CGMomUserInfo result = new CGMomUserInfo();
            result.readFrom(jceInputStream);
            return result;
        }

        public CGMomUserInfo[] newArray(int i) {
            return new CGMomUserInfo[i];
        }
    };
}
