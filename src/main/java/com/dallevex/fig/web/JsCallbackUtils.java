/*
 * Passes data to a JavaScript callback, doing nothing when the callback is null.
 */
package com.dallevex.fig.web;

import com.dallevex.hybrid.webview.jssdk.JsCallback;

public class JsCallbackUtils {

    public static void invokeCallback(JsCallback callback, Object data){
        if(callback != null){
            callback.invoke(data);
        }
    }
}
