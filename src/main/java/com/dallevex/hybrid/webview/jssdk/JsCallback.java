/*
 * Result callback with two forms: with an explicit code, or without one.
 */
package com.dallevex.hybrid.webview.jssdk;

public interface JsCallback {

    void invokeWithCode(int code, Object params);

    void invoke(Object params);
}
