/*
 * Pairs a page callback id with whether the result is wrapped together with its code before
 * delivery.
 */
package com.dallevex.hybrid.webview.jssdk;

public class JsCallbackWrap {

    public boolean wrapResult;
    public String callbackId;

    public JsCallbackWrap(String callbackId, boolean wrapResult) {
        this.wrapResult = wrapResult;
        this.callbackId = callbackId;
    }
}
