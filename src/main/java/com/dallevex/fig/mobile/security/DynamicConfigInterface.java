/*
 * Holds two dynamic-config string keys, one for the device security check level and one for the
 * security prompt.
 */
package com.dallevex.fig.mobile.security;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 检验设备安全性等级
     */
    String KEY_SECURITY_CHECK = "key_security_check";

    /**
     * 设备安全性提示
     */
    String KEY_SECURITY_DIALOG = "key_security_dialog";

}
