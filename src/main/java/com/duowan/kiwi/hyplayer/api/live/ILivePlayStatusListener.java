package com.duowan.kiwi.hyplayer.api.live;

/**
 * 直播播放状态监听器接口
 * 描述：用于监听直播流播放状态的变化事件。
 */
public interface ILivePlayStatusListener {

    /**
     * 播放开始回调
     */
    void onPlayStarted();

    /**
     * 播放暂停回调
     */
    void onPlayPaused();

    /**
     * 播放完成回调
     */
    void onPlayCompleted();
}
