/*
 * Provides navigation to JS under the name "SpringBoard". pop finishes the current activity, and
 * push opens an RN page over the ReactInstanceManager given at construction. openUrl and start
 * route URLs through KRouter, and the deprecated setResult sets the activity result with the
 * params as an "extras" bundle. The methods that check for a missing current activity log and
 * return instead of throwing.
 */
package com.dallevex.fig.launch.rn.module;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactConvertHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.draviria.krouter.KRouter;

/**
 * 提供RN层页面跳转方法
 */
public final class HYRNRouter extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNRouter";

    /**
     * Passed to HYReactRouter.openWithBridge so that pages opened by push run on this same React
     * instance.
     */
    public ReactInstanceManager mReactInstanceManager;
    public HYRNRouter(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext);
        mReactInstanceManager = manager;
    }

    @Override
    public String getName() {
        return "SpringBoard";
    }


    @ReactMethod
    public void pop(ReadableMap params) {
        if (getCurrentActivity() == null) {
            KLog.error(TAG, "current activity is null");
            return;
        }


        getCurrentActivity().finish();
    }

    /**
     * 已过期
     */
    @Deprecated
    @ReactMethod
    public void setResult(ReadableMap params) {
        if (getCurrentActivity() == null) {
            KLog.error(TAG, "current activity is null");
            return;
        }
        // A missing resultCode gives -1, which equals Activity.RESULT_OK.
        int code = ReactHelper.getInt(params, "resultCode", -1);
        Intent intent = getCurrentActivity().getIntent();
        // The whole params map, including resultCode, is copied into the "extras" bundle of the
        // activity's own intent.
        intent.putExtra("extras", ReactConvertHelper.toBundle(params));
        getCurrentActivity().setResult(code, intent);
    }

    /**
     * 已过期
     */
    @Deprecated
    @ReactMethod
    public void openUrl(String url) {
        // An empty URL or a missing activity goes to crashIfDebug and nothing is opened.
        if (getCurrentActivity() == null || TextUtils.isEmpty(url)) {
            ArkUtils.crashIfDebug("getCurrentActivity return null or url is empty");
            return;
        }
        KLog.info(TAG, "prepare to start h5 activity with url %s", url);
        KRouter.build(Uri.parse(url)).navigate(getCurrentActivity());
    }

    /**
     * 通过RN桥打开RN界面
     */
    @ReactMethod
    public void push(ReadableMap params) {

        String module = ReactHelper.getString(params, "module", null);
        String entry = ReactHelper.getString(params, "entry", null);
        String title = ReactHelper.getString(params, "title", null);

        // Only the nested "extra" map becomes the bundle handed to the new page.
        Bundle extras = ReactConvertHelper.toBundle(ReactHelper.getMap(params, "extra"));
        // entry is required; a call that gives only module is logged and dropped here.
        if (getCurrentActivity() == null || TextUtils.isEmpty(entry)) {
            KLog.error(TAG, "current activity is null,or entry is empty");
            return;
        }

        if (!HYReactRouter.openWithBridge(getCurrentActivity(), mReactInstanceManager,
                !TextUtils.isEmpty(entry) ? entry : module, title, extras)) {
            ReactLog.error(TAG, "open with bridge failed");
        }
    }

    @ReactMethod
    public void start(String url, String jsonParam) {
        KRouter.build(url).navigate(getCurrentActivity());
    }

    /**
     * 当前仅打印日志
     * @param params 当前未使用
     */
    @ReactMethod
    public void clear(ReadableMap params) {
        KLog.info(TAG, "send clear event");
    }

}
