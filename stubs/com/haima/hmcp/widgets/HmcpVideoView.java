/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): the view a cloud-phone stream plays in. It keeps the session settings the app hands it; no
 * stream is opened, so it has no latency to report.
 */
package com.haima.hmcp.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.haima.hmcp.beans.ResolutionInfo;
import com.haima.hmcp.beans.UserInfo;
import com.haima.hmcp.beans.VideoDelayInfo;

public class HmcpVideoView extends FrameLayout {
    private UserInfo mUserInfo;
    private String mConfigInfo;
    private Bundle mPlayParams;
    private ResolutionInfo mResolution;
    private boolean mPlaying;

    public HmcpVideoView(Context context) {
        super(context);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public void setConfigInfo(String configInfo) {
        mConfigInfo = configInfo;
    }

    public void play(Bundle params) {
        mPlayParams = params;
        play();
    }

    public void play() {
        mPlaying = mPlayParams != null && mUserInfo != null;
    }

    public void onSwitchResolution(int level, ResolutionInfo resolution, int rate) {
        mResolution = resolution;
    }

    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart(int value) {
    }

    public void onDestroy() {
        mPlaying = false;
    }

    public void release() {
        mPlaying = false;
        mPlayParams = null;
    }
}
