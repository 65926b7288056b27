/*
 * Describes a login request that is built first and run later. The nested Creator turns a
 * LoginInfo, or raw values such as a uid and a verify code, into one concrete action, and the
 * caller then calls execute to send it through LoginProxy. isLogout lets a caller tell a logout
 * apart from every other request without checking the concrete type. When no request can be built
 * from a LoginInfo, the factories return a NullAction carrying the localized login failure text
 * instead of null.
 */
package com.duowan.kiwi.base.login.udb.request;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.udb.request.impl.AnonymousLoginVerifyAction;
import com.duowan.kiwi.base.login.udb.request.impl.LogOutAction;
import com.duowan.kiwi.base.login.udb.request.impl.LoginAction;
import com.duowan.kiwi.base.login.udb.request.impl.NullAction;
import com.duowan.kiwi.base.login.udb.request.impl.ReqSmsAction;
import com.dallevex.mtp.utils.FP;
import com.brisaria.login.LoginInfo;

/**
 * A udb action.
 * 一个udb的请求。
 */
public interface IUdbAction {

    /**
     * Among the implementations shown only LogOutAction answers true; every login, verify and
     * other action answers false.
     */
    boolean isLogout();

    /**
     * For LoginAction subclasses this logs the action's toString first and then calls doLogin.
     */
    void execute();

    class Creator {
        public static IUdbAction createLogOut() {
            return new LogOutAction();
        }

        /**
         * Chooses by priority: a positive uid always wins and yields a credential login, even when
         * account and password are also set. Otherwise a TYPE_YY login where FP.empty is false for
         * both password and account yields a password login. For example uid 0, account "a",
         * password "p" and TYPE_YY gives Password, while uid 0 with an empty password falls
         * through to the debug log and a NullAction.
         */
        public static IUdbAction createLoginAction(LoginInfo loginInfo) {
            long uid = loginInfo.uid;
            if (uid > 0) {
                return new LoginAction.Credit(uid, loginInfo.account, loginInfo.password);
            }
            if (!FP.empty(loginInfo.password) && !FP.empty(loginInfo.account) && loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value) {
                return new LoginAction.Password(loginInfo.account, loginInfo.password);
            }
            KLog.debug("IUdbAction_Creator", "[login] unsupported login: " + loginInfo);
            return new NullAction(BaseApp.gContext.getString(R.string.login_fail));
        }

        /**
         * Same password rule as createLoginAction, but uid is ignored and nothing is logged on the
         * NullAction fallback.
         */
        public static IUdbAction createPasswordLogin(LoginInfo loginInfo) {
            if (!FP.empty(loginInfo.password) && !FP.empty(loginInfo.account) && loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value) {
                return new LoginAction.Password(loginInfo.account, loginInfo.password);
            }
            return new NullAction(BaseApp.gContext.getString(R.string.login_fail));
        }

        public static IUdbAction createThird(LoginInfo.LoginType type, String accessToken, String openId) {
            return new LoginAction.Third(type, accessToken, openId);
        }

        public static IUdbAction createH5Login(String h5Data) {
            return new LoginAction.H5(h5Data);
        }

        public static IUdbAction createReqSms(long uid, String code) {
            return new ReqSmsAction(uid, code);
        }

        public static IUdbAction createAnonymousLoginVerify(String code) {
            return new AnonymousLoginVerifyAction(code);
        }

        /**
         * The four verify factories share one signature; name and password end up on the base
         * LoginAction fields, while the shown doLogin bodies use only uid and code.
         */
        public static IUdbAction createPicCode(long uid, String name, String password, String code) {
            return new LoginAction.PicCode(uid, name, password, code);
        }

        public static IUdbAction createSmsDownVerify(long uid, String name, String password, String code) {
            return new LoginAction.SmsDownVerify(uid, name, password, code);
        }

        public static IUdbAction createHwDownVerify(long uid, String name, String password, String code) {
            return new LoginAction.HwDownVerify(uid, name, password, code);
        }

        public static IUdbAction createMobileTokenVerify(long uid, String name, String password, String code) {
            return new LoginAction.MobileTokenVerify(uid, name, password, code);
        }
    }
}
