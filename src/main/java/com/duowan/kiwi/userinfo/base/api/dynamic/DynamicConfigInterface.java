/*
 * Declares string key constants as interface fields, which Java makes public, static and final, so
 * importers use them by name without an instance.
 */
package com.duowan.kiwi.userinfo.base.api.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_DEBUG_USER_INFO_EMPTY = "hyadr_debug_user_info_empty";

    String KEY_ENABLE_MEMORY_PLAY = "enable_enable_memory_play";

    String KEY_MEMORY_PLAY_COUNT = "video_memory_play_count";

}
