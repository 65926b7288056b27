/*
 * Delivers a result to the page by building a javascript: URL that calls unifiedResultToWeb(name,
 * data) and evaluating it on the main thread, as WebView requires.
 */
package com.dallevex.fig.web.js;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.IHYWebView;

public class AuthInvokeJsHandlerForHYWeb {

    /**
     * 回掉Js
     *
     * @param functionName 回掉的方法的name
     * @param jsonData 数据
     */
    public static void invokeJsCallback(final IHYWebView webView, final String functionName, final String jsonData) {
        KLog.info("AuthInvokeJsHandler", functionName);
        // The name is wrapped in single quotes while jsonData is inserted as a raw expression; for
        // example ("getComnParam", "{\"a\":1}") gives
        // javascript:unifiedResultToWeb('getComnParam',{"a":1}).
        final String runScript = String.format("javascript:unifiedResultToWeb('%s',%s)", functionName, jsonData);
        if (webView != null) {
            // Posted to the main thread because callers such as the JS bridge run on another
            // thread; a null webView means nothing is posted.
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.evaluateJavascript(runScript);
                    }
                }
            });
        }
    }
}
