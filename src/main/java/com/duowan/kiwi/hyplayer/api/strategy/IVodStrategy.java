package com.duowan.kiwi.hyplayer.api.strategy;

import android.view.ViewGroup;

import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;

/**
 * 点播播放器接口
 * 描述：用于点播流播放和控制
 */
public interface IVodStrategy extends IPlayerStrategy {

    /**
     * 添加点播事件监听器
     *
     * @param playStatusListener 点播事件监听器
     */
    void addPlayStatusListener(IVodPlayStatusListener playStatusListener);

    /**
     * 移除点播事件监听器
     *
     * @param playStatusListener 点播事件监听器
     */
    void removePlayStatusListener(IVodPlayStatusListener playStatusListener);

    /**
     * 打开视频流
     *
     * @param url 视频流的URL
     * @param playWhenReady 是否就绪后播放
     */
    void openUrl(String url, boolean playWhenReady);

    /**
     * 播放器是否已准备就绪
     *
     * @return true：播放器已准备就绪，false：播放器未准备就绪
     */
    boolean isPrepared();

    /**
     * 准备点播播放器
     */
    void prepare();

    /**
     * 是否正在加载中
     *
     * @return true：点播正在加载中，false：点播未加载
     */
    boolean isLoading();

    /**
     * 播放指定位置
     *
     * @param position 播放位置
     */
    void seekTo(long position);

    /**
     * 释放点播资源
     */
    void release();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 是否已播放完毕
     */
    boolean isEnded();

    /**
     * 接管播放器
     */
    void attach();

    /**
     * 从视图容器中移除播放视图
     *
     * @param container 视图容器
     */
    void destroyVideoView(ViewGroup container);
}
