/*
 * Holds one login request per nested subclass. Each subclass stores the values its LoginProxy call
 * needs and implements doLogin, while the shared execute logs toString before calling doLogin. The
 * private constructor keeps every subclass inside this class. Third and H5 set account and
 * password to empty strings. None of the toString results include the password, an access token or
 * the H5 data, so the line printLoginInfo writes leaves them out.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.sydarel.bean.ThirdLoginOption;
import com.brisaria.login.LoginInfo;
import com.hysdkproxy.LoginProxy;

/**
 * Action to do login.
 */
public abstract class LoginAction implements IUdbAction {

    public final String account;
    public final String password;

    private LoginAction(String account, String password) {
        this.account = account;
        this.password = password;
    }

    /**
     * The log comes first, so the action is recorded even if doLogin throws.
     */
    @Override
    public void execute() {
        printLoginInfo();
        doLogin();
    }

    @Override
    public boolean isLogout() {
        return false;
    }

    /**
     * Final, so subclasses can change what is logged only through their toString.
     */
    public final void printLoginInfo() {
        KLog.info("LoginAction", "[printLoginInfo] action info: " + toString());
    }

    public abstract void doLogin();

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Sends uid and code to mobileTokenLogin; name and password reach only the base fields.
     */
    public static class MobileTokenVerify extends LoginAction {
        public final long uid;
        public final String code;

        public MobileTokenVerify(long uid, String name, String password, String code) {
            super(name, password);
            this.uid = uid;
            this.code = code;
        }

        @Override
        public void doLogin() {
            LoginProxy.getInstance().mobileTokenLogin(uid, code);
        }

        @Override
        public String toString() {
            return "MobileTokenVerify{" +
                    "uid=" + uid +
                    ", code='" + code + '\'' +
                    '}';
        }
    }

    @Deprecated
    public static class HwDownVerify extends LoginAction {
        public final long uid;
        public final String code;

        public HwDownVerify(long uid, String name, String password, String code) {
            super(name, password);
            this.uid = uid;
            this.code = code;
        }

        @Override
        public void doLogin() {

        }

        @Override
        public String toString() {
            return "HwDownVerify{" +
                    "uid=" + uid +
                    ", code='" + code + '\'' +
                    '}';
        }
    }

    /**
     * Answers the SMS second-step check by passing uid and the typed code to loginSecondAuth_sms.
     */
    public static class SmsDownVerify extends LoginAction {
        public final long uid;
        public final String code;

        public SmsDownVerify(long uid, String name, String password, String code) {
            super(name, password);
            this.uid = uid;
            this.code = code;
        }

        @Override
        public void doLogin() {
            LoginProxy.getInstance().loginSecondAuth_sms(uid, code);
        }

        @Override
        public String toString() {
            return "SmsDownVerify{" +
                    "uid=" + uid +
                    ", code='" + code + '\'' +
                    '}';
        }
    }

    /**
     * Answers the picture-code second-step check through loginSecondAuth_pic with uid and code.
     */
    public static class PicCode extends LoginAction {
        public final long uid;
        public final String code;

        public PicCode(long uid, String name, String password, String code) {
            super(name, password);
            this.uid = uid;
            this.code = code;
        }

        @Override
        public void doLogin() {
            LoginProxy.getInstance().loginSecondAuth_pic(uid, code);
        }

        @Override
        public String toString() {
            return "PicCode{" +
                    "mUid=" + uid +
                    ", mCode='" + code + '\'' +
                    '}';
        }
    }

    /**
     * Third-party login from an access token and open id; account and password stay empty strings.
     */
    public static class Third extends LoginAction {
        public final LoginInfo.LoginType mThirdType;
        public final String mAccessToken;
        public final String mOpenId;

        public Third(LoginInfo.LoginType type, String accessToken, String openId) {
            super("", "");
            this.mThirdType = type;
            this.mAccessToken = accessToken;
            this.mOpenId = openId;
        }

        @Override
        public void doLogin() {
            ThirdLoginOption thirdLoginOption = new ThirdLoginOption();
            thirdLoginOption.partnerUid = mOpenId;
            thirdLoginOption.thirdAppkey = mThirdType.appKey;
            // Only TYPE_THIRD_YY sends oauthType "0"; every other type, including QQ, WeChat and
            // Weibo, sends "1".
            if (mThirdType == LoginInfo.LoginType.TYPE_THIRD_YY) {
                thirdLoginOption.oauthType = "0";
            } else {
                thirdLoginOption.oauthType = "1";
            }

            // Masks the middle third of the token for the log in non-debuggable builds only;
            // thirdLogin still receives the full token. With a 10-character token, 10/3 = 3 and
            // 3*2 = 6, so characters 3 to 5 become six asterisks: "abcdefghij" logs as
            // "abc******ghij". A null token makes the StringBuilder constructor throw
            // NullPointerException before any request is sent.
            StringBuilder builder = new StringBuilder(mAccessToken);
            if (!ArkValue.debuggable()) {
                builder.replace(builder.length() / 3, builder.length() / 3 * 2, "******");
            }

            KLog.info("LoginAction", "[doLogin] thirdLogin type = %s, accessToken = %s, openid = %s",
                    mThirdType.toString(), builder.toString(), mOpenId);
            LoginProxy.getInstance().thirdLogin(getThirdTypeCode(mThirdType), mAccessToken, thirdLoginOption, "", false);
        }

        // Maps the login type to the SDK's third-party login code.
        public final int getThirdTypeCode(LoginInfo.LoginType thirdType) {
            // A type other than the four listed reaches the default, which calls crashIfDebug and
            // returns -1, and doLogin still passes that -1 to thirdLogin.
            switch (thirdType) {
                case TYPE_QQ:
                    return 4;
                case TYPE_WE_CHAT:
                    return 3;
                case TYPE_WEI_BO:
                    return 5;
                case TYPE_THIRD_YY:
                    return 20;
                default:
                    ArkUtils.crashIfDebug("type is invalid! " + mThirdType);
                    return -1;
            }
        }

        @Override
        public String toString() {
            return "Third{" +
                    "mThirdType=" + mThirdType +
                    ", mOpenId='" + mOpenId + '\'' +
                    '}';
        }
    }

    /**
     * H5 does not override toString, so printLoginInfo logs Object's default class name and hash
     * rather than the data.
     */
    public static class H5 extends LoginAction {
        public final String h5Data;

        public H5(String h5Data) {
            super("", "");
            this.h5Data = h5Data;
        }

        @Override
        public void doLogin() {
            // Uses the same middle-third masking as Third, for the log only; loginH5Data receives
            // the full string.
            StringBuilder builder = new StringBuilder(h5Data);
            if (!ArkValue.debuggable()) {
                builder.replace(builder.length() / 3, builder.length() / 3 * 2, "******");
            }
            KLog.info("LoginAction", "[doLogin] H5 login, " + builder.toString());
            LoginProxy.getInstance().loginH5Data(h5Data);
        }
    }

    /**
     * Logs in with a saved credential by uid alone; Creator.createLoginAction picks it whenever
     * uid is positive.
     */
    public static class Credit extends LoginAction {
        public long uid;

        public Credit(long uid, String name, String password) {
            super(name, password);
            this.uid = uid;
        }

        @Override
        public void doLogin() {
            LoginProxy.getInstance().credLogin(uid, false);
        }

        @Override
        public String toString() {
            return "Credit{" +
                    "uid=" + uid +
                    '}';
        }
    }

    public static class Password extends LoginAction {
        public Password(String name, String password) {
            super(name, password);
        }

        @Override
        public void doLogin() {
            // The check is true for null or zero length, but it does not return, so loginPassport
            // is still called with the same values.
            if (TextUtils.isEmpty(getAccount()) || TextUtils.isEmpty(getPassword())) {
                ArkUtils.crashIfDebug("account && password can't be null");
            }
            LoginProxy.getInstance().loginPassport(getAccount(), getPassword(), false);
        }

        /**
         * Logs the account only, never the password.
         */
        @Override
        public String toString() {
            return "Password{" +
                    "mAccount='" + getAccount() + '\'' +
                    '}';
        }
    }
}
