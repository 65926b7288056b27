package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's publisher event listener (a capture/stream SDK, not
 * rebuilt): every callback does nothing unless overridden.
 */
public class HYLivePublishListenerAdapter {
    public void onAudioPublishStatus(int statusCode) {
    }

    public void onSetVpListResult(int code) {
    }

    public void onAudioPublishReady(int status) {
    }

    public void onAudioCaptureVolume(int volume) {
    }

    public void onVideoPublishReady(int status) {
    }

    public void onVideoPublishStatus(int status) {
    }

    public void onEncoderException(String message) {
    }

    public void onEncodedAudioData(int encodeType, long pts, byte[] data) {
    }

    public void onEncodedVideoData(int frameType, long pts, long dts, int encodeType, byte[] data) {
    }
}
