/*
 * Bridges JavaScript calls from a web page into native handlers. The page calls invoke with a
 * function name and a JSON parameter string. The string is parsed, and the call is dispatched only
 * while the held web view is still reachable. Only "getComnParam" is handled, and it is passed to
 * AuthGetCommonParamHandlerForHYWeb.sendCommonParams. Any other name shows a short "feature not
 * supported yet" toast.
 */
package com.dallevex.fig.web.js;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.duowan.ark.NoProguard;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.hybrid.webview.IHYWebView;

import java.lang.ref.WeakReference;

public final class AndroidJsInterfaceV2ForHYWeb implements NoProguard {

    public static final String TAG = "AndroidJsInterfaceV2";
    /**
     * Weak, so the bridge does not keep the web view reachable; once it is collected, invoke
     * parses and logs but dispatches nothing.
     */
    public WeakReference<IHYWebView> mWebRef;

    public AndroidJsInterfaceV2ForHYWeb(IHYWebView webView) {
        mWebRef = new WeakReference<>(webView);
    }

    @JavascriptInterface
    public void invoke(String module, String functionName, String params, String callback) {
        KLog.info(TAG, functionName + ":" + params);
        JSONObject paramsJson = null;
        // Null or empty params leave paramsJson null, and that null is what the handler receives.
        if (!TextUtils.isEmpty(params)) {
            paramsJson = JSON.parseObject(params);
        }

        KLog.info(TAG, "AndroidJsInterfaceV2, functionName = %s", functionName);

        if (mWebRef != null && mWebRef.get() != null) {
            IHYWebView webView = mWebRef.get();
            // functionName must be non-null, because a switch on a null String throws
            // NullPointerException.
            switch (functionName) {
                case "getComnParam":
                    AuthGetCommonParamHandlerForHYWeb.sendCommonParams(webView, paramsJson);
                    break;
                default:
                    ToastUtil.showShortToast("暂不支持该功能");
                    break;
            }
        }
    }
}
