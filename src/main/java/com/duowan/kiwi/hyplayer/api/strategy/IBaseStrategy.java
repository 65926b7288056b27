package com.duowan.kiwi.hyplayer.api.strategy;

import com.duowan.kiwi.hyplayer.api.IHYPlayer;

/**
 * 基础播放器策略接口
 * 描述：所有播放器策略的基础接口，提供基本的播放控制方法
 */
public interface IBaseStrategy extends IHYPlayer {
    /**
     * 开始播放
     */
    void play();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 判断播放是否暂停
     *
     * @return true：播放已暂停，false：播放未暂停
     */
    boolean isPaused();

    /**
     * 判断播放是否正在进行
     *
     * @return true：播放正在进行，false：播放未开始或已停止
     */
    boolean isPlaying();

    /**
     * 设置静音
     *
     * @param mute true：静音，false：取消静音
     */
    void setMute(boolean mute);
}
