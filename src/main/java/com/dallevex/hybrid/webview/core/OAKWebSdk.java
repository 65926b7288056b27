/*
 * Keeps the SDK's settings in static fields, so there is one set per process. Every handler starts
 * as a built-in default that only logs or fails, and initialize overwrites each one with a
 * config's value only when that value is non-null. setup also files the config under its business
 * type, and the getters that take a business type look there first and fall back to the global
 * value. initX5 starts QbSdk's X5 environment and, on older Android, the cookie sync manager; it
 * is separate from the config path and can be called on its own.
 */
package com.dallevex.hybrid.webview.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.activity.HYWebActivity;
import com.dallevex.hybrid.webview.alert.IWebAlertBuilder;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.interceptor.JsSdkInterceptor;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * OAkWeb sdk全局信息
 */

public class OAKWebSdk {

    private static IWebModuleRegistry moduleRegistry;

    private static IWebAlertBuilder alertBuilder;

    /**
     * Default exception handler, which writes the stack trace through WebLog under the tag
     * oak-web-sdk.
     */
    private static final IExceptionHandler defaultExceptionHandler =
            e -> logError(e);

    private static final IWebStateViewCreator defaultStateViewCreator =
            new IWebStateViewCreator() {
                @Override
                public void createLoadingView(ViewGroup container) {
                    logNotImplemented("createLoadingView");
                }

                @Override
                public void createErrorView(ViewGroup container) {
                    logNotImplemented("createErrorView");
                }
            };

    private static final ISDKEventHandler defaultSdkEventHandler
            = new ISDKEventHandler() {
        @Override
        public void report(WebReportLoadTimeEntry entry) {
            logNotImplemented("web statistics report");
        }
    };

    private static final IWebDownloadHandler defaultDownloadHandler
            = new IWebDownloadHandler() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            logNotImplemented(
                    String.format("onDownloadStart, url = %s, userAgent = %s, contentDisposition = %s, mimeType = %s, contentLength = %s",
                            url, userAgent, contentDisposition, mimeType, contentLength));
        }
    };

    /**
     * The default JCE handler never sends anything: it answers each request with a JceError of
     * code -1 and message "noImplemented", and does nothing when callback is null.
     */
    private static final IJceRequestHandler defaultJceRequestHandler
            = new IJceRequestHandler() {
        @Override
        public void handleRequest(Map<String,Object> reqMap, int timeoutMs, JceCallback callback) {
            if ( callback != null ) {
                callback.onError(new JceError(-1,"noImplemented",new RuntimeException()));
            }
        }
    };

    /**
     * Filled only by addInterceptors, and empty until then.
     */
    private static final List<IWebInterceptor> interceptors = new ArrayList<>();

    private static IExceptionHandler exceptionHandler = defaultExceptionHandler;

    private static IWebStateViewCreator stateViewCreator =
            defaultStateViewCreator;

    private static ISDKEventHandler sdkEventHandler =
            defaultSdkEventHandler;

    private static Class<? extends HYWebView> webViewClass = HYWebView.class;

    private static Class<? extends HYWebFragment> fragmentClass = HYWebFragment.class;

    private static Class<? extends android.app.Activity> activityClass = HYWebActivity.class;

    private static IWebDownloadHandler downloadHandler = defaultDownloadHandler;

    private static IJceRequestHandler jceRequestHandler = defaultJceRequestHandler;

    /**
     * Configs set up by business type; the getters that take a business type prefer its values.
     */
    private static final Map<String, OAKWebConfig> configs = new HashMap<>();

    /**
     * Stays null until a setup call carries a non-empty defaultBusiType.
     */
    private static String defaultBusiType;

    private static void logError(Throwable t) {
        WebLog.error("oak-web-sdk", "error = %s", Log.getStackTraceString(t));
    }

    private static void logNotImplemented(String name) {
        Log.d("OAKWebSdk", String.format(Locale.US, "%s notImplemented", name));
    }

    private OAKWebSdk() {
    }

    /**
     * Applies each non-null value of config to the global fields, while null values keep what an
     * earlier call or the default left, so repeated calls merge rather than reset.
     */
    public static void initialize(Context context, OAKWebConfig config) {
        if (config == null) {
            return;
        }

        if (config.moduleRegistry != null) {
            moduleRegistry = config.moduleRegistry;
        }

        if (config.alertBuilder != null) {
            alertBuilder = config.alertBuilder;
        }

        if (config.exceptionHandler != null) {
            exceptionHandler = config.exceptionHandler;
        }

        if (config.stateViewCreator != null) {
            stateViewCreator = config.stateViewCreator;
        }

        if (config.sdkEventHandler != null) {
            sdkEventHandler = config.sdkEventHandler;
        }

        if (config.downloadHandler != null) {
            downloadHandler = config.downloadHandler;
        }

        if (config.jceRequestHandler != null) {
            jceRequestHandler = config.jceRequestHandler;
        }

        if ( config.fragmentClass != null ) {
            fragmentClass = config.fragmentClass;
        }

        if ( config.webViewClass != null ) {
            webViewClass = config.webViewClass;
        }

        if ( config.activityClass != null ) {
            activityClass = config.activityClass;
        }

        // Only a non-empty list replaces the current interceptors, so a config without
        // interceptors leaves the earlier list in place.
        if (!FP.empty(config.interceptors)) {
            addInterceptors(config.interceptors);
        }

        // The log handler is kept by WebLog rather than by this class.
        if ( config.logHandler != null ) {
            WebLog.setLogHandler(config.logHandler);
        }
    }

    /**
     * Registers config under its business type, makes it the default type when it names one, and
     * applies its values as in initialize.
     */
    public static void setup(Context context, OAKWebConfig config) {
        if (config == null) {
            return;
        }
        // Registration comes before initialize, so the config is stored by type while its values
        // also become the global ones; a second setup with the same type replaces the first.
        if (!FP.empty(config.busiType)) {
            configs.put(config.busiType, config);
        }
        if (!FP.empty(config.defaultBusiType)) {
            defaultBusiType = config.defaultBusiType;
        }
        initialize(context, config);
    }

    public static void initialize(Context context, QbSdk.PreInitCallback callback) {
        initX5(context, callback);
    }

    public static String getDefaultBusiType() {
        return defaultBusiType;
    }

    private static OAKWebConfig getConfig(String busiType) {
        // A null type returns no config instead of looking up the null key.
        return busiType == null ? null : configs.get(busiType);
    }

    /**
     * Unlike the other typed getters this has no global fallback, so it returns null unless a
     * config with a handler was set up under busiType.
     */
    public static IOpenFileHandler getOpenFileHandler(String busiType) {
        OAKWebConfig config = getConfig(busiType);
        return config != null ? config.openFileHandler : null;
    }

    public static IWebStateViewCreator getStateViewCreator(String busiType) {
        OAKWebConfig config = getConfig(busiType);
        // The type-specific value wins, and a missing config or null value falls back to the
        // global one, so getStateViewCreator(null) returns the same as getStateViewCreator().
        return config != null && config.stateViewCreator != null ? config.stateViewCreator : stateViewCreator;
    }

    public static Class<? extends HYWebView> getWebViewClass(String busiType) {
        OAKWebConfig config = getConfig(busiType);
        return config != null && config.webViewClass != null ? config.webViewClass : webViewClass;
    }

    public static IWebDownloadHandler getDownloadHandler(String busiType) {
        OAKWebConfig config = getConfig(busiType);
        return config != null && config.downloadHandler != null ? config.downloadHandler : downloadHandler;
    }

    public static void initX5(Context context, QbSdk.PreInitCallback callback) {
        QbSdk.initX5Environment(context, callback);
        // Cookie sync setup runs after the X5 environment call.
        syncCookieManager(context);
    }

    /**
     * Android 5.0以下需要初始化CookieSyncManager
     */
    private static void syncCookieManager(Context context) {
        // CookieSyncManager is created only below API 21 (LOLLIPOP).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
    }

    /**
     * Rebuilds the list rather than appending: it is cleared, a new JsSdkInterceptor goes first,
     * then the given ones in order. For [A, B] the result is [JsSdkInterceptor, A, B], and a later
     * call with [C] yields [JsSdkInterceptor, C].
     */
    private static void addInterceptors(List<IWebInterceptor> interceptors) {
        if (interceptors != null && interceptors.size() > 0) {
            OAKWebSdk.interceptors.clear();
            OAKWebSdk.interceptors.add(new JsSdkInterceptor());
            OAKWebSdk.interceptors.addAll(interceptors);
        }
    }

    /**
     * Returns the live internal list rather than a copy, so later initialize calls change what the
     * caller holds.
     */
    public static List<IWebInterceptor> getInterceptors() {
        return interceptors;
    }

    public static IWebModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    public static IWebAlertBuilder getAlertBuilder() {
        return alertBuilder;
    }

    public static IWebStateViewCreator getStateViewCreator() {
        return stateViewCreator;
    }

    public static ISDKEventHandler getSdkEventHandler() {
        return sdkEventHandler;
    }

    public static Class<? extends HYWebFragment> getFragmentClass() {
        return fragmentClass;
    }

    public static Class<? extends HYWebView> getWebViewClass() {
        return webViewClass;
    }

    public static IWebDownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

    public static IJceRequestHandler getJceRequestHandler() {
        return jceRequestHandler;
    }

    public static Class<? extends android.app.Activity> getActivityClass() {
        return activityClass;
    }
}
