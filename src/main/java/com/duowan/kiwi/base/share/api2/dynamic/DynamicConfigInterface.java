/*
 * Declares constant string keys used to look up share settings in dynamic configuration; it has no
 * methods.
 */
package com.duowan.kiwi.base.share.api2.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 分享平台配置
     */
    String KEY_SHARE_PLATFORMS = "key_share_platforms";

    String KEY_SHARE_ICON_REPLACE_ENABLE = "key_share_icon_replace_enable";
}
