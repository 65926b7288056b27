package com.dallevex.sdk.api;

import java.util.HashMap;

/**
 * Plain stand-in for the media SDK's VOD player listener (a renderer SDK, not rebuilt): every
 * callback does nothing unless overridden.
 */
public class HYVodPlayerListenerAdapter {
    public void onError(HYVODPlayer player, HYConstant.VodErrorCode errorCode, int moduleCode) {}
    public void onVideoSizeChanged(HYVODPlayer player, int width, int height) {}
    public void onStateChanged(HYVODPlayer player, HYConstant.VodPlayState state) {}
    public void onBufferingChanged(HYVODPlayer player, int progress) {}
    public void onPlaybackTotalTime(HYVODPlayer player, long totalTime) {}
    public void onPlaybackTimeChanged(HYVODPlayer player, long position) {}
    public void onRenderStart(HYVODPlayer player) {}
    public void onPlayRenderInfo(HYVODPlayer player, int renderCount) {}
    public void onPlayerExitInfo(HYVODPlayer player, int playedTime, HyVodPlayerTsInfo tsInfo) {}
    public void onStatistic(HYConstant.VodStatisticsKey key, HashMap<String, Long> value) {}
    public void onCacheTimeChanged(HYVODPlayer player, long time) {}
    public void onCacheRomTime(int time) {}
    public void onPlayerFirstRenderTime(HYVODPlayer player, long renderTime) {}
    public void onNeedUpdateM3u8(HYVODPlayer player, HYConstant.VodLiveM3u8UpdateDuration duration) {}
}
