/*
 * Two string key constants, implicitly public static final, on an interface that extends
 * NoProguard.
 */
package com.duowan.kiwi.base.emoticon.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_EMOJI_CONFIG = "hyadr_emoji_config";
    String KEY_BARRAGE_BIND_PHONE_MESSAGE = "MobileAppBarrageBindPhoneMessage";
}
