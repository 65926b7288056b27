/*
 * Connects the app's login service to web pages as the JS module named "HYLogin". While registered
 * it listens on the ArkUtils event bus and turns login success, login failure and kick-off logouts
 * into emitter events the page can subscribe to. Pages can call it to query login state, log out,
 * open a login screen or run a third-party authorization, and results come back through a
 * JsCallback. register and unregister must be paired so the bus subscription lasts exactly as long
 * as the module.
 */
package com.dallevex.fig.web.js;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.dallevex.fig.R;
import com.dallevex.fig.web.utils.JsCallbackUtils;
import com.dallevex.fig.web.utils.WrapUtils;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;
import com.raldavex.number.NumberEx;
import com.brisaria.login.LoginInfo;

import de.greenrobot.event.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYWebLogin extends BaseJsEmitterModule {
    public static final String TAG = "HYWebLogin";
    public static final int QUICK_LOGIN = 1;

    public static final String EVENT_ID_LOGIN_SUCCESS = "loginSuccess";
    public static final String EVENT_ID_LOGIN_FAILED = "loginFailed";
    public static final String EVENT_ID_KICK_OFF = "kickOff";
    public static final String KEY_TYPE = "type";

    /**
     * These three ids are the only values passed to onChanged by the handlers below, so a page can
     * only subscribe to these events.
     */
    @Override
    public List<String> getCompatiableEventIds() {
        return Arrays.asList(EVENT_ID_LOGIN_SUCCESS, EVENT_ID_LOGIN_FAILED, EVENT_ID_KICK_OFF);
    }

    @Override
    public void register() {
        super.register();
        ArkUtils.register(this);
    }

    /**
     * Leaving the bus here keeps a torn-down module from still receiving login events.
     */
    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onLoginSuccess(EventLogin.LoginSuccess event) {
        onChanged(EVENT_ID_LOGIN_SUCCESS);
    }

    @Subscribe
    public void onLoginFail(EventLogin.LoginFail event) {
        onChanged(EVENT_ID_LOGIN_FAILED);
    }

    /**
     * Only logouts with reason KickOff are forwarded; every other logout reason produces no page
     * event.
     */
    @Subscribe
    public void onLogOutFinished(EventLogin.LoginOut loginOut) {
        if (loginOut.reason.equals(EventLogin.LoginOut.Reason.KickOff)) {
            onChanged(EVENT_ID_KICK_OFF);
        }
    }

    /**
     * Login state is reported as the integer 1 or 0 rather than a boolean, inside a result wrapped
     * with status "ok".
     */
    @JsApi(compatible = true)
    public void isLogin(Object param, JsCallback callback) {
        Map<String, Object> result = new HashMap<>();
        MapEx.put(result, "isLogin", ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() ? 1 : 0);
        JsCallbackUtils.callSuccess(callback, WrapUtils.wrapStatus(result, "ok"));
    }

    @JsApi(compatible = true)
    public void logout(Object param) {
        ServiceCenter.getService(ILoginModule.class).logOut();
    }

    /**
     * Works only when the web view and its hosting activity both exist; otherwise it returns with
     * no feedback to the page.
     */
    @JsApi(compatible = true)
    public void showLogin(Object param) {
        IHYWebView webView = getWebView();
        if (webView == null) {
            return;
        }

        Activity activity = AppUtils.getActivity(webView.getContext());
        if (activity == null) {
            return;
        }

        try {
            // A missing "type" becomes the text "null" through String.valueOf, and parseFloat gets
            // 1.0 as its default; the float is cast to int, so "1" and "1.5" both become 1.
            String type = String.valueOf((Object) MapEx.getOrDefault((Map) param, "type", null));
            int loginType = (int) NumberEx.parseFloat(type, 1.0F);

            // Quick login shows an alert and returns. Any other number, or an exception such as a
            // ClassCastException when param is not a Map, falls through to the full login route
            // below.
            if (loginType == QUICK_LOGIN) {
                ServiceCenter.getService(ILoginUI.class).loginAlert(activity, R.string.login_to_next);
                return;
            }

        } catch (Exception e) {
            KLog.info(TAG, "parser error: e " + e);
        }

        LoginRouter.INSTANCE.login(activity);
    }

    @JsApi(compatible = true)
    public void isThirdPartyLogin(Object param, JsCallback jsCallback) {
        Map<String, Object> result = new HashMap<>();
        MapEx.put(result, "isThirdPartyLogin", ServiceCenter.getService(ILoginComponent.class).getLoginModule().is3rdLogin());
        JsCallbackUtils.callSuccess(jsCallback, WrapUtils.wrapStatus(result, "ok"));
    }

    /**
     * If param is not a Map it returns at once and the callback is never called.
     */
    @JsApi(compatible = true)
    public void thirdAuthorize(Object param, final JsCallback jsCallback) {
        if (!(param instanceof Map)) {
            return;
        }

        // convertToI only reads Double values, so an Integer, a String or a missing key gives -1
        // and reaches the default branch.
        int type = convertToI((Map<String, Object>) param, "type", -1);
        String appId = null;
        LoginInfo.LoginType loginType = LoginInfo.LoginType.NO_LOGIN;
        switch (type) {
            case 0:
                loginType = LoginInfo.LoginType.TYPE_WEI_BO;
                appId = ResourceUtils.getMetaValue(BaseApp.gContext, "SINA_APP_ID");
                break;
            case 1:
                loginType = LoginInfo.LoginType.TYPE_WE_CHAT;
                appId = ResourceUtils.getMetaValue(BaseApp.gContext, "WX_APP_ID");
                break;
            case 2:
                loginType = LoginInfo.LoginType.TYPE_QQ;
                appId = ResourceUtils.getMetaValue(BaseApp.gContext, "QQ_APP_ID");
                // Removes the literal text "QQ_APP_ID" from the meta value, so a value stored as
                // "QQ_APP_ID123" becomes "123".
                if (!TextUtils.isEmpty(appId)) {
                    appId = appId.replace("QQ_APP_ID","");
                }
                break;
            default:
                // If this call returns, execution goes on with NO_LOGIN and a null appId, so
                // authorization is still requested.
                ArkUtils.crashIfDebug("不支持此登录方式");
        }

        // The same map is handed to both outcomes, so a failure callback receives only the appId,
        // or an empty map when no appId was found.
        Map<String, Object> appIdMap = new HashMap<>(3);
        if (!TextUtils.isEmpty(appId)) {
            MapEx.put(appIdMap, "appId", appId);
        }
        final Map<String, Object> res = appIdMap;

        // These checks come after the map is built; if the view or activity is missing the method
        // returns and the callback is never called.
        IHYWebView webView = getWebView();
        if (webView == null) {
            return;
        }

        Activity activity = AppUtils.getActivity(webView.getContext());
        if (activity == null) {
            return;
        }

        ServiceCenter.getService(ILoginModule.class).thirdAuthorize(activity, loginType, new ILoginModule.OnThirdAuthCallback() {
            @Override
            public void onAuthSuccess(String accessToken, String openId, String unionId, String refreshToken, String expiration) {
                WebLog.info(TAG, "onAuthSuccess");

                Map<String, Object> thirdUser = new HashMap<>(4);
                MapEx.put(thirdUser, "accessToken", accessToken);
                MapEx.put(thirdUser, "openId", openId);
                MapEx.put(thirdUser, "unionId", unionId);
                MapEx.put(thirdUser, "refreshToken", refreshToken);
                MapEx.put(thirdUser, "expiration", expiration);

                // The tokens are nested under "thirdUser" next to the top-level appId.
                MapEx.put(res, "thirdUser", thirdUser);
                JsCallbackUtils.callSuccess(jsCallback, res);
            }

            @Override
            public void onAuthFail() {
                WebLog.info(TAG, "onAuthFailed");
                JsCallbackUtils.callFailure(jsCallback, res);
            }
        });
    }

    @Override
    public String getName() {
        return "HYLogin";
    }

    /**
     * Returns defaultValue unless the stored value is a Double, which is truncated toward zero:
     * 2.0 gives 2, 1.9 gives 1. A missing key yields the boxed default, which is not a Double, so
     * the default comes back.
     */
    public static int convertToI(@NonNull Map<String, Object> map, String key, int defaultValue) {
        Object obj = MapEx.getOrDefault(map, key, defaultValue);
        int value = defaultValue;
        if (obj instanceof Double) {
            value = ((Double) obj).intValue();
        }
        return value;
    }
}
