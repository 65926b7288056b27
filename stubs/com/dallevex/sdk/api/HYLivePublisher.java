package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's voice publisher (a capture/stream SDK, not served and not
 * rebuilt). It keeps its settings and login state; no audio is captured or sent, so it never
 * reports a publish status.
 */
public class HYLivePublisher {
    private HYLivePublisherConfig mConfig;
    private HYLivePublishListenerAdapter mListener;
    private String mStreamName;
    private boolean mPublishing;
    private int mMicVolume = 100;

    public static HYLivePublisher create() {
        return new HYLivePublisher();
    }

    public HYLivePublisherConfig getConfig() {
        return mConfig;
    }

    public void setConfig(HYLivePublisherConfig config) {
        mConfig = config;
    }

    public void setPublishListener(HYLivePublishListenerAdapter listener) {
        mListener = listener;
    }

    public void login(String streamName, long uid, String token, String appName) {
        mStreamName = streamName;
    }

    public void logOut() {
        mStreamName = null;
        mPublishing = false;
    }

    public boolean isAudioPublishing() {
        return mPublishing;
    }

    public void startPublishAudio() {
        mPublishing = mStreamName != null;
    }

    public void stopPublishAudio() {
        mPublishing = false;
    }

    public void adjustMicVolume(int volume) {
        mMicVolume = volume;
    }
}
