package com.duowan.kiwi.hyplayer.api.strategy;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 播放器接口
 * 描述：用于音视频流播放和控制
 */
public interface IPlayerStrategy extends IBaseStrategy {
    /**
     * 设置缩放模式
     *
     * @param scaleMode 缩放模式
     */
    void setScaleMode(int scaleMode);

    /**
     * 分离播放器
     */
    void detach();

    /**
     * 将播放器附加到指定的视图容器中
     *
     * @param container 目标视图容器
     */
    void attachView(ViewGroup container);

    /**
     * 将播放器附加到指定的视图容器中
     *
     * @param context  上下文
     * @param container 目标视图容器
     */
    void attachToContainer(Context context, ViewGroup container);

    /**
     * 显示播放器
     */
    void show();

    /**
     * 隐藏播放器
     */
    void hide();
}
