/*
 * Gathers the event payloads and callback interfaces that login code passes around: outcome
 * objects for login, logout, anonymous login, SMS sending and web authorisation, plus the
 * AutoLoginState and LoginState enums that LoginProperties stores. Classes such as SendSmsFail,
 * LoginSuccess and OnWebAuthQuit carry only final fields set in the constructor. SendSmsVerify,
 * LoginStart and LoginOut expose only mutable public fields, and LoginFail mixes the two kinds.
 * Empty classes signal an event by their type alone.
 */
package com.duowan.kiwi.base.login.event;

import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.brisaria.login.LoginInfo;

import java.util.List;

public class EventLogin {

    /**
     * Receives the whole queried list in one call; QueryAccountListCallBack does the same for user
     * accounts.
     */
    public interface QueryPhoneDirectAccountListCallBack {
        void onPhoneDirectAccountListQueried(List<PhoneDirectAccount> phoneDirectLoginInfoList);
    }

    public interface QueryAccountListCallBack {
        void onAccountListQueried(List<UserAccount> accountList);
    }

    public static class AnonymousLoginSucc {}

    public static class OnClickUpdatePwd {}

    public static class SendSmsSuccess {}

    public static class SendSmsVerify{
        public VerifyStrategy strategy;

        public SendSmsVerify(VerifyStrategy strategy) {
            this.strategy = strategy;
        }
    }

    public static class SendSmsFail{
        public final int errorCode;
        public final String message;

        public SendSmsFail(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }
    /**
     * auto login state
     */
    public enum AutoLoginState {
        /**
         * LoginProperties starts autoLoginState at NotStarted.
         */
        NotStarted,
        Trying,
        RETRY,
        Done,
    }

    /**
     * login state
     */
    public enum LoginState {
        /**
         * LoginProperties starts loginState at NoLogin.
         */
        NoLogin,
        Logining,
        LoggedIn
    }

    public static class AnonymousLoginFail {

        public static enum Reason {
            LoginApFail,
            Unknown
        }

        public final int code;
        public final Reason reason;

        /**
         * The constructor takes the Reason first and the numeric code second, the reverse of the
         * field order.
         */
        public AnonymousLoginFail(Reason errorCode, int code) {
            this.code = code;
            this.reason = errorCode;
        }

        public String describe() {
            // Builds a short log tag from the reason name and code; for example, LoginApFail with
            // code 5 gives "LoginApFail/5".
            return reason.name() + "/" + code;
        }
    }

    /**
     * a login request has started
     */
    public static class LoginStart {
        public String passport;

        public LoginStart(String passport) {
            this.passport = passport;
        }
    }

    public static class LoginUidGotten {
    }

    /**
     * a login request ended in success
     */
    public static class LoginSuccess {
        public final boolean fromAutoLogin;
        public final LoginInfo loginInfo;
        public final String source;

        public LoginSuccess(boolean fromAutoLogin, LoginInfo loginInfo, String source) {
            this.fromAutoLogin = fromAutoLogin;
            this.loginInfo = loginInfo;
            this.source = source;
        }
    }

    /**
     * a login request was cancelled
     */
    public static class LoginCancelled {
    }

    /**
     * a login request failed
     */
    public static class LoginFail {
        public enum Reason {
            //主动取消
            Cancel,
            //没有网络
            NoNetwork,
            //账号为空
            NullAccount,
            //密码是空的
            NullPassword,
            //登录请求超时
            TimeOut,
            //自动登录失败
            AutoLoginFail,
            //未知错误
            Unknown,
            //认证错误
            VerifyError,
            //第三方登录认证失败
            ThirdAuthFail,
            //登录AP站失败
            LoginApFail,
            //UDB登录失败
            UdbAuthFail,
            LinkConnErr,
        }

        /**
         * reason and description are not final, so handlers can rewrite them after construction;
         * loginInfo and errorCode cannot change.
         */
        public Reason reason;

        public final int errorCode;

        public final LoginInfo loginInfo;
        public String description;

        /**
         * Arguments run loginInfo, reason, description, errorCode, which differs from
         * AnonymousLoginFail's order.
         */
        public LoginFail(LoginInfo loginInfo,Reason reason, String description,int errorCode) {
            this.loginInfo = loginInfo;
            this.reason = reason;
            this.description = description;
            this.errorCode = errorCode;
        }

        public String describe() {
            // Same format as AnonymousLoginFail.describe; for example, TimeOut with code 3 gives
            // "TimeOut/3".
            return reason.name() + "/" + errorCode;
        }

        @Override
        public String toString() {
            // A null description prints as 'null' inside the quotes, through string concatenation.
            return "LoginFail{" +
                    "reason=" + reason +
                    ", loginInfo=" + loginInfo +
                    ", description='" + description + '\'' +
                    ", errorCode=" + errorCode +
                    '}';
        }
    }

    /**
     * a user logged out
     */
    public static class LoginOut {
        public Reason reason;
        public String message;
        /**
         * Keeps the NO_LOGIN type's value unless the three-argument constructor supplies another.
         */
        public int loginType = LoginInfo.LoginType.NO_LOGIN.value;

        public enum Reason {
            Normal,
            NoNetwork,
            KickOff,
            PwdChange,
            Ban,
            BindSucceed,
            UnKnow,
        }

        public LoginOut(Reason reason, String message) {
            this.reason = reason;
            this.message = message;
        }

        public LoginOut(Reason reason, String message, int loginType) {
            this.reason = reason;
            this.message = message;
            this.loginType = loginType;
        }
    }

    /**
     * 第三方登录认证成功
     */
    public static class ThirdAuthSuccess {

    }

    public static class LoginAbandon {
    }

    public static class OnWebAuthQuit{

        public final String source;
        public final Object data;

        public OnWebAuthQuit(String source, Object data) {
            this.source = source;
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public String getSource() {
            return source;
        }

        @Override
        public String toString() {
            // data is an Object but is printed in quotes through its own toString, so a null
            // payload prints as 'null'.
            return "OnWebAuthQuit{" +
                    "source='" + source + '\'' +
                    ", data='" + data + '\'' +
                    '}';
        }
    }

}
