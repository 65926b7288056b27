/*
 * Abstracts a web view for the hybrid container: URL loading and history, JavaScript evaluation,
 * pause, resume and destroy hooks, user agent and background settings, JS SDK module and client
 * access, title and performance callbacks, and debug, redbox and alert switches.
 */
package com.dallevex.hybrid.webview;

import android.content.Context;

import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.hybrid.webview.jssdk.JsSdkModuleManager;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.Map;

public interface IHYWebView {
    void loadUrl(String url);
    void stopLoading();
    void refresh();
    void doUpdateVisitedHistory(String url, boolean isReload);
    /**
     * Same signatures as View.post and View.postDelayed, with a boolean result in that style.
     */
    boolean post(Runnable action);
    boolean postDelayed(Runnable action, long delayMillis);
    void clearHistory();
    void clearView();
    void evaluateJavascript(String jsCode);
    /**
     * ValueCallback here is the Tencent smtt SDK type, not the android.webkit one.
     */
    void evaluateJavascript(String jsCode, ValueCallback<String> valueCallback);

    void destroy();

    void onResume();
    void onPause();

    void setHYBackgroundColor(int color);

    String getUserAgentString();
    void setUserAgentString(String ua);

    Map<String, Object> getExtraData();

    HYWebViewClient getWebViewClient();
    JsSdkModuleManager getJsSdkModuleManager();

    /**
     * Takes an int layer type, the same form as View.setLayerType.
     */
    void setLayerType(int layerType);

    void onReceivedTitle(String title);

    String getBusiType();

    void addJavascriptInterface(int targetApi);

    void onReceivedPerformanceData(String url, Performance performance);

    boolean isDebuggable();

    boolean redboxEnabled();

    Context getContext();

    boolean shouldDispatchMessage(JsParamsModel jsParamsModel);

    long getRemoteId();

    void setRemoteId(long remoteId);

    void setHYLoadListener(IWebViewLoadListenerAIDL listener);

    boolean isJsAlertEnabled(String url);

    String getOriginalUrl();
}
