/*
 * Counterpart of ILivePlayer in which every method takes a long repetend as its first argument.
 * create takes a repetend, a context and a surface container and returns a long. Views can be
 * attached and detached, and start, stop, pause, release, mute, auto restart, scale mode and state
 * queries are all given per repetend.
 */
package com.duowan.kiwi.player;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 类描述: 直播播放器基类接口
 */
public interface ILivePlayerModule {

    /**
     * 启动播放
     */
    void start(long repetend);

    /**
     * 停止播放
     */
    void stop(long repetend);

    /**
     * 释放播放器
     */
    void release(long repetend);

    /**
     * 将播放器View添加到相应界面上
     *
     * @param viewGroup viewGroup
     * @param repetend repetend
     */
    void attachView(long repetend, ViewGroup viewGroup);

    /**
     * 将播放器View移除到相界面上
     *
     * @param repetend repetend
     */
    void detachView(long repetend);

    long create(long repetend, Context activity, ViewGroup surfaceContentView);

    void addStateListener(long repetend, ILivePlayerStateChangedListener listener);

    /**
     * 设置静音状态
     */
    void setMute(long repetend, boolean mute);

    /**
     * 暂停播放
     */
    void pause(long repetend);

    void setAutoRestart(long repetend, boolean isAutoRestart);

    void setScaleMode(long repetend, int mode);

    /**
     * 判断正在播放
     */
    boolean isPlaying(long repetend);

    /**
     * 判断暂停播放
     */
    boolean isPaused(long repetend);
}
