/*
 * Null-tolerant wrappers for replying to a JavaScript callback: success invokes it with the
 * payload, and failure invokes it with code -1 and the payload.
 */
package com.dallevex.fig.web.utils;

import com.dallevex.hybrid.webview.jssdk.JsCallback;

public class JsCallbackUtils {

    public static void callSuccess(JsCallback callback, Object object) {
        if (callback != null) {
            callback.invoke(object);
        }
    }

    public static void callFailure(JsCallback callback, Object object) {
        if (callback != null) {
            callback.invokeWithCode(-1, object);
        }
    }
}
