package com.dallevex.fig.gamingroom.impl.player;

import android.view.Surface;

import java.util.Map;

/**
 * Base listener with an empty body for every player callback, so subclasses override only the
 * events they handle. Its two non-void methods return false for ForceHardDecoder and null for
 * createExternalSurface unless overridden. It implements the empty state-change interface, which
 * adds no methods to satisfy.
 */
public class IFigLivePlayerListener implements IFigLivePlayerStateChangedListener {

    public void onPlayerCreated() {

    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean ForceHardDecoder() {
        return false;
    }

    public void onVideoStyleChanged(int videoStyle) {
    }

    public void onPlayBegin() {

    }

    public void onPlayLoading() {

    }

    public void onPlayEnd() {

    }

    public void onNetworkStatus(boolean isConnectedSlow, int networkQuality, int reason) {

    }

    public void onStreamDelay(int delay) {

    }

    public void onVideoSizeChanged(int width, int height) {

    }

    public void onAudioRenderVolume(long uid, int volume) {

    }

    /**
     * 音频中混入的音量
     */
    public void onMixAudioVolume(Map<Long, Integer> uidVolumes) {

    }

    public void onAudioStreamArrive() {

    }

    public void onAudioStreamStop() {

    }

    public void onStartAutoStreamSwitch(int from, int to) {

    }

    public void onSwitchStreamResult(FigLivePlayerConfig config,
                                     boolean start, boolean success,
                                     boolean isAuto, int reason) {

    }

    public void onSwitchDecoder(boolean hardDecode, boolean success, boolean isUser) {

    }

    public void onSwitchStreamMode(int streamMode) {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onRecvFrameStableInfo(int code, int vFPS, int vNetState) {

    }

    public void onSeiData(byte[] seiData, int status, int countSrc, int flags, int frameIndex) {

    }

    public void onVideoMetaInfo(int videoWidth, int videoHeight) {

    }

    public void onForceIFrame() {

    }

    /**
     * Returns null unless a subclass overrides it to supply a Surface.
     */
    public Surface createExternalSurface() {
        return null;
    }

    /**
     * 美颜参数变化回调
     */
    public void onObParamChange(float whitenFactor, float dermabrasionFactor, float ddcolorFactor) {

    }

    public void onFlvOverHttpStatus(int status, int update, int originDelayMs) {
    }

    /**
     * 通知接收视频流的解码速度状态
     */
    public void onVideoDecodeSlowNotify(int level) {
    }

    /**
     * hevc硬解失败通知
     */
    public void onHevcDecodeError() {
    }

    public void onPrivateVideoStageTime(Map<Integer, Long> stageTime) {

    }

}
