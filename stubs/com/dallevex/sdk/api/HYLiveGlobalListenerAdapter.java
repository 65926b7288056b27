package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's global event listener (a renderer SDK, not rebuilt): every
 * callback does nothing unless overridden.
 */
public class HYLiveGlobalListenerAdapter {
    public void onHYStreamServerTimeSync(long localTime, long serverTime) {
    }

    public void onLoginVerify(int resCode) {
    }

    public void onAudioPlaybackData(int audioFrameType, long uid, byte[] data) {
    }

    public void onMediaSdkReady(long sid, long subSid, int state) {
    }

    public void onNoAvailableVPInfo(int appid, long uid, long sid, int vpType) {
    }
}
