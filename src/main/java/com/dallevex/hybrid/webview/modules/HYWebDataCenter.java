/*
 * Module exposed as HYDataCenter whose sendRequest passes a map from the page to the SDK's request
 * handler with a strategy number, and relays the outcome through the page's JsCallback. Success
 * returns the reply bytes Base64-encoded without line breaks. A failure that carries bytes returns
 * its code with the encoded bytes, and a failure described by a JceError returns its code and
 * message.
 */
package com.dallevex.hybrid.webview.modules;

import android.util.Base64;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.core.IJceRequestHandler;
import com.dallevex.hybrid.webview.core.JceError;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.Map;

/**
 * 数据中心
 */
public class HYWebDataCenter extends BaseJsModule {

    private static final String TAG = "HYWebDataCenter";

    @Override
    public String getName() {
        return "HYDataCenter";
    }

    @JsApi
    public void sendRequest(Object param, JsCallback callback) {
        WebLog.debug(TAG, "[sendWupRequest] param = %s", param);
        if (!(param instanceof Map)) {
            // A parameter that is not a map returns without calling back, so the page gets no
            // reply.
            return;
        }
        int strategy = 0;
        try {
            // strategy must arrive as a string: "2" parses to 2, while a missing value, a number
            // object or text such as "x" throws, is logged and leaves strategy at 0.
            strategy = Integer.parseInt((String) ((Map) param).get("strategy"));
        } catch (Exception e) {
            WebLog.error(TAG, "sendRequest, parse strategy error, exception: %s", e);
        }
        OAKWebSdk.getJceRequestHandler().handleRequest((Map) param, strategy, new IJceRequestHandler.JceCallback() {
            // The reply packet goes back Base64-encoded, as the page sent its request.
            @Override
            public void onResponse(byte[] data) {
                if (callback != null) {
                    callback.invoke(Base64.encodeToString(data, Base64.NO_WRAP));
                }
            }

            @Override
            public void onError(int code, byte[] data) {
                if (callback != null) {
                    callback.invokeWithCode(code, Base64.encodeToString(data, Base64.NO_WRAP));
                }
            }

            @Override
            public void onError(JceError error) {
                WebLog.debug(TAG, "error = %s", error);
                // A null error is reported as code -1 with "on error".
                if (callback != null) {
                    if (error != null) {
                        callback.invokeWithCode(error.getCode(), error.getMessage());
                    } else {
                        callback.invokeWithCode(-1, "on error");
                    }
                }
            }
        });
    }


}
