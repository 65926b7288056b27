package com.duowan.kiwi.hyplayer.api.live;

import java.util.Map;

/**
 * 统计监听器接口
 * 描述：用于监听播放过程中的统计数据和网络状态。
 */
public interface IStaticsListener {

    /**
     * 统计信息回调
     *
     * @param fps 帧率
     * @param kbps 码率
     * @param pts 时间戳
     */
    void onStaticsReport(int fps, int kbps, int pts);

    /**
     * 渲染时间回调
     *
     * @param renderTime 渲染时间
     */
    void onRenderTime(long renderTime);

    /**
     * 流量统计回调
     *
     * @param streamType 流类型
     * @param kbps 流量速率
     */
    void onTrafficReport(long streamType, long kbps);

    /**
     * 强制 I 帧回调
     */
    void onForceIFrame();

    /**
     * 网络状态回调
     *
     * @param firstConnected 是否首次连接成功
     * @param firstConnectRetry 首次连接重试次数
     * @param connectRetry 连接重试次数
     */
    void onNetworkStatus(boolean firstConnected, int firstConnectRetry, int connectRetry);

    /**
     * 私有视频阶段耗时回调
     *
     * @param privateResult 各阶段耗时
     */
    void onPrivateVideoStageTime(Map<Integer,Long> privateResult);
}
