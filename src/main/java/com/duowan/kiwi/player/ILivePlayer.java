/*
 * Contract for a single live player. It is created with a context and a surface container and can
 * attach its view. It has lifecycle calls for start, pause, resume, stop and release, plus mute,
 * looping, scale mode, position and state queries, and it takes state listeners.
 */
package com.duowan.kiwi.player;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 类描述: 直播播放器基类接口
 */
public interface ILivePlayer {

    /**
     * 启动播放
     */
    void start();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 释放播放器
     */
    void release();

    void resume();

    /**
     * 将播放器View添加到相应界面上
     *
     * @param viewGroup viewGroup
     */
    void attachView(ViewGroup viewGroup);

    void create(Context activity, ViewGroup surfaceContentView);

    void addStateListener(ILivePlayerStateChangedListener listener);

    /**
     * 设置静音状态
     */
    void setMute(boolean mute);

    /**
     * 设置循环播放状态
     */
    void setLooping(boolean loop);

    /**
     * 判断正在播放
     */
    boolean isPlaying();

    /**
     * 判断暂停播放
     */
    boolean isPaused();

    long getPosition();


    void setScaleMode(int mode);
}
