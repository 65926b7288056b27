/*
 * Lets JS query the login state and open the login UI through the module "HYRNLogin". isLoggedIn
 * resolves with a boolean from the login module. showLogin picks a flow from the "type" param: 0
 * (also used when the param is missing) opens the full login through LoginRouter, 1 shows the
 * quick-login alert, and any other value is only logged.
 */
package com.dallevex.fig.launch.rn.module;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.fig.R;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * 查询、拉起登录流程
 */
public final class HYRNLogin extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNLogin";

    public static final int TYPE_NORMAL_LOGIN = 0;
    public static final int TYPE_QUICK_LOGIN = 1;

    public HYRNLogin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void isLoggedIn(Promise promise) {
        try {
            promise.resolve(ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin());
        } catch (Exception ex) {
            // The descriptive text is passed as the reject code, and TAG is passed as the message.
            promise.reject("failed to get login info", TAG, ex);
        }
    }

    @ReactMethod
    public void showLogin(ReadableMap params) {
        // A missing "type" falls back to TYPE_NORMAL_LOGIN, so showLogin({}) opens the full login
        // page.
        int type =  ReactHelper.getInt(params, "type", TYPE_NORMAL_LOGIN);

        if (type == TYPE_NORMAL_LOGIN) {
            LoginRouter.INSTANCE.login(getCurrentActivity());
        } else if (type == TYPE_QUICK_LOGIN) {
            ServiceCenter.getService(ILoginUI.class).loginAlert(getCurrentActivity(), R.string.login_to_next);
        } else {
            KLog.error(TAG, "not support type %d", type);
        }
    }

}
