package com.duowan.kiwi.hyplayer.api.live;

import android.view.Surface;

/**
 * 接口监听器接口
 * 描述：用于管理播放器 Surface 相关操作。
 */
public interface ILiveInterfaceListener {

    /**
     * Surface 释放回调
     */
    void onSurfaceRelease();

    /**
     * Surface 就绪状态检查
     *
     * @return true 表示 Surface 已就绪
     */
    boolean isSurfaceReady();

    /**
     * 获取 Surface 对象
     *
     * @return Surface 对象
     */
    Surface getSurface();
}
