/*
 * Shows the JS message as a long toast through ToastUtil under the module name "ToastCenter";
 * nothing is returned to JS.
 */
package com.dallevex.fig.launch.rn.module;

import com.duowan.biz.util.ToastUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 提供RN层Toast方法
 */
public final class HYRNToast extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNToast";

    public HYRNToast(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ToastCenter";
    }

    @ReactMethod
    public void show(String msg) {
        ToastUtil.showLongToast(msg);
    }
}
