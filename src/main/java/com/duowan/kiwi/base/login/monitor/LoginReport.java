/*
 * Sends analytics events that describe how login attempts end. `init` must run first: it registers
 * this object on the event bus, creates the `Handler`, reports whether a login exists at startup,
 * and binds to the login state so that `Logining` arms a timeout and any other state disarms it.
 * The bus handlers for login success and failure go through `reportLoginResult`, which sends one
 * result to many event names, split by Wi-Fi versus other networks and by the shared
 * `selfTriggered` flag. `onStartLogin` sets that flag, and each result report clears it.
 */
package com.duowan.kiwi.base.login.monitor;

import android.os.Handler;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.brisaria.login.LoginInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.TimeUnit;

public class LoginReport {

    /**
     * Assigned in `init` before `bindLoginState` is called, so timeouts posted from the binder
     * have a handler to use.
     */
    private Handler handler;
    /**
     * The pending timeout task, or null when none is pending; `cancelTimeout` treats null as
     * nothing to remove.
     */
    private Runnable cancelTimeoutOnLoginDone;
    /**
     * Set by a `LoginStart` event and cleared after each result report, so only the first result
     * after a start is counted as self-triggered.
     */
    private boolean selfTriggered = false;

    public void init() {
        ArkUtils.register(this);
        handler = new Handler();
        // Startup snapshot: "noLogin" when the current login info is empty, otherwise "Login".
        ServiceCenter.getService(IReportModule.class).event("Status/LoginUsers_v3", getLoginModule2().getLoginInfo().isEmpty() ? "noLogin" : "Login");
        getLoginModule2().bindLoginState(this, new ViewBinder<LoginReport, EventLogin.LoginState>() {
            @Override
            public boolean bindView(LoginReport loginReport, EventLogin.LoginState loginState) {
                // Only `Logining` arms the timeout, and every other state cancels it, so the
                // timeout event fires only if the state stays `Logining` for the whole interval.
                switch (loginState) {
                    case Logining:
                        startTimeout();
                        break;
                    default:
                        cancelTimeout();
                }
                return false;
            }
        });
    }

    /**
     * An empty `type` marks success, as passed by `onAnonymousLoginSuccess`; anonymous results
     * never read or change `selfTriggered`.
     */
    private void reportAnonymousLogin(String type) {
        if (NetworkUtils.isWifiActive()) {
            KLog.debug("LoginReport", "anonymous login wifi, code: %s", type);
            ServiceCenter.getService(IReportModule.class).event("anonymous_login_wifi", type);
        } else {
            KLog.debug("LoginReport", "anonymous login not wifi, code: %s", type);
            ServiceCenter.getService(IReportModule.class).event("anonymous_login_not_wifi", type);
        }
    }

    /**
     * Always sends "login_ex", then one Wi-Fi or non-Wi-Fi event; self-triggered logins off Wi-Fi
     * are also split by network subtype. Example: a self-triggered login on a "3G" subtype sends
     * login_ex, login_unify_not_wifi_v2, login_unify_self_not_wifi_v2, login_unify_self_3G_4G_v2
     * and login_unify_self_3G_v2. Any subtype that is not "2G", "3G", "4G" or "unknown" gets only
     * the combined 3G_4G event.
     */
    private void reportLoginUnify(String type) {
        ServiceCenter.getService(IReportModule.class).event("login_ex", type);
        if (NetworkUtils.isWifiActive()) {
            ServiceCenter.getService(IReportModule.class).event("login_unify_wifi_v2", type);
            if (selfTriggered) {
                ServiceCenter.getService(IReportModule.class).event("login_unify_self_wifi_v2", type);
            }
        } else {
            ServiceCenter.getService(IReportModule.class).event("login_unify_not_wifi_v2", type);
            if (selfTriggered) {
                ServiceCenter.getService(IReportModule.class).event("login_unify_self_not_wifi_v2", type);
                String yyNetWorkType = NetworkUtils.getNetWorkSubType();
                if (yyNetWorkType.equals("2G")) {
                    ServiceCenter.getService(IReportModule.class).event("login_unify_self_2G_v2", type);
                } else if (!yyNetWorkType.equals("unknown")) {
                    ServiceCenter.getService(IReportModule.class).event("login_unify_self_3G_4G_v2", type);
                    if (yyNetWorkType.equals("3G")) {
                        ServiceCenter.getService(IReportModule.class).event("login_unify_self_3G_v2", type);
                    } else if (yyNetWorkType.equals("4G")) {
                        ServiceCenter.getService(IReportModule.class).event("login_unify_self_4G_v2", type);
                    }
                } else {
                    ServiceCenter.getService(IReportModule.class).event("login_unify_self_unknown_v2", type);
                }
            }
        }
    }

    /**
     * An empty `type` means success, as passed by `onLoginSuccess`, and a non-empty one is the
     * failure description. It must run while `selfTriggered` still holds the start flag, because
     * both the first branch and `reportLoginUnify` read it before the reset at the end.
     */
    private void reportLoginResult(String type) {
        if (selfTriggered) {
            if (NetworkUtils.isWifiActive()) {
                KLog.debug("LoginReport", "login self wifi, errorCode: %s", type);
                ServiceCenter.getService(IReportModule.class).event("login_self_wifi", type);
            } else {
                KLog.debug("LoginReport", "login self not wifi, type: %s", type);
                ServiceCenter.getService(IReportModule.class).event("login_self_not_wifi", type);
            }
        } else {
            KLog.warn("LoginReport", "not self trigger login res event");
            ServiceCenter.getService(IReportModule.class).event("login_not_self", type);
        }
        ServiceCenter.getService(IReportModule.class).event("login", type);

        if (NetworkUtils.isWifiActive()) {
            ServiceCenter.getService(IReportModule.class).event("login_wifi", type);
        } else {
            ServiceCenter.getService(IReportModule.class).event("login_not_wifi", type);
        }
        reportLoginUnify(type);
        // Empty type goes to the success events, where "Status/Login/Huya" gets the literal
        // "success"; otherwise the description itself is the value.
        if (FP.empty(type)) {
            ServiceCenter.getService(IReportModule.class).event("login_succeed");
            ServiceCenter.getService(IReportModule.class).event("Status/Login/Huya", "success");
        } else {
            ServiceCenter.getService(IReportModule.class).event("login_fail", type);
            ServiceCenter.getService(IReportModule.class).event("Status/Login/Huya", type);
        }
        selfTriggered = false;
    }

    private boolean isThirdPartyType(int iLoginType) {
        return LoginInfo.LoginType.isThirdType(iLoginType);
    }

    /**
     * Only the QQ, Weibo and WeChat type values produce an event; any other third-party type is
     * ignored here.
     */
    private static void reportThirdPartyLogin(int resultType, boolean isSuccess) {
        if (resultType == LoginInfo.LoginType.TYPE_QQ.value) {
            ServiceCenter.getService(IReportModule.class).event(isSuccess ? "Status/ThirdParty/LoginSuccess" : "Status/ThirdParty/LoginFail", "QQ");
        } else if (resultType == LoginInfo.LoginType.TYPE_WEI_BO.value) {
            ServiceCenter.getService(IReportModule.class).event(isSuccess ? "Status/ThirdParty/LoginSuccess" : "Status/ThirdParty/LoginFail", "weibo");
        } else if (resultType == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
            ServiceCenter.getService(IReportModule.class).event(isSuccess ? "Status/ThirdParty/LoginSuccess" : "Status/ThirdParty/LoginFail", "weixin");
        }
    }

    /**
     * Cancels first so that at most one timeout task is pending. The delay is in seconds,
     * converted to milliseconds, so a configured 45 becomes 45000 ms.
     */
    private void startTimeout() {
        cancelTimeout();
        cancelTimeoutOnLoginDone = new Runnable() {
            @Override
            public void run() {
                // Without network the timeout passes without sending anything.
                if (ArkUtils.networkAvailable()) {
                    reportLoginUnify("no_event_timeout");
                }
            }
        };
        handler.postDelayed(cancelTimeoutOnLoginDone, TimeUnit.SECONDS.toMillis(getLoginTimeout()));
    }

    private void cancelTimeout() {
        if (null == cancelTimeoutOnLoginDone) {
            return;
        }
        handler.removeCallbacks(cancelTimeoutOnLoginDone);
        cancelTimeoutOnLoginDone = null;
    }

    /**
     * Reads "params/loginTimeout" with a default of 30 and raises any lower value to 30. For
     * example, a configured 10 gives 30 and a configured 60 gives 60.
     */
    private int getLoginTimeout() {
        IDynamicConfigModule mConfigModule = ServiceCenter.getService(IDynamicConfigModule.class);
        int loginTimeout = mConfigModule.getInt("params/loginTimeout", 30);
        if (loginTimeout < 30) {
            loginTimeout = 30;
        }
        KLog.info("LoginReport", "login timeout interval: %d", loginTimeout);
        return loginTimeout;
    }

    private ILoginModule getLoginModule2() {
        return ServiceCenter.getService(ILoginComponent.class).getLoginModule();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginFail(EventLogin.LoginFail failed) {
        KLog.debug("LoginReport", "onLoginFail, reason: %s", failed.reason.toString());
        // `loginInfo` can be null on failure, so the third-party check is skipped in that case;
        // the result report still runs.
        if (failed.loginInfo != null && isThirdPartyType(failed.loginInfo.loginType)) {
            reportThirdPartyLogin(failed.loginInfo.loginType, false);
        }
        reportLoginResult(failed.describe());
        selfTriggered = false;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(EventLogin.LoginSuccess success) {
        if (isThirdPartyType(success.loginInfo.loginType)) {
            reportThirdPartyLogin(success.loginInfo.loginType, true);
        }
        // The empty string routes `reportLoginResult` to the success events.
        reportLoginResult("");
        selfTriggered = false;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnonymousLoginSuccess(EventLogin.AnonymousLoginSucc event) {
        KLog.warn("LoginReport", "not self trigger login res event");
        reportAnonymousLogin("");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnonymousLoginFail(EventLogin.AnonymousLoginFail event) {
        KLog.warn("LoginReport", "not self trigger login res event");
        reportAnonymousLogin(event.describe());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onStartLogin(EventLogin.LoginStart start) {
        KLog.debug("LoginReport", "onStartLogin, %s", start.passport);
        // Marks the next login result as self-triggered until `reportLoginResult` clears the flag.
        selfTriggered = true;
    }
}
