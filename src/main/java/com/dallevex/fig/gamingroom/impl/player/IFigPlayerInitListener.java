/*
 * Callbacks from player setup: implementers must handle server time sync, while the other four
 * methods default to doing nothing, so overriding them is optional.
 */
package com.dallevex.fig.gamingroom.impl.player;

public interface IFigPlayerInitListener {
    /**
     * 服务器时间同步回调，供时间校准使用
     */
    void onHYStreamServerTimeSync(long loopTime, long serverTime);

    default void onNoAvailableVPInfo(int appid, long uid, long sid, int vpType) {
    }

    default void onAudioPlaybackData(int channelCount, long sampleRate, byte[] data) {
    }

    default void onLoginVerify(int resCode) {
    }

    default void onMediaSdkReady(long sid, long subSid, int state) {
    }
}
