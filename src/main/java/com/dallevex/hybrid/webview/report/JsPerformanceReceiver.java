/*
 * Receives page timing data from JavaScript through its onReceived bridge method. It parses the
 * JSON text into a Performance object and passes it, with the url, to the web view it was built
 * for.
 */
package com.dallevex.hybrid.webview.report;

import android.webkit.JavascriptInterface;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.hybrid.webview.utils.WebJsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;

/**
 * H5性能统计数据接收类
 */
public class JsPerformanceReceiver {

    private WeakReference<IHYWebView> webViewRef;

    public JsPerformanceReceiver(IHYWebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    @JavascriptInterface
    public void onReceived(String url, String performance) {
        WebLog.info("JsPerformanceReceiver", "url = %s, onReceived, performance = %s", url, performance);
        if (FP.empty(performance)) {
            return;
        }

        // The web view is held weakly, so once it is collected the incoming data is dropped
        // instead of keeping the view alive.
        if (webViewRef == null || webViewRef.get() == null) {
            return;
        }

        webViewRef.get().onReceivedPerformanceData(url, WebJsonUtils.fromJson(performance, Performance.class));
    }
}
