/*
 * Receives a native result and its code, plus the wrap naming the page callback.
 */
package com.dallevex.hybrid.webview.jssdk;

/**
 * js 执行结果回调
 */
public interface JsCallbackHandler {

    void handleCallback(JsCallbackWrap callbackWrap, int code, Object result);
}
