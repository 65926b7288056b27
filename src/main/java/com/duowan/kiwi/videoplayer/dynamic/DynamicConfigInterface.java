package com.duowan.kiwi.videoplayer.dynamic;

import com.duowan.ark.NoProguard;

/**
 * Keys of the dynamic config values read by the video player.
 */
public interface DynamicConfigInterface extends NoProguard {

    /**
     * is support https stream
     */
    String VOD_STREAM_USE_HTTPS = "vod_stream_use_https";

    /**
     * retry the stream over https
     */
    String VOD_STREAM_RETRY_HTTPS = "vod_stream_retry_https";

    /**
     * use the httpdns for the vod stream
     */
    String KEY_VOD_USE_HTTPDNS = "hyadr_vod_use_httpdns";

    /**
     * These strings are matched verbatim against the dynamic config, so values must stay as
     * written even where the constant name differs.
     */
    String KEY_ENABLE_VIDEO_DENS = "enable_video_dns";

    String KEY_VOD_CACHE_TIME = "vod_cache_time";

    /**
     * A separate key from KEY_VOD_CACHE_TIME; the two are read independently.
     */
    String KEY_VOD_CHACH_TIME_SETTING = "key_vod_cache_time_setting";

    /**
     * whether use textureview for playback
     */
    String KEY_OPEN_HY_PLAYER_USER_TEXTUREVIEW = "vod_open_use_textureview";

    /**
     * player config
     */
    String KEY_PLAYER_CONFIG = "vod_player_config";

    /**
     * preload the vod player instance
     */
    String KEY_HUYA_PRE_LOAD_VOD_INSTANCE = "hyadr_pre_load_vod_player_instaance";



}
