/*
 * Callbacks a video-on-demand player makes while it loads, buffers, plays, pauses, ends or fails,
 * carrying positions and durations.
 */
package com.duowan.kiwi.hyplayer.api.vod;

/**
 * 点播播放状态监听
 * 描述：点播播放器的状态、进度和时长回调
 */
public interface IVodPlayStatusListener {

    void onLoadedMetadata(long duration);

    void onCanPlay();

    void onPlaying();

    void onWaiting();

    void onPause();

    void onEnded();

    void onError();

    void onTimeUpdate(long currentPosition, long duration);
}
