/*
 * Names the dynamic-configuration keys the login module reads: routing and privacy-checkbox
 * switches, a secret check, an account URL switch, the login timeout, per-platform third-party
 * login toggles, and device-id and dialog switches.
 */
package com.duowan.kiwi.base.login.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_LOGIN_VERIFY_LOGIN_TO_MOBILE_DIRECT = "hyadr_login_verify_login_route_to_mobile_direct";
    String KEY_PRIVACY_DETAULT_TICK_IN_PHONE_DIRECT_PAGE = "key_privacy_default_tick_in_phone_direct_page";
    String KEY_PRIVACY_DETAULT_TICK_IN_PHONE_PAGE = "key_privacy_default_tick_in_phone_page";
    String KEY_USER_SECRET_CHECK = "key_user_secret_check";
    String KEY_USE_HYUDB_ACCOUNT_URL = "use_hyudb_account_url";
    /**
     * Unlike the flat keys above, the timeout and thirdLogin entries are slash-separated paths.
     */
    String PARAMS_LOGIN_TIMEOUT = "params/loginTimeout";
    String THIRD_LOGIN_QQ = "thirdLogin/qq";
    String THIRD_LOGIN_SINA = "thirdLogin/sina";
    String THIRD_LOGIN_WECHAT = "thirdLogin/wechat";
    String THIRD_LOGIN_YY = "thirdLogin/yy";

    String KEY_ENABLE_SMSDK_DEVICEID = "sm_switch";

    String KEY_COMMON_DIALOG_SHOW_IN_PART_TAB = "hyadr_common_dialog_show_in_part_tab";
}
