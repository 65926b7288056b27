/*
 * Module named ExceptionReporter that takes page error reports through onerror. Each report is
 * logged as an error, and when the web view is present, debuggable and has the red box enabled,
 * the errorInfo string from a map payload is shown in a red box.
 */
package com.dallevex.hybrid.webview.modules;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.RedBoxUtils;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.Map;

public class ExceptionReporter extends BaseJsModule {

    private static final String TAG = "ExceptionReporter";

    @Override
    public String getName() {
        return "ExceptionReporter";
    }

    @JsApi(async = true)
    public void onerror(Object data) {
        WebLog.error(TAG, "onerror: %s", data);
        IHYWebView webView = getWebView();
        if (webView != null && webView.isDebuggable() && webView.redboxEnabled()) {
            if (data instanceof Map) {
                try {
                    // A non-string errorInfo throws ClassCastException, which is caught and
                    // logged, so no red box shows.
                    String errorInfo = (String) ((Map) data).get("errorInfo");
                    RedBoxUtils.showRedBox(webView.getContext(), 0, "", errorInfo);
                }catch (Exception e) {
                    WebLog.logException(TAG, e);
                }
            }
        }
    }

}
