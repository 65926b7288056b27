/*
 * Gathers a user's identity, profile and level values through chainable setters and turns them
 * into one IUserInfoModel.UserBaseInfo in build(). Unlike the presenter builder, every field
 * starts with an explicit default, so a caller only sets what it knows.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.infobuild;

import android.graphics.Bitmap;

import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;

public class UserBaseInfoBuilder {
    private long uid = 0;
    private long presenterUid = 0;
    private String nickName = "";
    private String signature = "";
    private String location = "";
    private Bitmap avatarBitmap = null;
    /**
     * gender and age start at -1 rather than 0, so these are the only numeric fields whose
     * untouched value differs from the Java default.
     */
    private int gender = -1;
    private int age = -1;
    private String province = "";
    private String city = "";
    private String birthday = "";
    private int vipLevel = 0;
    private int userFansLevel = 0;
    public UserBaseInfoBuilder setUid(long uid) {
        this.uid = uid;
        return this;
    }
    /**
     * Strings are stored as given, so passing null replaces the empty-string default with null.
     */
    public UserBaseInfoBuilder setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public UserBaseInfoBuilder setPresenterUid(long presenterUid) {
        this.presenterUid = presenterUid;
        return this;
    }

    public UserBaseInfoBuilder setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public UserBaseInfoBuilder setLocation(String location) {
        this.location = location;
        return this;
    }

    /**
     * Keeps the caller's Bitmap reference without making a copy, so that same object is what
     * build() passes on.
     */
    public UserBaseInfoBuilder setAvatarBitmap(Bitmap avatarBitmap) {
        this.avatarBitmap = avatarBitmap;
        return this;
    }

    public UserBaseInfoBuilder setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public UserBaseInfoBuilder setAge(int age) {
        this.age = age;
        return this;
    }

    public UserBaseInfoBuilder setProvince(String province) {
        this.province = province;
        return this;
    }

    public UserBaseInfoBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public UserBaseInfoBuilder setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    /**
     * Argument order must match the constructor: vipLevel and userFansLevel go last, after
     * birthday, even though their setters are declared below build().
     */
    public IUserInfoModel.UserBaseInfo build() {
        return new IUserInfoModel.UserBaseInfo(this.uid,
                this.presenterUid,
                this.nickName,
                this.signature,
                this.location,
                this.avatarBitmap,
                this.gender,
                this.age,
                this.province,
                this.city,
                this.birthday,
                this.vipLevel,
                this.userFansLevel);
    }

    /**
     * Takes a boxed Integer and unboxes it into the int field.
     */
    public UserBaseInfoBuilder setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
        return this;
    }

    public UserBaseInfoBuilder setUserFansLevel(Integer userFansLevel) {
        this.userFansLevel = userFansLevel;
        return this;
    }
}
