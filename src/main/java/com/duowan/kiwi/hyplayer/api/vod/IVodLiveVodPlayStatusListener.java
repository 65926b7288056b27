package com.duowan.kiwi.hyplayer.api.vod;

/**
 * 直播/录像播放状态监控接口
 * 描述：定义直播/录像播放状态相关事件回调接口
 */
public interface IVodLiveVodPlayStatusListener {

    /**
     * 播放停止回调方法
     */
    void onStop();

    /**
     * 播放恢复回调方法
     */
    void onResume();

    /**
     * 播放错误回调方法
     */
    void onError();

    /**
     * 播放回调方法
     */
    void onPlay();
}
