package com.duowan.kiwi.hyplayer.api.publisher;

/**
 * Callbacks for stream publishing; every event reports the publish URL it concerns.
 */
public interface IAudioPublisherListener {

    /**
     * 推流出错
     *
     * @param url 推流地址
     * @param errorCode 错误码
     */
    void onPublishError(String url, int errorCode);

    /**
     * 推流已经开始
     *
     * @param url 推流地址
     */
    void onPublishStarted(String url);
    
    /**
     * 推流状态
     *
     * @param url 推流地址
     * @param flag 状态码
     */
    void onPublishStatus(String url, int flag);
}
