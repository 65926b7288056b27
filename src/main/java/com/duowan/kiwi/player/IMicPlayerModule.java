/*
 * Controls the mic player: resume and stop play, mute, playing and paused queries, and status
 * change listeners.
 */
package com.duowan.kiwi.player;

/**
 * 类描述: 连麦模块接口
 */
public interface IMicPlayerModule {

    /**
     * 启动播放
     */
    void resumePlay();

    /**
     * 停止播放
     */
    void stopPlay();

    /**
     * 设置静音状态
     */
    void setMute(boolean mute);

    /**
     * 判断正在播放
     */
    boolean isPlaying();

    boolean isPaused();

    void addListener(IMicPlayerStatusChangedListener listener);
}
