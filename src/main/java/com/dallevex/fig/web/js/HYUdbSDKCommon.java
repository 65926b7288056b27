/*
 * Registers the JS module "HYUDBMSDKCommon", whose call returns LoginProxy's extended H5 info
 * under "common" together with status "ok". The result is handed to the bridge as the method's
 * return value, and the incoming data is not read.
 */
package com.dallevex.fig.web.js;

import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.raldavex.collections.MapEx;
import com.hysdkproxy.LoginProxy;

import java.util.HashMap;
import java.util.Map;

public class HYUdbSDKCommon extends BaseJsModule {

    public static final String TAG = "LOG_FROM_JS";

    @JsApi(compatible = true)
    public Object call(Object data, JsCallback callback) {
        KLog.info(TAG, "HYUdbSDKCommon called");
        String commonInfo = LoginProxy.getInstance().getH5InfoEx();
        Map<String, String> map = new HashMap<>();
        MapEx.put(map, "common", commonInfo);
        MapEx.put(map, "status", "ok");
        return map;
    }


    /**
     * 获取Js 模块名称，JS 调用时使用该名称
     *
     * @return 模块名称
     */
    @Override
    public String getName() {
        return "HYUDBMSDKCommon";
    }
}
