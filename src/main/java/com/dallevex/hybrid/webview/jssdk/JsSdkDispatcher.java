/*
 * Bridge object exposed to page JavaScript. One method takes a JSON message, parses it and routes
 * it by __msg_type to the web view's module manager; the other returns the JSON description of the
 * available modules. "call" goes to invoke, "on" and "off" go to subscribe and unsubscribe, and
 * any other type is dropped. The web view is held weakly, so messages that arrive after it is
 * collected do nothing.
 */
package com.dallevex.hybrid.webview.jssdk;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.utils.WebJsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.lang.ref.WeakReference;

/**
 * JsSdk 协议分发器
 */
public class JsSdkDispatcher {

    /**
     * 持有 HYWebView 的弱引用
     */
    private WeakReference<IHYWebView> viewRef;

    public JsSdkDispatcher(IHYWebView webView) {
        viewRef = new WeakReference<>(webView);
    }

    /**
     * JS 调用 Native 方法的入口
     *
     * @param params JSON 格式的消息，解析为 {@link JsParamsModel}
     */
    @JavascriptInterface
    public void postMessage(final String params) {
        WebLog.info("JsSdkDispatcher", "postMessage, params = %s", params);
        // Null or empty input is ignored before any parsing.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        JsParamsModel model = WebJsonUtils.fromJson(params, JsParamsModel.class);
        dispatch(model);
    }

    @JavascriptInterface
    public String getModuleInfo() {
        WebLog.info("JsSdkDispatcher", "[getModuleInfo]");
        return JsSdkModuleInfoHolder.getModuleInfoJson();
    }

    private void dispatch(JsParamsModel model) {
        // A null model, or one without __msg_type, stops here.
        if (model == null || model.__msg_type == null) {
            return;
        }
        if (viewRef != null && viewRef.get() != null) {
            IHYWebView webView = viewRef.get();
            switch (model.__msg_type) {
                case "call":
                    callModule(webView, model);
                    break;
                case "on":
                // Both subscription types share one handler, which tells them apart by the same
                // field.
                case "off":
                    eventModule(webView, model);
                    break;
                default:
                    // Do nothing
            }
        }
    }

    /**
     * 模块方法调用协议：__msg_type = call 时，表示调用模块方法的协议
     */
    private void callModule(IHYWebView webView, JsParamsModel model) {
        JsSdkModuleManager moduleManager = webView.getJsSdkModuleManager();
        if (moduleManager != null) {
            // The callback id travels with the call so the manager can later address the page's
            // callback.
            moduleManager.invoke(model.module, model.func, model.params, model.__callback_id);
        }
    }

    /**
     * 模块事件变化通知；__msg_type = on | off 时，表示操作模块订阅的事件协议；
     */
    private void eventModule(IHYWebView webView, JsParamsModel model) {
        JsSdkModuleManager moduleManager = webView.getJsSdkModuleManager();
        if (moduleManager != null) {
            if ("on".equals(model.__msg_type)) {
                moduleManager.subscribe(model.module, model.__event_id, model.params);
            } else {
                moduleManager.unsubscribe(model.module, model.__event_id);
            }
        }
    }
}
