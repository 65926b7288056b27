/*
 * Callbacks through which a live player reports its lifecycle, buffering, errors, network, audio
 * volume, video and surface size, SEI data and configuration changes. They are registered through
 * addStateListener on ILivePlayer or ILivePlayerModule, and ILivePlayerListener supplies empty
 * defaults for every method.
 */
package com.duowan.kiwi.player;

import android.view.Surface;

import java.util.Map;

/**
 * 直播状态监听
 */
public interface ILivePlayerStateChangedListener {

    /**
     * 开始播放直播
     */
    void onStart();

    /**
     * 结束播放直播
     */
    void onStop();

    /**
     * 播放暂停
     */
    void onPause();

    /**
     * 播放恢复
     */
    void onResume();

    /**
     * 第一帧解码
     */
    void onFirstFrame();

    /**
     * 开始渲染
     */
    void onRenderStart();

    /**
     * 直播结束
     */
    void onComplete();

    /**
     * 缓存数据为0
     */
    void onBufferStart();

    /**
     * 上报缓冲区长度信息
     *
     */
    void onBufferUpdate(int currentBuffer, int playedMs);

    /**
     * 缓冲区数据恢复期使用
     */
    void onBufferEnd();

    /**
     * 播放失败
     */
    void onError(int what, int extra, int uid);

    /**
     * 状态上报回调
     *
     */
    void onStatusReport(int what, int extra, int uid);

    void onPlayModeChanged(int mode);

    void onNetworkChanged(int network);

    /**
     * 混流音量上报接口
     */
    void onMixAudioVolume(Map<Long, Integer> sourceId2volume);

    /**
     * 开始播放声音的音量上报
     */
    void onVolumeChanged(float volume, float left, float right);

    /**
     * 网络状态上报接口
     */
    void onNetworkStatus(boolean totalBpsInKB, int isListened, int i);

    void onForceIFrame();

    /**
     * 视频尺寸发生变化
     */
    void onVideoSizeChanged(int width, int height);

    /**
     * surface size改变
     */
    void onSurfaceSizeChanged(int width, int height);

    /**
     * 获取当前的surface
     */
    Surface getSurface();

    /**
     * SEI数据上报
     */
    void onSeiData(byte[] seibuffer, int seiBufferLength, int sequence, int pts, int domain);

    /**
     * 直播时的时间戳打点上报
     */
    void onPrivateVideoStageTime(Map<Integer, Long> params);

    void onDecodeModeChanged(int mode);

    /**
     * 通知用户live player config所发生的改变。
     *
     */
    void onConfigChanged(LivePlayerConfig playerConfig, boolean isPCMDataEnable, boolean isPCMDataRestore, boolean isVideoFrameRestore, int pcmDataSampleRate);

    /**
     * Carries the overall mute flag together with the local and remote audio disable flags in one
     * call.
     */
    void onAudioStateChanged(boolean mute, boolean disableLocalAudio, boolean disableRemoteAudio);

    /**
     * Reports a volume for one user id, unlike onMixAudioVolume, which reports a map from ids to
     * volumes.
     */
    void onAudioRenderVolume(long yyuid, int volume);

    /**
     * ILivePlayerListener names this argument type, while here it is kbps.
     */
    void onBitrateChanged(int kbps);

    /**
     * This is one of only two methods that return a value, and the empty adapter answers false.
     */
    boolean shouldIntercept();
}
