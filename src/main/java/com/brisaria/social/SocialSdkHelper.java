/*
 * Builds per-platform social strategies by loading ISocialStrategy classes by name through
 * reflection, so a platform whose class is absent yields null instead of failing. configure stores
 * app keys in PlatformConfig and then runs init, which initializes the Douyin, QQ, Weibo and
 * WeChat strategies in that order and records the overall outcome in sInit. ensureInitialized
 * reruns init while sInit is false, and login code fetches strategies through getStrategy.
 */
package com.brisaria.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dallevex.mtp.api.MTPApi;
import com.brisaria.social.base.ISocialStrategy;
import com.dallevex.mtp.social.base.PlatformConfig;
import com.dallevex.mtp.social.base.SocialTool;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.brisaria.social.login.SocialInfo;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class SocialSdkHelper {

    /**
     * False until init runs; afterwards true unless some strategy failed both init attempts or
     * init threw.
     */
    public static boolean sInit = false;

    /** Created by the WeChat strategy's init. */
    public static IWXAPI wxApi;

    /** Created by the QQ strategy's init. */
    public static Tencent tencent;

    /**
     * 创建对应平台的实例
     */
    public static ISocialStrategy getStrategy(SocialInfo.PlaformType platformType) {
        // Each call builds a new instance, so init and a later login work on separate objects;
        // TYPE_YY has no case and returns null.
        if (platformType == null) {
            return null;
        }
        switch (platformType) {
            case TYPE_QQ:
                return createStrategy("com.brisaria.social.base.QQSocialStrategy");
            case TYPE_WE_CHAT:
                return createStrategy("com.brisaria.social.base.WXSocialStrategy");
            case TYPE_WEI_BO:
                return createStrategy("com.brisaria.social.base.WeiboSocialStrategy");
            case TYPE_DOUYIN:
                return createStrategy("com.brisaria.social.base.DouYinSocialStrategy");
        }
        return null;
    }

    /**
     * Any failure, such as a missing class, no public no-arg constructor, a throwing constructor
     * or a class that is not an ISocialStrategy, is logged and becomes null rather than an
     * exception.
     */
    public static ISocialStrategy createStrategy(String clsName) {
        try {
            MTPApi.LOGGER.info("SocialSDK", "getSocialStrategyInstance:"+clsName);
            Class cls = Class.forName(clsName);
            if (cls != null) {
                ISocialStrategy s = (ISocialStrategy) cls.getConstructor().newInstance();
                if (s != null) {
                    return s;
                }
            }

        } catch (Exception e) {
            MTPApi.LOGGER.error("SocialSDK", e);
        }

        return null;
    }

    public static boolean handleWxIntent(Intent intent, IWXAPIEventHandler handler) {
        // The intent and handler are passed on only when wxApi is non-null.
        if (wxApi != null) {
            return wxApi.handleIntent(intent, handler);
        }
        return true;
    }

    /**
     * Keys are assigned before init, so any strategy reading PlatformConfig during init sees them;
     * calling configure again overwrites them and reinitializes every strategy.
     */
    public static void configure(Context context, String qqAppId, String qqAppKey, String wxAppId, String wxSecret, String sinaAppId, String sinaSecret, String sinaUrl, String douyinClientKey) {
        PlatformConfig.qqAppId = qqAppId;
        PlatformConfig.qqAppKey = qqAppKey;
        PlatformConfig.wxAppId = wxAppId;
        PlatformConfig.wxSecret = wxSecret;
        PlatformConfig.sinaAppId = sinaAppId;
        PlatformConfig.sinaSecret =sinaSecret;
        PlatformConfig.sinaUrl =sinaUrl;

        PlatformConfig.douyinClientKey =douyinClientKey;
        init(context);
    }

    public static void init(Context context) {
        try{
            // Set first and cleared by any platform that fails, so one failure makes the whole
            // result false while the later platforms still get initialized.
            sInit = true;
            ISocialStrategy douyinStrategy = getStrategy(SocialInfo.PlaformType.TYPE_DOUYIN);
            // A null strategy, meaning its class is absent, is skipped and does not count as a
            // failure; each init gets one retry and only a second false is logged.
            if(douyinStrategy!=null){
                if(!douyinStrategy.init(context)){
                    if(!douyinStrategy.init(context)){
                        MTPApi.LOGGER.error("SocialSDK", "douyin init error:");
                        sInit = false;
                    }
                }
            }

            ISocialStrategy qqStrategy =getStrategy(SocialInfo.PlaformType.TYPE_QQ);
            if(qqStrategy!=null){
                if(!qqStrategy.init(context)) {
                    //再初始化一次
                    if(!qqStrategy.init(context)){
                        MTPApi.LOGGER.error("SocialSDK", "qq init error:");
                        sInit = false;
                    }
                }
            }

            ISocialStrategy weiboStrategy = getStrategy(SocialInfo.PlaformType.TYPE_WEI_BO);
            if(weiboStrategy!=null){
                if(!weiboStrategy.init(context)){
                    //再初始化一次
                    if(!weiboStrategy.init(context)){
                        MTPApi.LOGGER.error("SocialSDK", "weibo init error:");
                        sInit = false;
                    }
                }
            }

            ISocialStrategy wxStrategy = getStrategy(SocialInfo.PlaformType.TYPE_WE_CHAT);
            if(wxStrategy!=null){
                if(!wxStrategy.init(context)){
                    //再初始化一次
                    if(!wxStrategy.init(context)){
                        MTPApi.LOGGER.error("SocialSDK", "weixin init error:");
                        sInit = false;
                    }
                }
            }
        }catch (Throwable e){
            // Errors as well as exceptions from any strategy land here, leaving sInit false
            // instead of propagating.
            MTPApi.LOGGER.error("SocialSDK", "init error:"+e.getMessage());
            sInit = false;
        }
    }

    /**
     * Returns the stored result once init has succeeded; after a failure every call runs the full
     * init again.
     */
    public static boolean ensureInitialized(Context context){
        if(!sInit){
            init(context);
        }
        return sInit;
    }

    public static boolean isWeChatInstalled(Activity activity){
        // Detection is by installed package name only.
        return SocialTool.packageIsExist(activity, "com.tencent.mm");
    }
    public static boolean isWeiboInstalled(Activity activity){
        return SocialTool.packageIsExist(activity, "com.sina.weibo");
    }

    public static boolean isLandscape(Activity activity){
        // Reads the current resource configuration, so the answer reflects the orientation at the
        // moment of the call.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
