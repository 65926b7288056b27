/*
 * Module exposed as HYNavigationBar that lets the page set the navigation bar translucent, acting
 * only when the web view's context resolves to an HYWebActivity.
 */
package com.dallevex.hybrid.webview.modules;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.activity.HYWebActivity;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.CommonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.Map;

public class HYWebNavigationBar extends BaseJsModule {

    private static final String TAG = "HYWebNavigationBar";

    @Override
    public String getName() {
        return "HYNavigationBar";
    }

    @JsApi(async = true)
    public void setNavigationBarTranslucent(Object params) {
        IHYWebView webView = getWebView();
        if (params instanceof Map && webView != null
                && CommonUtils.getActivity(webView.getContext()) instanceof HYWebActivity) {
            // Defaults to false, so a missing or non-boolean translucent value, such as the string
            // "true", turns translucency off.
            boolean isTranslucent = false;
            try {
                Object value = ((Map) params).get("translucent");
                if (value instanceof Boolean) {
                    isTranslucent = (boolean) value;
                }
            }catch (Exception e) {
                WebLog.logException(TAG, e);
            }
            ((HYWebActivity)CommonUtils.getActivity(webView.getContext())).setNavigationBarTranslucent(isTranslucent);
        }
    }

}
