/*
 * Key names used to look up dynamic configuration for background play: an A/B test switch, the
 * notification, and ignoring audio focus.
 */
package com.duowan.kiwi.background.api.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_BACKGROUND_PLAY_ABTEST = "hyadr_background_play_ab_test";
    String KEY_BACKGROUND_PLAY_NOTIFICATION = "hyadr_background_play_notification";
    String KEY_SHOW_IGNORE_AUDIO_FOCUS = "hyadr_show_ignore_audio_focus";
}
