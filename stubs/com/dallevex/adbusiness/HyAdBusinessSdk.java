/*
 * Every method is static, and the class holds no state of its own beyond the fixed version string;
 * boolean flags reach HyAdManagerInner as 1 for true and 0 for false, and exposureTreasure reports
 * its exposure with a null view.
 */
package com.dallevex.adbusiness;

import android.app.Application;
import android.view.View;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;

import java.util.Map;

/**
 * Plain stand-in for the ad business SDK's entry point (ad services are not rebuilt). Each call
 * goes to the app's own ad module code (HyAdManagerInner and its toolbox), which tracks and
 * reports the ads it is given; the SDK's own RTB play report is not rebuilt and does nothing.
 */
public class HyAdBusinessSdk {

    private static final String SDK_VERSION = "1.0.0";

    public static void init(Application application, IHyAdDelegate delegate, String appName) {
        HyAdManagerInner.init(application, delegate, appName);
    }

    public static void setLogDelegate(IHyAdLogDelegate logDelegate) {
        HyAdManagerInner.setLogDelegate(logDelegate);
    }

    public static void setTestEnv(boolean testEnv) {
        HyAdManagerInner.testMode = testEnv;
    }

    public static void setMaxContentLength(int maxLengthInKB) {
        HyAdManagerInner.setMaxLength(maxLengthInKB);
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void exposure(String adConfig, View adView, Map<String, String> extInfo) {
        HyAdManagerInner.postExposure(adConfig, adView, extInfo);
    }

    public static void exposureTreasure(String adConfig, Map<String, String> extInfo) {
        HyAdManagerInner.postExposure(adConfig, null, extInfo);
    }

    public static void close(String adConfig, Map<String, String> extInfo) {
        HyAdManagerInner.skipAd(adConfig, extInfo);
    }

    public static void click(String adConfig, HyAdParams params, IHyAdCallBack callBack, Object adInfo,
                             Map<String, String> extInfo) {
        HyAdManagerInner.requestAd(adConfig, params, callBack, adInfo, extInfo);
    }

    public static void reportVideoPlayState(String adConfig, HyAdVideoParam videoParam, AdVideoStateEnum state,
                                            Map<String, String> extInfo) {
        HyAdManagerInner.updateVideoState(adConfig, videoParam, state, extInfo);
    }

    public static void reportRtbVideoPlay(String adConfig) {
    }

    public static void downloadStart(String adConfig, boolean isClickDownload, Map<String, String> extInfo) {
        HyAdManagerInner.startDownload(adConfig, isClickDownload ? 1 : 0, extInfo);
    }

    public static void downloadFinish(String adConfig, boolean isSucceed, Map<String, String> extInfo) {
        HyAdManagerInner.downloadAd(adConfig, isSucceed ? 1 : 0, extInfo);
    }

    public static void installFinish(String adConfig, boolean isClickThrough, Map<String, String> extInfo) {
        HyAdManagerInner.resumeDownload(adConfig, isClickThrough ? 1 : 0, extInfo);
    }
}
