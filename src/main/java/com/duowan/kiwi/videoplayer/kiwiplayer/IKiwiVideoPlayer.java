/*
 * Declares the player contract: nested callback interfaces with one setter each, data-source and
 * surface setup, state control such as prepareAsync, start, pause, seekTo and release, and queries
 * for position, duration and video size. Every callback except OnHyStaticListener receives the
 * player as its first argument, so one listener object can tell several players apart.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

/**
 * 视频播放器接口
 */

public interface IKiwiVideoPlayer {

    /**
     * VOD BS统计指标 The key of vod bs statistics
     */
    enum VodBsStatisticsKey
    {

        VodNoPicture,	///<白屏率
        VodError,		///<播放错误率
        VodRending,
    };

    interface OnPreparedListener {
        void onPrepared(IKiwiVideoPlayer videoView);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IKiwiVideoPlayer videoView, int width, int height);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IKiwiVideoPlayer videoView, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IKiwiVideoPlayer videoView);
    }

    interface OnCompletionListener {
        void onCompletion(IKiwiVideoPlayer videoView);
    }

    interface OnErrorListener {
        boolean onError(IKiwiVideoPlayer videoView, int what, int extra);
    }

    interface OnCacheTimeChangeListener {
        /**
         * Reports the playback position, the buffered position and the duration together, in the
         * same order as the three values AbstractKiwiVideoPlayerProxy.notifyCacheTime clamps and
         * forwards.
         */
        void onCacheTimeChange(IKiwiVideoPlayer videoView, long currentPositon, long bufferPositon, long duration);
    }

    interface OnInfoListener {
        boolean onInfo(IKiwiVideoPlayer videoView, int what, int extra);
    }

    interface OnPlaybackTimeChangedListener {
        void onPlaybackTime(IKiwiVideoPlayer videoView, long playbackTimeInMS);

        /**
         * Adds the duration, also in milliseconds, to what onPlaybackTime reports; any
         * implementation of this listener must provide both methods.
         */
        void onPlaybackTimeWithDuration(IKiwiVideoPlayer videoView, long playbackTimeInMS, long durationInMS);
    }

    interface OnRenderStartListener {
        boolean onRenderStart(IKiwiVideoPlayer videoView);
    }

    interface OnHyUpdateM3u8Listener{
        void onUpdateM3u8(IKiwiVideoPlayer videoView, IVideoPlayerConstance.LiveVodUpdateDurationType type);
    }

    interface OnHyStaticListener{
        /**
         * Carries the same key, business key and Long-valued map that
         * AbstractKiwiVideoPlayerProxy.notifyHyStatic forwards, and takes no player argument.
         */
        void onHyStatic(HYConstant.VodStatisticsKey vodStatisticsKey, IKiwiVideoPlayer.VodBsStatisticsKey vodBsStatisticsKey, HashMap<String , Long> videoResourceStatistics);
    }
    /*
     * 1 设置监听器
     */

    void setOnErrorListener(OnErrorListener l);

    void setOnInfoListener(OnInfoListener listener);


    /**
     * 设置缓冲监听
     */
    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnPlaybackTimeChangedListener(OnPlaybackTimeChangedListener listener);

    void setOnCacheTimeChangeListener(OnCacheTimeChangeListener listener);

    void setOnRenderStartListener(OnRenderStartListener listener);

    void setOnHyUpdateM3u8Listener(OnHyUpdateM3u8Listener listener);

    void setOnHyStaticListener(OnHyStaticListener listener);

    /**
     * 2 设置区
     */
    void setStartPosition(long victoryPositionDuration) throws IllegalStateException;

    void setDataSource(KUrl kiwiVideoDataSource);

    void setSurface(Surface s);

    /**
     * 3 状态区
     */

    void reset();

    void release();

    void play();

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    /**
     * The target is in milliseconds; like start, stop and pause, it is declared to throw
     * IllegalStateException.
     */
    void seekTo(long msec) throws IllegalStateException;

    /**
     * 4 询问区
     */

    KUrl getDataSource();

    void prepareAsync() throws IllegalStateException;

    long getCurrentPosition();

    /**
     * AbstractKiwiVideoPlayerProxy treats a value of 0 or less here as an unknown length and skips
     * the buffer and metadata replays.
     */
    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void mute(boolean isMuted);

}
