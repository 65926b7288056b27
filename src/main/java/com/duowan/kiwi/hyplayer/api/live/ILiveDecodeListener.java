package com.duowan.kiwi.hyplayer.api.live;

/**
 * 解码监听器接口
 * 描述：用于监听播放器解码状态相关的事件回调。
 */
public interface ILiveDecodeListener {

    /**
     * 解码准备就绪回调
     */
    void onDecodeReady();

    /**
     * 解码错误回调
     *
     * @param code 错误码
     */
    void onDecodeError(int code);

    /**
     * 解码状态变化回调
     *
     * @param hardDecoder 是否使用硬件解码
     * @param onRender 是否正在渲染
     * @param startDecodingImage 是否开始解码图片
     */
    void onDecodeStateChanged(boolean hardDecoder, boolean onRender, boolean startDecodingImage);
}
