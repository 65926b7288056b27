/*
 * User profile struct sent over JCE: a numeric user id at tag 0, nickname and avatar strings at
 * tags 1 and 2, an int gender at tag 3 and a nested CGMomUserPrivilegeInfo at tag 4. readFrom and
 * writeTo walk the tags in ascending order, and the Parcelable methods reuse that encoding as a
 * single byte array. equals and hashCode cover all five fields.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGMomUserInfo extends JceStruct implements Cloneable, Parcelable {
    //用户id
    public long lUid = 0;

    //用户昵称
    public String sNickName = "";

    //用户头像
    public String sAvatarUrl = "";

    //性别
    public int iGender = 0;

    //用户特权
    public CGMomUserPrivilegeInfo tUserPrivilege = null;

    public CGMomUserInfo() {
        setLUid(this.lUid);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setIGender(this.iGender);
        // tUserPrivilege starts null, so a default instance writes only tags 0 to 3.
        setTUserPrivilege(this.tUserPrivilege);
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setTUserPrivilege(CGMomUserPrivilegeInfo tUserPrivilege) {
        this.tUserPrivilege = tUserPrivilege;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.lUid, "lUid");
        _out.display(this.sNickName, "sNickName");
        _out.display(this.sAvatarUrl, "sAvatarUrl");
        _out.display(this.iGender, "iGender");
        _out.display(this.tUserPrivilege, "tUserPrivilege");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (CGMomUserInfo.class != o.getClass()) {
            return false;
        }
        CGMomUserInfo t = (CGMomUserInfo)o;
        // Equality needs all five fields to match, the nested privilege struct included.
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) && JceUtil.equals(this.iGender, t.iGender)
                && JceUtil.equals(this.tUserPrivilege, t.tUserPrivilege));
    }

    public int hashCode() {
        int[] a = new int[5];

        a[0] = JceUtil.hashCode(this.lUid);

        a[1] = JceUtil.hashCode(this.sNickName);

        a[2] = JceUtil.hashCode(this.sAvatarUrl);

        a[3] = JceUtil.hashCode(this.iGender);

        a[4] = JceUtil.hashCode(this.tUserPrivilege);

        // Five field hashes folded by Arrays.hashCode; if every slot were 0, the result would be
        // 31^5 = 28629151.
        return Arrays.hashCode(a);
    }

    /**
     * Template for decoding tag 4. It is kept in a static field, so it is built on the first
     * readFrom and shared by every later read on any instance.
     */
    public static CGMomUserPrivilegeInfo defaultUserPrivilege = null;

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setSNickName(_is.readString(1, false));
        setSAvatarUrl(_is.readString(2, false));
        setIGender(_is.read(this.iGender, 3, false));
        // The template is created just before tag 4 is read, after the primitive and string
        // fields, since only the nested struct needs it.
        if (null == defaultUserPrivilege) {
            defaultUserPrivilege = new CGMomUserPrivilegeInfo();
        }
        // The reader's result for tag 4 replaces the current privilege object unconditionally.
        setTUserPrivilege((CGMomUserPrivilegeInfo)_is.read(defaultUserPrivilege, 4, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os) {
        // lUid and iGender are primitives and are always written; the two strings and the
        // privilege struct are written only when non-null.
        _os.write(this.lUid, 0);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.iGender, 3);
        if (null != this.tUserPrivilege) {
            _os.write(this.tUserPrivilege, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CGMomUserInfo> CREATOR = new Creator<CGMomUserInfo>(){
        public CGMomUserInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            CGMomUserInfo result = new CGMomUserInfo();
            // readFrom fills a fresh instance, so decoding a parcel does not depend on any earlier
            // object's state.
            result.readFrom(_is);
            return result;
        }
        public CGMomUserInfo[] newArray(int size) {
            return new CGMomUserInfo[size];
        }};
}
