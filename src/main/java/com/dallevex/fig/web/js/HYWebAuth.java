/*
 * Registers the JS module "HYAuth", which accepts face-verification requests only to refuse them.
 * Both entries fail the page's callback with null data and show a toast saying face recognition is
 * not supported.
 */
package com.dallevex.fig.web.js;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.fig.web.utils.JsCallbackUtils;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

public class HYWebAuth extends BaseJsModule {
    public static final String TAG = "HYWebAuth";


    @JsApi(compatible = true)
    public void startWBFaceVerify(Object params, JsCallback callback) {
        KLog.debug(TAG, "startWBFaceVerify");

        JsCallbackUtils.callFailure(callback, null);
        ToastUtil.showShortToast("暂不支持人脸识别");
    }

    @JsApi(compatible = true)
    public void startWBFaceVerifyV2(Object params, JsCallback callback) {
        KLog.debug(TAG, "startWBFaceVerifyV2");

        JsCallbackUtils.callFailure(callback, null);
        ToastUtil.showShortToast("暂不支持人脸识别");
    }

    /**
     * 获取Js 模块名称，JS 调用时使用该名称
     *
     * @return 模块名称
     */
    @Override
    public String getName() {
        return "HYAuth";
    }
}
