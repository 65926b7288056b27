/*
 * Declares the string keys used to look up dynamic configuration: whether an external app is
 * launched with the login state, whether it is launched with the login token, and a deeplink
 * whitelist.
 */
package com.duowan.kiwi.springboard.api.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 是否拿登录态拉起外部App
     */
    String KEY_LAUNCH_APP_TAKE_LOGIN_STATE = "lauch_app_take_login_state";

    /**
     * 是否拿登录TOken拉起外部App
     */
    String KEY_LAUNCH_APP_TAKE_LOGIN_TOKEN_STATE = "lauch_app_take_login_token_state";

    /**
     * deeplink白名单
     */
    String KEY_DEEPLINK_BOTH_WHITE_LIST = "key_deeplink_both_whitelist";
}
