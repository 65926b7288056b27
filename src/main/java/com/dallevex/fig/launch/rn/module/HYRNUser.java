/*
 * Gives JS the current user's profile and encoded user id through "HYRNUser". getUserInfo rejects
 * with "not_login" when logged out. When the cached passport or nickname is empty, it starts a
 * refresh and rejects with "get error", so JS has to ask again later. Otherwise it resolves with a
 * map of the profile fields. getHuyaUserId serialises the WUP user id struct and resolves it as a
 * Base64 string.
 */
package com.dallevex.fig.launch.rn.module;

import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.taf.jce.JceStruct;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.fig.userinfo.FigUserInfo;
import com.dallevex.fig.userinfo.IFigUserInfoComponent;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import org.jetbrains.annotations.NotNull;

/**
 * 提供读取用户信息功能
 */
public final class HYRNUser extends ReactContextBaseJavaModule {

    public HYRNUser(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "HYRNUser";
    }

    @ReactMethod
    public void getUserInfo(Promise promise) {
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            FigUserInfo userInfo = ServiceCenter.getService(IFigUserInfoComponent.class).getModule().getUserInfo();
            if (FP.empty(userInfo.getPassport()) || FP.empty(userInfo.getNickName())) {
                // The refresh runs without waiting; this call still rejects, and the refreshed
                // data is only seen by a later call.
                ServiceCenter.getService(IFigUserInfoComponent.class).getModule().fetchUserInfo(false);
                promise.reject("get error", "get error");
            } else {
                promise.resolve(getWritableMap(userInfo));
            }
        } else {
            promise.reject("not_login", "can not get user info when not login");
        }
    }

    @NotNull
    private WritableMap getWritableMap(FigUserInfo userInfo) {
        WritableMap map = Arguments.createMap();
        map.putString("passport", userInfo.getPassport());
        map.putString("nickName", userInfo.getNickName());
        map.putString("avatar", userInfo.getAvatar());
        map.putInt("gender", userInfo.getGender());
        // The cast to int keeps only the low 32 bits, so values above 2147483647 wrap; freezetime
        // is narrowed the same way.
        map.putInt("userexp", (int) userInfo.getUserexp());
        map.putInt("userlevel", userInfo.getUserlevel());
        map.putInt("birthday", userInfo.getBirthday());
        map.putString("sign", userInfo.getSign());
        map.putString("area", userInfo.getArea());
        map.putString("location", userInfo.getLocation());
        map.putInt("freezetime", (int) userInfo.getFreezetime());
        map.putInt("certified", userInfo.getCertified());
        map.putInt("bindphone", userInfo.getBindphone());
        return map;
    }

    @ReactMethod
    public void getHuyaUserId(Promise promise) {
        JceStruct userid = WupHelper.getUserId();
        KLog.info("HYRNUser", "getHuyaUserId " + userid);
        if (userid != null) {
            // The whole JCE struct is serialised, so JS receives all its fields as one Base64
            // string rather than just the numeric uid.
            promise.resolve(Base64.encodeToString(userid.toByteArray()));
        } else {
            // Rejects with an empty message; the reason is carried only in the code.
            promise.reject("userid is null", "");
        }
    }
}
