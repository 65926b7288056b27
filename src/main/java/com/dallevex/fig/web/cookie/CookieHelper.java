/*
 * Keeps the web view's login cookies in step with the account's login state. registerEvents
 * subscribes the shared instance to the event bus. After that, a login success builds "name=value"
 * pairs from the login proxy's cookie data for the current account and hands them to the hybrid
 * cookie manager. A logout clears every cookie there, unless the logout came from a password
 * change. The static helpers can also be called directly, without the instance.
 */
package com.dallevex.fig.web.cookie;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sydarel.bean.ResHuyaLoginDataCookiesInfo;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * cookie manager
 */
public class CookieHelper {

     /**
      * The lazily created shared instance, created by getInstance.
      */
     public static CookieHelper instance;
    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each creating one.
     */
    public static CookieHelper getInstance(){
        if(instance == null){
            synchronized (CookieHelper.class){
                if(instance == null){
                    instance = new CookieHelper();
                }
            }
        }
        return instance;
    }

    public static void clearCookies2(){
        HYWebCookieManager.getInstance().clearCookies();
    }

    /**
     * Returns an empty list when no account is logged in or the proxy has no cookie data for its
     * uid. Otherwise it returns eight entries: the uid appears under two names, and the user-name
     * entry reuses the passport value.
     */
    public static List<String> buildCookieList(){
        List<String> cookies = new ArrayList<>(8);
        UserAccount account = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getAccount();
        if (null != account) {
            ResHuyaLoginDataCookiesInfo data = LoginProxy.getInstance().getLoginDataCookies(account.uid);
            if (null != data) {
                cookies.add(String.format("%s=%s", KiwiCookieConst.BIZTOKEN, data.getBiztoken()));
                cookies.add(String.format("%s=%s", KiwiCookieConst.PASSPORT, data.getPassport()));
                cookies.add(String.format("%s=%s", KiwiCookieConst.UID, data.getUid()));
                cookies.add(String.format("%s=%s", "yyuid", data.getUid()));
                cookies.add(String.format("%s=%s", KiwiCookieConst.ORIGIN, data.getOrigin()));
                cookies.add(String.format("%s=%s", KiwiCookieConst.STATUS, data.getStatus()));
                cookies.add(String.format("%s=%s", KiwiCookieConst.VERSION, data.getVersion()));
                cookies.add(String.format("%s=%s", KiwiCookieConst.USER_NAME, data.getPassport()));
            }
        }

        return cookies;
    }

    public static void preloadCookies() {

        //build cookies
        List<String> cookies = buildCookieList();

        // An empty list means there is nothing to set, so the cookie manager is left untouched.
        if (FP.empty(cookies)){
            return;
        }

        KLog.debug("CookieHelper", "[preloadCookieByGenerateIt] cookies count = %d", cookies.size());
        HYWebCookieManager.getInstance().setCookies(".company.example", cookies);

    }


    /**
     * Must be called before onLogin and onLogout receive any events.
     */
    public void registerEvents() {
        ArkUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogin(EventLogin.LoginSuccess ev) {
        KLog.info("CookieHelper", "onLogin,preload cookies");
        preloadCookies();
    }
    
         @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut ev) {
        // A password-change logout keeps the existing cookies, and every other reason clears them.
        if (ev.reason == EventLogin.LoginOut.Reason.PwdChange) {
            return;
        }

        KLog.info("CookieHelper", "onLogout , clear cookies");
        clearCookies2();
    }
}
