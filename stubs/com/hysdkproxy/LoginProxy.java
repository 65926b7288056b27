/*
 * Stand-in for the maker's login SDK proxy com.hysdkproxy.LoginProxy (no registry serves it). The
 * real one signs the user in against the maker's account service, which is not rebuilt here. This
 * one keeps accounts in memory for the running process only: a password login registers an unknown
 * account or checks the password of a known one, a credential login succeeds only for a uid that
 * signed in during this run, and a guest login hands out a guest uid. Sign-in kinds that need the
 * service or another party (SMS, third-party, carrier, H5, inner-app auth, second-step checks)
 * answer that they are unavailable. Answers reach the app as the SDK's events, posted to the
 * handlers it added (message 110004, result code 200).
 */
package com.hysdkproxy;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ResHuyaLoginDataCookiesInfo;
import com.sydarel.bean.ResHyName;
import com.sydarel.bean.ThirdLoginOption;
import com.sydarel.core.AuthEvent;
import com.sydarel.handler.ProxyEventHandlerEx;
import com.sydarel.inter.HuyaAuthCallBack;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginProxy {
    /** Message id of a sign-in result, as the app's handlers listen for it. */
    public static final int MSG_AUTH_RESULT = 110004;
    public static final int UI_ACTION_SUCCESS = 0;
    public static final int UI_ACTION_FAIL = 1;
    public static final int UI_ACTION_CREDIT_INVALID = 3;

    private static final LoginProxy INSTANCE = new LoginProxy();

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<Long, ResGetTicket> tickets = new HashMap<>();
    private long lastUid;
    private long signedInUid;
    private long guestUid;
    private String huyaUa;
    private String guid;
    private String channel;
    private boolean developer;

    private static final class Account {
        final long uid;
        final String password;

        Account(long uid, String password) {
            this.uid = uid;
            this.password = password;
        }
    }

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appToken) {
    }

    public void addHandler(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void setHuyaua(String huyaUa) {
        this.huyaUa = huyaUa;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeveloper(boolean developer) {
        this.developer = developer;
    }

    /** Signs in a known account whose password matches, or registers an unknown one. */
    public synchronized void loginPassport(String account, String password, boolean remember) {
        Account known = accounts.get(account);
        if (known == null) {
            known = new Account(++lastUid, password);
            accounts.put(account, known);
            signIn(known.uid, account, true);
        } else if (known.password.equals(password)) {
            signIn(known.uid, account, false);
        } else {
            postLoginFail(UI_ACTION_FAIL, 1, "账号或密码错误");
        }
    }

    /** Signs in again with the credential of a uid that signed in during this run. */
    public synchronized void credLogin(long uid, boolean remember) {
        if (uid != 0 && tickets.containsKey(uid) && uid != guestUid) {
            signIn(uid, passportOf(uid), false);
        } else {
            postLoginFail(UI_ACTION_CREDIT_INVALID, 2, "登录凭证已失效，请重新登录");
        }
    }

    public synchronized void loginHyAnonymouse() {
        if (guestUid == 0) {
            guestUid = ++lastUid;
            tickets.put(guestUid, new ResGetTicket(0, guestUid, UUID.randomUUID().toString()));
        }
        AuthEvent.AnonymousEvent event = new AuthEvent.AnonymousEvent();
        event.uiAction = UI_ACTION_SUCCESS;
        event.uid = String.valueOf(guestUid);
        post(event);
    }

    public synchronized void loginOut() {
        tickets.remove(signedInUid);
        signedInUid = 0;
    }

    public synchronized boolean isLogin() {
        return signedInUid != 0;
    }

    public synchronized ResGetTicket getToken(long uid) {
        return tickets.get(uid);
    }

    public synchronized ResGetTicket getHyOtp() {
        return tickets.get(signedInUid);
    }

    public synchronized void checkUserRegister(String account) {
        AuthEvent.CheckRegisterEvent event = new AuthEvent.CheckRegisterEvent();
        event.uiAction = accounts.containsKey(account) ? UI_ACTION_FAIL : UI_ACTION_SUCCESS;
        post(event);
    }

    public void credAuthLogin(long uid, String token, String tokenType, String ext) {
        postUnavailable();
    }

    public void loginPhoneSms(String phone, String code, boolean remember) {
        postUnavailable();
    }

    public void sendLoginPhoneSms(String phone) {
        AuthEvent.SendSmsEvent event = new AuthEvent.SendSmsEvent();
        event.uiAction = UI_ACTION_FAIL;
        event.errCode = -1;
        event.description = "短信服务不可用";
        post(event);
    }

    public void bindMobile_SendSms(long uid, String phone, int smsType) {
        sendLoginPhoneSms(phone);
    }

    public void bindMobile_VerifySms(long uid, String phone, String code, String token) {
        AuthEvent.VerifySmsCodeEvent event = new AuthEvent.VerifySmsCodeEvent();
        event.uiAction = UI_ACTION_FAIL;
        event.errCode = -1;
        event.description = "短信服务不可用";
        post(event);
    }

    public void loginMobileQuick(int carrierType, String token, boolean remember) {
        postUnavailable();
    }

    public void thirdLogin(int type, String accessToken, ThirdLoginOption option, String ext, boolean remember) {
        postUnavailable();
    }

    public void thirdLoginAuth(String token, boolean remember) {
        postUnavailable();
    }

    public void loginH5Data(String data) {
        postUnavailable();
    }

    public void mobileTokenLogin(long uid, String code) {
        postUnavailable();
    }

    public void loginSecondAuth_sms(long uid, String code) {
        postUnavailable();
    }

    public void loginSecondAuth_pic(long uid, String code) {
        postUnavailable();
    }

    public void loginSecondAuth_sendsms(long uid, String ext) {
        sendLoginPhoneSms("");
    }

    public void refreshPic(long uid) {
        AuthEvent.RefreshPicEvent event = new AuthEvent.RefreshPicEvent();
        event.uiAction = UI_ACTION_FAIL;
        post(event);
    }

    /** Nickname checks need the account service: the answer cannot be read (null). */
    public void checkHyName(String userId, HuyaAuthCallBack<ResHyName> callBack) {
        callBack.hyCallBackData(null);
    }

    public void commitHyName(String userId, HuyaAuthCallBack<ResHyName> callBack) {
        callBack.hyCallBackData(null);
    }

    /** An account signed in under a mobile number has that number bound; no other account has one. */
    public synchronized boolean isBindMobile() {
        return signedInUid != 0 && passportOf(signedInUid).matches("1\\d{10}");
    }

    public boolean isHuyaAccount() {
        return false;
    }

    public boolean isShowHuya() {
        return false;
    }

    public boolean isSupportYYPay() {
        return false;
    }

    public boolean isUserProtosdk() {
        return false;
    }

    public int getHyUdbByPass() {
        return 0;
    }

    /** The account service's pages are not rebuilt: no address for them. */
    public String getH5UrlFindPassword() {
        return "";
    }

    public String getH5UrlModifyPassword() {
        return "";
    }

    public String getH5UrlRegister() {
        return "";
    }

    public String getBindMobileUrl() {
        return "";
    }

    public String getUpgradeUrl() {
        return "";
    }

    public String getAuthUrl() {
        return "";
    }

    public String getBusinessUrl(String businessType, String appId, String version, String ext) {
        return "";
    }

    /** Without the service's login jump, the target url is opened as it is. */
    public String getLgnJumpUrl(String url, String appId, String businessUrl, String target) {
        return target;
    }

    /** The signed-in account's sign-in data for web pages; empty while no one is signed in. */
    public String getH5InfoEx() {
        return "";
    }

    /** Like getH5InfoEx: the service's sign-in data for web pages isn't rebuilt, so it is empty. */
    public String getH5Info() {
        return "";
    }

    public String getQUrlData(long uid, String url, String ext) {
        return "";
    }

    /** The cookie values of a uid that signed in with an account during this run, else null. */
    public synchronized ResHuyaLoginDataCookiesInfo getLoginDataCookies(long uid) {
        ResGetTicket ticket = tickets.get(uid);
        if (ticket == null || uid == guestUid) {
            return null;
        }
        return new ResHuyaLoginDataCookiesInfo(ticket.getToken(), passportOf(uid), uid, "", 0, "");
    }

    public void loginStart(double longitude, double latitude, String ssid) {
    }

    public void loginUserAction(String subChannel, int what, int retCode) {
    }

    public void reportCarrierInterfaceStatus(int step, JSONObject status) {
    }

    private void signIn(long uid, String passport, boolean isNew) {
        tickets.put(uid, new ResGetTicket(0, uid, UUID.randomUUID().toString()));
        signedInUid = uid;
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        event.uiAction = UI_ACTION_SUCCESS;
        event.uid = String.valueOf(uid);
        event.passport = passport;
        event.isNewUser = isNew;
        post(event);
    }

    private String passportOf(long uid) {
        for (Map.Entry<String, Account> entry : accounts.entrySet()) {
            if (entry.getValue().uid == uid) {
                return entry.getKey();
            }
        }
        return "";
    }

    private void postUnavailable() {
        postLoginFail(UI_ACTION_FAIL, -1, "此登录方式不可用");
    }

    private void postLoginFail(int uiAction, int errCode, String description) {
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        event.uiAction = uiAction;
        event.errCode = errCode;
        event.description = description;
        post(event);
    }

    private void post(AuthEvent.AuthBaseEvent event) {
        for (Handler handler : handlers) {
            Message.obtain(handler, MSG_AUTH_RESULT, new ProxyEventHandlerEx.ProxyLoginResNGEvent(200, event)).sendToTarget();
        }
    }
}
