package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's publisher settings (a capture/stream SDK, not rebuilt).
 */
public class HYLivePublisherConfig {
    private HYConstant.PUBLISH_SOURCE audioSource = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC;

    public HYConstant.PUBLISH_SOURCE getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(HYConstant.PUBLISH_SOURCE audioSource) {
        this.audioSource = audioSource;
    }
}
