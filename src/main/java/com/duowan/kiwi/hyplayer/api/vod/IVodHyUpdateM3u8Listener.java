package com.duowan.kiwi.hyplayer.api.vod;

/**
 * M3U8更新监听器接口
 */
public interface IVodHyUpdateM3u8Listener {

    /**
     * M3U8更新回调
     *
     * @param duration 更新后的时长
     */
    void onM3u8Updated(int duration);
}
