/*
 * Module exposed as HYLog whose log method writes the msg string of a map payload to the info log,
 * ignoring other payloads and empty messages.
 */
package com.dallevex.hybrid.webview.modules;

import android.text.TextUtils;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.Map;

public class HYWebLog extends BaseJsModule {

    private static final String TAG = "HYWebLog";

    @Override
    public String getName() {
        return "HYLog";
    }

    @JsApi(async = true)
    public void log(Object data) {
        if (data instanceof Map) {
            // A msg that is not a string throws ClassCastException out of log, since nothing here
            // catches it.
            String msg = (String) ((Map) data).get("msg");
            if (!TextUtils.isEmpty(msg)) {
                WebLog.info(TAG, msg);
            }
        }
    }

}
