package com.dallevex.sdk.api;

import java.util.Map;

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
    private Map<Byte, Integer> mExtraMetaData;
    private HYCameraPreViewLayout mPreviewLayout;
    private boolean mVideoPublishing;
    private boolean mCapturingScreen;
    private String mBgmPath;
    private int mBgmVolume = 100;
    private boolean mFrontCamera = true;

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

    public void setExtraMetaData(Map<Byte, Integer> metaData) {
        mExtraMetaData = metaData;
    }

    public void startCameraPreview(HYCameraPreViewLayout layout) {
        mPreviewLayout = layout;
    }

    public void stopCameraPreview() {
        mPreviewLayout = null;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public void startPublishVideo() {
        mVideoPublishing = mStreamName != null;
    }

    public void stopPublishVideo() {
        mVideoPublishing = false;
    }

    public void startCaptureScreen() {
        mCapturingScreen = true;
    }

    public void stopCaptureScreen() {
        mCapturingScreen = false;
    }

    public void playBGM(String path) {
        mBgmPath = path;
    }

    public void setBGMVolume(int volume) {
        mBgmVolume = volume;
    }

    public void stopBGM() {
        mBgmPath = null;
    }

    public void release() {
        stopPublishAudio();
        stopPublishVideo();
        stopCameraPreview();
        mListener = null;
    }
}
