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
}
