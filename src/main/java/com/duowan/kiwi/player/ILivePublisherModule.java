/*
 * Starts and stops publishing; listeners must extend the ILivePublishListener class, not implement
 * an interface.
 */
package com.duowan.kiwi.player;

/**
 * 类描述: 直播发布接口
 */

public interface ILivePublisherModule {

    /**
     * 开始直播发布
     */
    void start();

    /**
     * 停止直播发布
     */
    void stop();

    void addPublishListener(ILivePublishListener listener);
}
