/*
 * Routes login requests to the `LoginProxy` SDK singleton and returns the results through a
 * `Callback`. The constructor registers a shared `HuyaHandler` and sets the UA and GUID on the
 * SDK. Each request method builds an `IUdbAction` with `IUdbAction.Creator` and passes it to
 * `executeAction`, which checks network state first and may fail at once through the callback. SDK
 * replies arrive later on the handler's message methods. These either hand successful auth events
 * to `UdbEventParser`, which shares the same callback, or call the callback directly. Kick-off
 * codes are mapped to logout reasons.
 */
package com.duowan.kiwi.base.login.udb;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.duowan.kiwi.base.login.udb.request.impl.LoginAction;
import com.duowan.kiwi.base.login.udb.request.impl.NullAction;
import com.dallevex.mtp.utils.NetworkUtils;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.HYHandler;
import com.sydarel.handler.ProxyEventHandlerEx;
import com.brisaria.login.LoginInfo;
import com.hysdkproxy.LoginProxy;

public class HuyaLoginProxy {

    private final UdbEventParser eventParser;

    /**
     * Static and created only by the first constructor; later instances reuse it. Because it is an
     * inner class, its results go to the parser and callback of the instance that created it.
     */
    private static HuyaHandler handler;

    private final Callback callback;

    public HuyaLoginProxy(@NonNull Callback callback) {
        this.callback = callback;
        eventParser = new UdbEventParser(callback);

        if (handler == null) {
            handler = createHandler();
        }
        // Registers the handler and sets the UA and GUID on the SDK singleton on every
        // construction, before any action can run.
        LoginProxy.getInstance().addHandler(handler);
        LoginProxy.getInstance().setHuyaua(WupHelper.getHuYaUA());
        LoginProxy.getInstance().setGuid(WupHelper.getGuid());
        KLog.debug("HuyaLoginProxy", "HuyaLoginProxy created");
    }

    @NonNull
    private HuyaHandler createHandler() {
        // Bound to the main looper, so the message methods run on the main thread.
        return new HuyaHandler(Looper.getMainLooper());
    }

    /**
     * Each request method below only calls the `Creator` factory in its body; the factory, not the
     * method name, decides which action is sent.
     */
    public void getSmsCode(String phone) {
        executeAction(IUdbAction.Creator.createH5Login(phone));
    }

    public void bindAccount(long type, String phone, String code, String password) {
        executeAction(IUdbAction.Creator.createSmsDownVerify(type, phone, code, password));
    }

    public void registerLogin(LoginInfo loginInfo) {
        executeAction(IUdbAction.Creator.createPasswordLogin(loginInfo));
    }

    public void loginByThirdType(LoginInfo.LoginType type, String openId, String accessToken) {
        executeAction(IUdbAction.Creator.createThird(type, openId, accessToken));
    }

    public void loginByQQ(long nextSec, String qqId, String qqAccessToken, String expire) {
        executeAction(IUdbAction.Creator.createHwDownVerify(nextSec, qqId, qqAccessToken, expire));
    }

    public void loginByToken(long uid, String token, String ua, String s) {
        executeAction(IUdbAction.Creator.createMobileTokenVerify(uid, token, ua, s));
    }

    public void autoLogin(LoginInfo info) {
        executeAction(IUdbAction.Creator.createLoginAction(info));
    }

    public void register(long pic, String codeUrl, String suggest, String phone) {
        executeAction(IUdbAction.Creator.createPicCode(pic, codeUrl, suggest, phone));
    }

    public void loginByAccount(String token) {
        executeAction(IUdbAction.Creator.createAnonymousLoginVerify(token));
    }

    public void refreshLogin() {
        executeAction(IUdbAction.Creator.createLogOut());
    }

    /**
     * Unlike the action methods, this goes straight to the SDK with no network check.
     */
    public void reportLoginStart(double longitude, double latitude, String ssid) {
        KLog.debug("HuyaLoginProxy", "report loginStart, longitude=%f, latitude=%f, ssid=%s", longitude, latitude, ssid);
        LoginProxy.getInstance().loginStart(longitude, latitude, ssid);
    }

    public void reportLoginUserAction(String subChannel, int what, int retCode) {
        KLog.debug("HuyaLoginProxy", "report loginUserAction, id=%s, x=%d, y=%d", subChannel, what, retCode);
        LoginProxy.getInstance().loginUserAction(subChannel, what, retCode);
    }

    public void verifySmsCode(long type, String code) {
        executeAction(IUdbAction.Creator.createReqSms(type, code));
    }

    /**
     * Online, a `NullAction` fails at once with reason `Unknown`, its message and -1, and any
     * other action is executed. Offline, a `LoginAction` fails with `NoNetwork` and the
     * connect-failure string, a logout action still executes, and anything else is only logged,
     * with no callback at all.
     */
    private void executeAction(IUdbAction action) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (action instanceof NullAction) {
                final NullAction nullAction = (NullAction) action;
                callback.onLoginFail(EventLogin.LoginFail.Reason.Unknown, nullAction.getMessage(), -1);
            } else {
                action.execute();
            }
        } else {
            // without network only logout actions are still executed
            if (action instanceof LoginAction) {
                callback.onLoginFail(EventLogin.LoginFail.Reason.NoNetwork, BaseApp.gContext.getString(R.string.link_connect_fail),
                        -1);
            } else if (action.isLogout()) {
                action.execute();
            } else {
                KLog.error("HuyaLoginProxy", "action " + action + "failed, no network");
            }
        }
    }

    public void onKickOff2(int uReason, String des) {
        KLog.info("HuyaLoginProxy", "[onKickOff], uReason=%d, des=%s", uReason, des);
        // map the server's kick-off reason code to a logout reason
        switch (uReason) {
            case 10:
                callback.onKickOff(EventLogin.LoginOut.Reason.KickOff, des);
                break;
            case 10220053:
                callback.onKickOff(EventLogin.LoginOut.Reason.PwdChange, des);
                break;
            default:
                // Any code other than 10 and 10220053, including 0, is reported as `UnKnow` with
                // the same description.
                callback.onKickOff(EventLogin.LoginOut.Reason.UnKnow, des);
                break;
        }
    }

    public class HuyaHandler extends HYHandler {
        public HuyaHandler(Looper loop) {
            super(loop);
        }

        // result codes 200 and 4 are handed to the event parser, all others count as a failed AP login
        @MessageHandler(message = 110004)
        public void onAuthRes(LoginEvent.LoginResNGEvent loginResultEvent) {
            if (loginResultEvent.uSrvResCode == 200 || loginResultEvent.uSrvResCode == 4) {
                // The cast requires the SDK to deliver a `ProxyLoginResNGEvent` here; any other
                // subtype would throw `ClassCastException`.
                ProxyEventHandlerEx.ProxyLoginResNGEvent proxyLoginResNGEvent = (ProxyEventHandlerEx.ProxyLoginResNGEvent) loginResultEvent;
                eventParser.onEvent(proxyLoginResNGEvent.event);
            } else {
                KLog.error("HuyaLoginProxy", "[onAuthRes], ap login fail, uSrvResCode=%d", loginResultEvent.uSrvResCode);
                callback.onApLoginFail(loginResultEvent.uSrvResCode);
            }
        }

        @MessageHandler(message = 10019)
        public void onKickOffRes(LoginEvent.ETLoginKickoff ntf) {
            // The raw reason is turned into a `String` and passed on as the kick-off description.
            onKickOff2(ntf.uReason, new String(ntf.strReason));
        }

        @MessageHandler(message = 10029)
        public void onMyInfoAnonym(LoginEvent.ETMyInfoAnonym resp) {
            // A null response is dropped without calling any callback.
            if (resp != null) {
                callback.onMyInfoAnonymSuccess();
            }
        }
    }

    /**
     * Implemented by the owner of this proxy. It is called on the caller's thread from
     * `executeAction`, and on the main thread from `HuyaHandler` and the event parser.
     */
    public interface Callback {
        void onLoginSuccess(long pic, String codeUrl, boolean suggest, String userToken, String expireTs, int phone);

        void onMyInfoAnonymSuccess();

        void onAnonymousLoginSuccess(String uid);

        void onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason reason, int code);

        void onLoginFail(EventLogin.LoginFail.Reason reason, String token, int expireTime);

        void onKickOff(EventLogin.LoginOut.Reason reason, String token);

        void onVerifyFail(ILoginModel.LoginVerifyFail event);

        void onLoginVerify(ILoginModel.LoginVerify event);

        void onRegisterResult(boolean isRegValidated);

        void onRequestSmsNeedVerify(VerifyStrategy headerResult);

        void onRequestSmsFail(int result, String errStr);

        void onTimeOut();

        void onRefreshPic(Bitmap picBitmap);

        void onRequestSmsSuccess();

        void onApLoginFail(int code);
    }

}
