/*
 * Adapter that implements every ILivePlayerStateChangedListener callback with an empty body, so
 * subclasses override only the events they handle. The two methods that return values give neutral
 * answers: shouldIntercept is false and getSurface is null.
 */
package com.duowan.kiwi.player;

import android.view.Surface;

import java.util.Map;

public class ILivePlayerListener implements ILivePlayerStateChangedListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onRenderStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onBufferStart() {

    }

    @Override
    public void onBufferUpdate(int currentBufferSize, int playedMs) {

    }

    @Override
    public void onBufferEnd() {

    }

    @Override
    public void onError(int what, int extra, int uid) {

    }

    @Override
    public void onStatusReport(int what, int extra, int uid) {

    }

    @Override
    public void onPlayModeChanged(int playType) {

    }

    @Override
    public void onNetworkChanged(int type) {

    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> sourceId2audioMapping) {

    }

    @Override
    public void onVolumeChanged(float totalVolume, float left, float right) {

    }

    /**
     * The parameter names differ from the interface's. Java matches parameters by position, so the
     * boolean here is the interface's totalBpsInKB, and the two ints are isListened and i.
     */
    @Override
    public void onNetworkStatus(boolean kbs, int kbs1, int delay) {

    }

    @Override
    public void onForceIFrame() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    @Override
    public void onSeiData(byte[] bytes, int length, int sequence, int timeStamp, int type) {

    }

    @Override
    public void onPrivateVideoStageTime(Map<Integer, Long> mapTimestamp) {

    }

    @Override
    public void onDecodeModeChanged(int mode) {

    }

    /**
     * These three booleans match, in order, isPCMDataEnable, isPCMDataRestore and
     * isVideoFrameRestore in the interface; audioDataSampleRate is pcmDataSampleRate.
     */
    @Override
    public void onConfigChanged(LivePlayerConfig config, boolean enableAudioDataCallback, boolean enableEncodedAudioData, boolean enableEncodeVideoData, int audioDataSampleRate) {

    }

    @Override
    public void onAudioStateChanged(boolean mute, boolean localMute, boolean remoteMute) {

    }

    @Override
    public void onAudioRenderVolume(long uid, int volume) {

    }

    @Override
    public void onBitrateChanged(int type) {

    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }
}
