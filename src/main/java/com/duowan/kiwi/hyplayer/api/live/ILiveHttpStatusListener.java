package com.duowan.kiwi.hyplayer.api.live;

import com.duowan.kiwi.player.LivePlayerConfig;

/**
 * HTTP状态监听器接口
 * 描述：用于监听播放器HTTP请求相关的状态事件。
 */
public interface ILiveHttpStatusListener {

    /**
     * HTTP响应回调
     *
     * @param httpCode HTTP响应码
     * @param httpHeaderSize HTTP响应头大小
     * @param costTime 请求耗时
     */
    void onHttpResponse(int httpCode, int httpHeaderSize, int costTime);

    /**
     * HTTP下载进度回调
     *
     * @param downloadedSize 已下载大小
     * @param bitrate 比特率
     */
    void onHttpProgress(int downloadedSize, int bitrate);

    /**
     * 播放配置更新回调
     *
     * @param playerConfig 播放器配置对象
     * @param autoFramerateMode 是否自动帧率模式
     * @param lowLatency 是否低延迟模式
     * @param lowBuffer 是否低缓冲模式
     * @param hardDecoder 硬解码模式标识
     */
    void onPlayConfigUpdated(LivePlayerConfig playerConfig, boolean autoFramerateMode, boolean lowLatency, boolean lowBuffer, int hardDecoder);

    /**
     * HTTP错误码回调
     *
     * @param errorCode 错误码
     */
    void onHttpErrorCode(int errorCode);
}
