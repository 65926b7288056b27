/*
 * Holds a cloud game user's profile in fifteen fields: uid, passport, nickname, two avatar
 * strings, gender, experience, level, birthday, signature, area, location, freeze time and two
 * flag ints. writeTo lays them out under JCE tags 0 to 14 in declaration order, and readFrom reads
 * them back by the same tags. writeToParcel and ParcelCreator wrap that encoding in one byte array
 * so the profile can cross an Android Parcel. equals, hashCode and display each walk the same
 * fifteen fields in the same order.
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

public class CloudGameUserBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * Android reads this field by name when it unparcels the class. Every instance it returns is
     * built by readFrom on a new default object.
     */
    public static final Parcelable.Creator<CloudGameUserBase> CREATOR = new ParcelCreator();
    public long lUid = 0;// 用户Id
    public String sPassport = ""; // 用户身份字符串标识
    public String sNickName = ""; // 用户昵称
    public String sAvatar = "";// 用户小头像
    public String sHDAvatar = ""; // 大头像
    public int iGender = 0; // 用户性别
    public long lUserExp = 0; // 用户经验值
    public int iUserLevel = 0; // 用户等级
    public int iBirthday = 0; // 用户生日
    public String sSign = ""; //用户个性签名
    public String sArea = "";// 用户地区
    public String sLocation = "";// 用户属地
    public long lFreezeTime = 0; // 账户冻结时间
    public int iCertified = 0; // 用户认证标识
    public int iBindPhone = 0; // 用户是否绑定手机

    /**
     * Each setter receives its field's starting value, so after construction every string is empty
     * and every number is zero. Any logic later added to a setter will also run here.
     */
    public CloudGameUserBase() {
        this.setLUid(0L);
        this.setSPassport(this.sPassport);
        this.setSNickName(this.sNickName);
        this.setSAvatar(this.sAvatar);
        this.setSHDAvatar(this.sHDAvatar);
        this.setIGender(this.iGender);
        this.setLUserExp(this.lUserExp);
        this.setIUserLevel(this.iUserLevel);
        this.setIBirthday(this.iBirthday);
        this.setSSign(this.sSign);
        this.setSArea(this.sArea);
        this.setSLocation(this.sLocation);
        this.setLFreezeTime(this.lFreezeTime);
        this.setICertified(this.iCertified);
        this.setIBindPhone(this.iBindPhone);

    }

    /**
     * The setters are plain assignments with no checks. A null string set through one of them is
     * later skipped by writeTo and compared through JceUtil by equals.
     */
    public void setIBindPhone(int iBindPhone) {
        this.iBindPhone = iBindPhone;
    }

    public void setIBirthday(int iBirthday) {
        this.iBirthday = iBirthday;
    }

    public void setICertified(int iCertified) {
        this.iCertified = iCertified;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public void setLFreezeTime(long lFreezeTime) {
        this.lFreezeTime = lFreezeTime;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLUserExp(long lUserExp) {
        this.lUserExp = lUserExp;
    }

    public void setSArea(String sArea) {
        this.sArea = sArea;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public void setSHDAvatar(String sHDAvatar) {
        this.sHDAvatar = sHDAvatar;
    }

    public void setSLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSPassport(String sPassport) {
        this.sPassport = sPassport;
    }

    public void setSSign(String sSign) {
        this.sSign = sSign;
    }

    /**
     * Reverses writeToParcel: it pulls the parcel's byte array, wraps it in a JceInputStream and
     * lets readFrom fill a new default instance.
     */
    static class ParcelCreator implements Parcelable.Creator<CloudGameUserBase> {

        @Override
        public CloudGameUserBase createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            stream.warp(parcel.createByteArray());
            CloudGameUserBase base = new CloudGameUserBase();
            base.readFrom(stream);
            return base;
        }

        @Override
        public CloudGameUserBase[] newArray(int size) {
            return new CloudGameUserBase[size];
        }
    }

    /**
     * Returns whatever super.clone gives, or null when CloneNotSupportedException is thrown and
     * swallowed.
     */
    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * Zero tells Android that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists the fields in tag order under their own names. level is passed straight to
     * JceDisplayer.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sPassport, "sPassport");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatar, "sAvatar");
        displayer.display(this.sHDAvatar, "sHDAvatar");
        displayer.display(this.iGender, "iGender");
        displayer.display(this.lUserExp, "lUserExp");
        displayer.display(this.iUserLevel, "iUserLevel");
        displayer.display(this.iBirthday, "iBirthday");
        displayer.display(this.sSign, "sSign");
        displayer.display(this.sArea, "sArea");
        displayer.display(this.sLocation, "sLocation");
        displayer.display(this.lFreezeTime, "lFreezeTime");
        displayer.display(this.iCertified, "iCertified");
        displayer.display(this.iBindPhone, "iBindPhone");
    }

    @Override
    public boolean equals(Object o) {
        CloudGameUserBase other;
        if(this == o) {
            return true;
        }

        if(o != null) {
            // getClass must be exactly this class, so subclass instances are never equal. other is
            // assigned inside the first comparison and reused by all the comparisons after it.
            if(CloudGameUserBase.class == o.getClass()) {
                return JceUtil.equals(this.lUid, (other = ((CloudGameUserBase)o)).lUid) && (JceUtil.equals(this.sPassport, other.sPassport)) && (JceUtil.equals(this.sNickName, other.sNickName)) && (JceUtil.equals(this.sAvatar, other.sAvatar)) && (JceUtil.equals(this.sHDAvatar, other.sHDAvatar)) && (JceUtil.equals(this.iGender, other.iGender)) && (JceUtil.equals(this.lUserExp, other.lUserExp)) && (JceUtil.equals(this.iUserLevel, other.iUserLevel)) && (JceUtil.equals(this.iBirthday, other.iBirthday)) && (JceUtil.equals(this.sSign, other.sSign)) && (JceUtil.equals(this.sArea, other.sArea)) && (JceUtil.equals(this.sLocation, other.sLocation)) && (JceUtil.equals(this.lFreezeTime, other.lFreezeTime)) && (JceUtil.equals(this.iCertified, other.iCertified)) && (JceUtil.equals(this.iBindPhone, other.iBindPhone));
            }
        }

        return false;
    }

    /**
     * Arrays.hashCode combines the per-field hashes in the same order that equals compares the
     * fields. If a field is added to one of the two lists and not the other, equal objects could
     * hash differently.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sPassport), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sHDAvatar), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.lUserExp), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.iBirthday), JceUtil.hashCode(this.sSign), JceUtil.hashCode(this.sArea), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.lFreezeTime), JceUtil.hashCode(this.iCertified), JceUtil.hashCode(this.iBindPhone)});
    }

    /**
     * The tag numbers here must stay identical to those in writeTo, or a byte array written by
     * writeTo decodes into the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        // Each numeric read is given the field's current value alongside its tag, and false marks
        // every one of the fifteen tags as optional.
        this.setLUid(stream.read(this.lUid, 0, false));
        this.setSPassport(stream.readString(1, false));
        this.setSNickName(stream.readString(2, false));
        this.setSAvatar(stream.readString(3, false));
        this.setSHDAvatar(stream.readString(4, false));
        this.setIGender(stream.read(this.iGender, 5, false));
        this.setLUserExp(stream.read(this.lUserExp, 6, false));
        this.setIUserLevel(stream.read(this.iUserLevel, 7, false));
        this.setIBirthday(stream.read(this.iBirthday, 8, false));
        this.setSSign(stream.readString(9, false));
        this.setSArea(stream.readString(10, false));
        this.setSLocation(stream.readString(11, false));
        this.setLFreezeTime(stream.read(this.lFreezeTime, 12, false));
        this.setICertified(stream.read(this.iCertified, 13, false));
        this.setIBindPhone(stream.read(this.iBindPhone, 14, false));
    }

    /**
     * The seven string fields are left out when null, while the eight numeric fields are written
     * on every call even when they are zero.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        if(this.sPassport != null) {
            stream.write(this.sPassport, 1);
        }

        if(this.sNickName != null) {
            stream.write(this.sNickName, 2);
        }

        if(this.sAvatar != null) {
            stream.write(this.sAvatar, 3);
        }

        if(this.sHDAvatar != null) {
            stream.write(this.sHDAvatar, 4);
        }

        stream.write(this.iGender, 5);
        stream.write(this.lUserExp, 6);
        stream.write(this.iUserLevel, 7);
        stream.write(this.iBirthday, 8);
        if(this.sSign != null) {
            stream.write(this.sSign, 9);
        }

        if(this.sArea != null) {
            stream.write(this.sArea, 10);
        }

        if(this.sLocation != null) {
            stream.write(this.sLocation, 11);
        }

        stream.write(this.lFreezeTime, 12);
        stream.write(this.iCertified, 13);
        stream.write(this.iBindPhone, 14);
    }

    /**
     * The struct goes into the parcel as one JCE byte array produced by writeTo, and flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
