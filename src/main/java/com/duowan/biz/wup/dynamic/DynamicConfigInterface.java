/*
 * Holds the string keys used to look up dynamic configuration switches, covering transporters,
 * privacy-setting display, version and ABI attachment, HTTP gzip, and common verification; it
 * declares no methods.
 */
package com.duowan.biz.wup.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_FUNCTION_TRANSPORTERS = "hyadr_function_transporters";

    String KEY_SHOW_PERSONAL_PRIVACY_SETTING = "hyadr_show_personal_privacy_setting";

    String KEY_ATTACH_VERSION_CODE_AND_ABI_TYPE = "hyadr_attach_version_code_and_abi_type";

    String KEY_ENABLE_GZIP = "hyadr_enable_http_gzip";

    //公用验证使用新接口
    String CONFIG_KEY_COMMON_VERIFY_ENABLE = "config_key_common_verify_enable";
}
