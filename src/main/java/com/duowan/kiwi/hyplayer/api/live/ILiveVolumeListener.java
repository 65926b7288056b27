package com.duowan.kiwi.hyplayer.api.live;

import java.util.Map;

/**
 * 音量监听器接口
 * 描述：用于监听音频播放相关的事件。
 */
public interface ILiveVolumeListener {

    /**
     * 开始音频回调
     */
    void onVolumeStart();

    /**
     * 停止音频回调
     */
    void onVolumeStop();

    /**
     * 音频渲染音量变化回调
     *
     * @param uid 用户ID
     * @param volume 音量值
     */
    void onAudioRenderVolume(long uid, int volume);

    /**
     * 混音音量变化回调
     *
     * @param volumes 不同用户的音量值映射（key: 用户ID，value: 音量值）
     */
    void onMixAudioVolume(Map<Long, Integer> volumes);
}
