/*
 * Forwards ad exposure and click tracking to the shared Countly tracking instance, and configures
 * that instance. Each track method wraps the caller's CallBack in its own. When a callback is
 * given, results reach it; every result is logged, and failures also go to AdManager.reportError
 * when an AdConfig is given. initSdk reads configUrl when it is called, so configUrl must be set
 * before initSdk for a custom address to take effect.
 */
package com.dallevex.adbusiness.mma;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.mma.mobile.tracking.api.Countly;
import cn.com.mma.mobile.tracking.api.IAppInfoDelegate;
import cn.com.mma.mobile.tracking.api.ILoggerDelegate;
import cn.com.mma.mobile.tracking.viewability.origin.CallBack;

import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdManager;
import com.dallevex.adbusiness.util.AdLogUtil;

public class MMASdkManager {
    /**
     * 曝光上报
     * @param adUrl 曝光url地址
     * @param adView 曝光的view
     */
    public static void trackExpose(final String adUrl, View adView, final CallBack callBack, final AdConfig adConfig) {
        AdLogUtil.logInfo("MMASdkManager", "expose, adUrl: " + adUrl);

        // The wrapper forwards to the caller first, then reports and logs. A null callBack or
        // adConfig only skips its own step, so tracking still runs without either.
        CallBack mcb = new CallBack() {
            @Override
            public void onFailed(String s) {
                if (null != callBack) {
                    callBack.onFailed(s);
                }
                if (null != adConfig) {
                    // The "impressionUri-1" tag marks this report as an exposure failure;
                    // trackClick sends the same report tagged "clickUri-1".
                    AdManager.reportError(adConfig.getAdPlacementId(), adUrl, s, "impressionUri-1", adConfig.getRequestId());
                }
                AdLogUtil.logError("MMASdkManager", "expose onFailed, cause: " + s);
            }

            @Override
            public void onSuccess(String s) {
                if (null != callBack) {
                    callBack.onSuccess(s);
                }
                AdLogUtil.logInfo("MMASdkManager", "expose success, eventType: " + s);
            }
        };
        // The view is passed along with the URL, and outcomes come back only through mcb.
        Countly.sharedInstance().onExpose(adUrl, adView, 0, mcb);
    }

    /**
     * 点击上报
     * @param adUrl 点击url地址
     * @param adConfig 点击的广告
     */
    public static void trackClick(final String adUrl, final CallBack callBack, final AdConfig adConfig) {
        AdLogUtil.logInfo("MMASdkManager", "click, adUrl: " + adUrl);

        // This is the same wrapper as in trackExpose, but it has no view and tags failure reports
        // with "clickUri-1".
        CallBack mcb = new CallBack() {
            @Override
            public void onFailed(String s) {
                if (null != callBack) {
                    callBack.onFailed(s);
                }
                if (null != adConfig) {
                    AdManager.reportError(adConfig.getAdPlacementId(), adUrl, s, "clickUri-1", adConfig.getRequestId());
                }
                AdLogUtil.logError("MMASdkManager", "click onFailed, cause: " + s);
            }

            @Override
            public void onSuccess(String s) {
                if (null != callBack) {
                    callBack.onSuccess(s);
                }
                AdLogUtil.logInfo("MMASdkManager", "click success, eventType: " + s);
            }
        };
        Countly.sharedInstance().onClick(adUrl, mcb);
    }

    /**
     * Optional override for the config address. A null or empty value falls back to the built-in
     * default in getConfigUrl.
     */
    public static String configUrl;

    /**
     * getConfigUrl is evaluated for the log line and again for init, each time reading the current
     * configUrl.
     */
    public static void initSdk(Context context) {
        AdLogUtil.logInfo("MMASdkManager", "MMASdkManager, CONFIG_URL: " + getConfigUrl());
        Countly.sharedInstance().init(context, getConfigUrl());
    }

    /**
     * TextUtils.isEmpty treats both null and "" as unset, so either case returns the built-in
     * remote XML address.
     */
    public static String getConfigUrl() {
        if(TextUtils.isEmpty(configUrl)) {
            return "https://business.msstatic.com/dsp/public/sdkconfig.xml";
        }else {
            return configUrl;
        }
    }

    public static void setAppInfoDelegate(IAppInfoDelegate delegate) {
        Countly.sharedInstance().setAppInfoDelegate(delegate);
    }

    public static void setLoggerDelegate(ILoggerDelegate delegate) {
        Countly.sharedInstance().setLoggerDelegate(delegate);
    }
}
