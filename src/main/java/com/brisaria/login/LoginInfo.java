/*
 * Holds one user's login record (uid, account, password, remember flag and an int login type)
 * together with the LoginType enum that defines those ints. Helpers on the enum and class classify
 * a type as third-party and map it to a SocialInfo.PlaformType for the social login code. The int
 * kept in loginType is a LoginType value, turned back into the enum by LoginType.getLoginType.
 */
package com.brisaria.login;

import com.dallevex.mtp.utils.StringUtils;
import com.brisaria.social.login.SocialInfo;

public class LoginInfo {

    public long uid = 0;
    public String account = "";
    public String password = "";
    public int loginType = LoginType.NO_LOGIN.value;
    public boolean remember = false;
    /**
     * Neither constructor sets this, so it stays false unless assigned directly.
     */
    public boolean allowLoginMessage;

    public LoginInfo(long uid, String account, String password, int loginType, boolean remember){
        this.uid = uid;
        this.account = account;
        this.password = password;
        this.loginType = loginType;
        this.remember = remember;
    }

    /**
     * Leaves every field at its declared default: uid 0, empty account and password, loginType -1
     * (NO_LOGIN) and both flags false.
     */
    public LoginInfo(){

    }

    public enum LoginType {
        NO_LOGIN(-1),
        TYPE_YY(1),
        TYPE_QQ(2, "YOUR_QQ_APP_ID", "newqq"),
        TYPE_WEI_BO(3, "YOUR_WEIBO_APP_KEY", "sina"),
        TYPE_WE_CHAT(4, "YOUR_WECHAT_APP_ID", "qq", "YOUR_WECHAT_APP_SECRET"),
        TYPE_H5(5),
        TYPE_MOBILE(6),
        TYPE_MOBILE_QUICK(7),
        TYPE_THIRD_YY(8),
        TYPE_THIRD_AUTH(9),
		;
        /**
         * Only WeChat sets secret; appKey and sourceType are set only for QQ, Weibo and WeChat and
         * stay null for the other constants.
         */
        public String secret;

        public int value;

        public String appKey;

        public String sourceType = null;

        LoginType(int value) {
            this.value = value;
        }


        LoginType(int value, String appKey, String sourceType) {
            this.value = value;
            this.appKey = appKey;
            this.sourceType = sourceType;

        }

        LoginType(int value, String appKey, String sourceType, String secret) {
            this.value = value;
            this.appKey = appKey;
            this.sourceType = sourceType;
            this.secret = secret;
        }

        /**
         * Only the values 1 to 4 (YY, QQ, Weibo, WeChat) are matched; any other int, including
         * those of the remaining constants, yields NO_LOGIN.
         */
        public static LoginType getLoginType(int value) {
            LoginType loginType = NO_LOGIN;
            if (value == TYPE_YY.value) {
                loginType = TYPE_YY;
            } else if (value == TYPE_QQ.value) {
                loginType = TYPE_QQ;
            } else if (value == TYPE_WEI_BO.value) {
                loginType = TYPE_WEI_BO;
            } else if (value == TYPE_WE_CHAT.value) {
                loginType = TYPE_WE_CHAT;
            }
            return loginType;
        }

        /**
         * For example 8 (THIRD_YY) gives true, while 1 (YY) and 6 (MOBILE) give false.
         */
        public static boolean isThirdType(int value){
            return  value==TYPE_QQ.value||value==TYPE_WEI_BO.value||value==TYPE_WE_CHAT.value||value==TYPE_THIRD_YY.value||value==TYPE_THIRD_AUTH.value;
        }
        public static boolean isThirdType(LoginType value){
            return  value==TYPE_QQ||value==TYPE_WEI_BO||value==TYPE_WE_CHAT||value==TYPE_THIRD_YY||value==TYPE_THIRD_AUTH;
        }
    }

    /**
     * 根据登录类型，转社交分享的类别
     */
    public static SocialInfo.PlaformType toSocialPlatform(LoginType loginType) {
        // A null loginType makes this switch throw NullPointerException; types without a case,
        // such as TYPE_YY, reach the null return.
        switch (loginType) {
            case TYPE_QQ:
                return SocialInfo.PlaformType.TYPE_QQ;
            case TYPE_WE_CHAT:
                return SocialInfo.PlaformType.TYPE_WE_CHAT;
            case TYPE_WEI_BO:
                return SocialInfo.PlaformType.TYPE_WEI_BO;
            case TYPE_THIRD_YY:
                return SocialInfo.PlaformType.TYPE_YY;
        }
        return null;

    }


    public boolean isEmpty(){
        // True only when all three are unset; uid 0 with an account still filled in is not empty.
        return uid==0&& StringUtils.isNullOrEmpty(password)&&StringUtils.isNullOrEmpty(account);
    }

    @Override
    public String toString() {
        // Shows only whether the password is empty, never its value.
        return "LoginInfo{" +
                "account='" + account + '\'' +
                ", uid=" + uid +
                ", password_is_empty ='" + StringUtils.isNullOrEmpty(password) + '\'' +
                ", login_type=" + loginType +
                '}';
    }
}
