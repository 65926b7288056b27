/*
 * Starts a social login on the chosen platform and routes its later callbacks back to the strategy
 * that started it. login makes sure the SDK is initialized, fetches a fresh strategy from
 * SocialSdkHelper, calls its login and keeps it in the static login_strategy.
 * onLoginActivityResult or, for WeChat, onWxResp later hand the platform's answer to that strategy
 * and clear the field. Problems that stop a login before it starts are reported through the
 * listener's onLoginError.
 */
package com.brisaria.social.login;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.social.base.SocialTool;
import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.base.ISocialStrategy;
import com.brisaria.social.base.WXSocialStrategy;
import com.brisaria.social.login.listener.OnLoginListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class HYLoginHelper {

    /**
     * Holds at most one pending login; starting another before the first result arrives replaces
     * it, so results go to whichever strategy was stored last.
     */
    public static ISocialStrategy login_strategy;

    public static void login(Activity activity, SocialInfo.PlaformType plaformType, OnLoginListener listener) {
        // With no listener there is nowhere to report, so nothing is done, not even
        // initialization.
        if (listener == null) {
            return;
        }
        if(!SocialSdkHelper.ensureInitialized(activity)){
            listener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "init fail");
            return;
        }
        // A null plaformType makes this switch throw NullPointerException, so callers must pass a
        // platform.
        switch (plaformType) {
            case TYPE_YY:
                listener.onLoginError(OnLoginListener.LoginErrorType.INVALID_PARAMETER, "YY登陆已下线");
                break;
            case TYPE_QQ:
                ISocialStrategy qqStrategy = SocialSdkHelper.getStrategy(SocialInfo.PlaformType.TYPE_QQ);
                // A null strategy means its class is absent, reported as INVALID_PARAMETER rather
                // than NOT_INSTALL.
                if (qqStrategy != null) {
                    qqStrategy.login(activity, listener);
                    login_strategy = qqStrategy;
                } else {
                    listener.onLoginError(OnLoginListener.LoginErrorType.INVALID_PARAMETER, "qq sdk not include");
                }
                break;
            // WeChat and Douyin check for their app package first and report NOT_INSTALL when it
            // is missing; QQ and Weibo go straight to their strategy.
            case TYPE_WE_CHAT:
                boolean install = SocialTool.packageIsExist(activity, "com.tencent.mm");
                if (install) {
                    ISocialStrategy wxStrategy = SocialSdkHelper.getStrategy(SocialInfo.PlaformType.TYPE_WE_CHAT);
                    if (wxStrategy != null) {
                        wxStrategy.login(activity, listener);
                        login_strategy = wxStrategy;
                    } else {
                        listener.onLoginError(OnLoginListener.LoginErrorType.INVALID_PARAMETER, "wechat sdk not include");
                    }
                } else {
                    listener.onLoginError(OnLoginListener.LoginErrorType.NOT_INSTALL, "wechat not install");
                }
                break;
            case TYPE_WEI_BO:
                ISocialStrategy weiboStrategy = SocialSdkHelper.getStrategy(SocialInfo.PlaformType.TYPE_WEI_BO);
                if (weiboStrategy != null) {
                    weiboStrategy.login(activity, listener);
                    login_strategy = weiboStrategy;
                } else {
                    listener.onLoginError(OnLoginListener.LoginErrorType.INVALID_PARAMETER, "weibo sdk not include");
                }
                break;
            case TYPE_DOUYIN:
                boolean install_douyin = SocialTool.packageIsExist(activity, "com.ss.android.ugc.aweme");
                if (install_douyin) {
                    ISocialStrategy douyinStrategy = SocialSdkHelper.getStrategy(SocialInfo.PlaformType.TYPE_DOUYIN);
                    if (douyinStrategy != null) {
                        douyinStrategy.login(activity, listener);
                        login_strategy = douyinStrategy;
                    } else {
                        listener.onLoginError(OnLoginListener.LoginErrorType.INVALID_PARAMETER, "Douyin sdk not include");
                    }
                } else {
                    listener.onLoginError(OnLoginListener.LoginErrorType.NOT_INSTALL, "Douyin not install");
                }
                break;
            default:
                SocialTool.debugLog("not support logout");
                break;
        }
    }

    /**
     * Forwards the result of an activity launched during login; the stored strategy is cleared
     * after delivery so a second result is not handed to it, and a Throwable from it is logged
     * rather than propagated.
     */
    public static void onLoginActivityResult(int requestCode, int resultCode, Intent data) {
        MTPApi.LOGGER.error("SocialSDK","onLoginActivityResult");
        try{
            if(login_strategy!=null){
                login_strategy.onActivityResult(requestCode, resultCode,data);
                login_strategy = null;
            }else{
                SocialTool.debugLog("onActivityResult login strategy is null");
            }
        }catch (Throwable e){
            MTPApi.LOGGER.error("SocialSDK","onLoginActivityResult error:"+e.getMessage());
        }
    }


    public static void onWxResp(BaseResp resp){
        // Acts only when the pending login is WeChat, otherwise the response is dropped; it goes
        // to WXSocialStrategy's static handleResponse, not to the stored instance.
        if(login_strategy instanceof WXSocialStrategy){
            WXSocialStrategy.handleResponse(resp);
            login_strategy = null;
        }
    }
}
