package com.dallevex.sdk.api;

import android.content.Context;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

/**
 * Plain stand-in for the media SDK's VOD player (a renderer SDK, not rebuilt): it takes a URL and
 * reports its state changes to the listener without fetching or decoding anything, so the
 * position only moves by seeks and the total time stays 0.
 */
public class HYVODPlayer {
    private HYVODPlayerConfig config = new HYVODPlayerConfig();
    private HYVodPlayerListenerAdapter listener;
    private HYConstant.VodPlayState state = HYConstant.VodPlayState.Stop;
    private String url;
    private long position;

    public static HYVODPlayer create(HYPlayerInitParam param) {
        return new HYVODPlayer();
    }

    public void setConfig(HYVODPlayerConfig config) {
        this.config = config;
    }

    public HYVODPlayerConfig getConfig() {
        return config;
    }

    public void setPlayerListener(HYVodPlayerListenerAdapter listener) {
        this.listener = listener;
    }

    public HYConstant.VodPlayState getPlaybackState() {
        return state;
    }

    private void moveTo(HYConstant.VodPlayState next) {
        state = next;
        if (listener != null) {
            listener.onStateChanged(this, next);
        }
    }

    public void startPlay(String url) {
        this.url = url;
        position = config.getSeekPosition();
        moveTo(HYConstant.VodPlayState.Start);
        moveTo(HYConstant.VodPlayState.Playing);
    }

    public void rePlay(String url, long position) {
        startPlay(url);
        seekTo(position);
    }

    public void updateLiveVodUrl(String url, String extra) {
        this.url = url;
    }

    public void pause() {
        if (state == HYConstant.VodPlayState.Playing) {
            moveTo(HYConstant.VodPlayState.Paused);
        }
    }

    public void resume() {
        if (state == HYConstant.VodPlayState.Paused) {
            moveTo(HYConstant.VodPlayState.Playing);
        }
    }

    public void stopPlay() {
        if (state != HYConstant.VodPlayState.Stop) {
            moveTo(HYConstant.VodPlayState.Stop);
        }
    }

    public void release() {
        state = HYConstant.VodPlayState.Stop;
        listener = null;
    }

    public void seekTo(long position) {
        this.position = Math.max(0, position);
    }

    public long getPlaybackTime() {
        return position;
    }

    public long getTotalTime() {
        return 0;
    }

    public void setAudioMute(boolean mute) {}
    public void enableVideoRender(boolean enable) {}
    public void setTrickPlaySpeed(int playRate) {}
    public void setLoopPlay(boolean loop) {}
    public void setMaxCacheRomTime(int time) {}
    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode mode) {}
    public void addVideoView(Context context, HYMVideoLayout layout) {}
    public void removeVideoView(HYMVideoLayout layout) {}

    /** Nothing is decoded, so there is no frame to hand back. */
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        listener.onScreenshot(null);
    }
}
