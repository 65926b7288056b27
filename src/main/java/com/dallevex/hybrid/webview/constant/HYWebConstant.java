/*
 * String constants for the web layer: injected JavaScript, data keys, tags and a header name.
 */
package com.dallevex.hybrid.webview.constant;

public interface HYWebConstant {

    /**
     * %s is a format placeholder; the guards make the script a no-op when its receiver is absent.
     */
    String JS_FETCH_PERFORMANCE_DATA = "if(window && window.__HYAndroidPerformanceReceiver && window.performance){" +
            "window.__HYAndroidPerformanceReceiver.onReceived(\"%s\", JSON.stringify(window.performance));" +
            "};";
    String KEY_BUSI_TYPE = "__module_busi__";
    String KEY_HTML_DATA = "key_html_data";
    
    String TAG_JAVASCRIPT = "javascript:";
    String TAG = "oak-web-sdk";
    /**
     * Appends the init script only when no new bridge exists; void(0) leaves the evaluation
     * without a value.
     */
    String JS_BRIDGE_INIT = "if(!window.KiwiJSBridge || !window.KiwiJSBridge.isNewBridge)" +
            "{var myScript= document.createElement(\"script\");" +
            "myScript.type = \"text/javascript\";" +
            "myScript.src=\"_kiwi_init_sdk.js\";" +
            "document.body.appendChild(myScript);}void(0);";
    String HEADER_CACHE_CONTROL = "Cache-Control";
}
