/*
 * Pairs an error code with result data for a reply to the page, as public fields set by the
 * constructor.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import com.dallevex.hybrid.webview.proguard.NoProguard;

public class JsCallbackData implements NoProguard {

    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 回调数据
     */
    public Object data;

    public JsCallbackData(int errorCode, Object data) {
        this.errorCode = errorCode;
        this.data = data;
    }
}
