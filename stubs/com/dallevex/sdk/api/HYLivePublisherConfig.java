package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's publisher settings (a capture/stream SDK, not rebuilt).
 */
public class HYLivePublisherConfig {
    private HYConstant.PUBLISH_SOURCE audioSource = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC;
    private int audioRecordQualityLevel;
    private boolean enablePureAudioPublish;
    private HYConstant.PUBLISH_PROTOCOL type;

    public void setAudioRecordQualityLevel(int level) {
        this.audioRecordQualityLevel = level;
    }

    public void setEnablePureAudioPublish(boolean enable) {
        this.enablePureAudioPublish = enable;
    }

    public void setType(HYConstant.PUBLISH_PROTOCOL type) {
        this.type = type;
    }

    public HYConstant.PUBLISH_SOURCE getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(HYConstant.PUBLISH_SOURCE audioSource) {
        this.audioSource = audioSource;
    }
}
