/*
 * Holds the key names used to look up dynamic configuration for 4G autoplay, the free network and
 * the dual SDK.
 */
package com.duowan.kiwi.freeflow.api.dynamic;

import com.duowan.ark.NoProguard;

/**
 * 动态配置接口
 */
public interface DynamicConfigInterface extends NoProguard {
    String KEY_ALLOW_4G_AUTO_PLAY = "hyadr_allow_4g_auto_play";
    String KEY_FREE_NETWORK = "huya_dawangka_config";
    String KEY_USE_TMDUAL_SDK = "key_user_tmsdual_sdk";
}
