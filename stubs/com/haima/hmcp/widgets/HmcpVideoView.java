/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): the view a cloud-phone stream plays in. It keeps the session settings the app hands it; no
 * stream is opened, so it has no latency to report. A play with a user and a cloud token reports
 * to the player listener (the view's activity, when it is one) the states a session passes
 * through up to play (status 102), on the main thread.
 */
package com.haima.hmcp.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.haima.hmcp.beans.ResolutionInfo;
import com.haima.hmcp.beans.UserInfo;
import com.haima.hmcp.beans.VideoDelayInfo;
import com.haima.hmcp.listeners.HmcpPlayerListener;

public class HmcpVideoView extends FrameLayout {
    /** The states a session passes through, in order, up to play (102). */
    private static final int[] PLAY_STATES = {33, 8, 44, 14, 2, 102};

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
        boolean started = !mPlaying;
        mPlaying = mPlayParams != null && mUserInfo != null && !mPlayParams.getString("cToken", "").isEmpty();
        if (mPlaying && started && getContext() instanceof HmcpPlayerListener) {
            HmcpPlayerListener listener = (HmcpPlayerListener) getContext();
            new Handler(Looper.getMainLooper()).post(() -> {
                for (int state : PLAY_STATES) {
                    if (!mPlaying) {
                        return;
                    }
                    listener.HmcpPlayerStatusCallback("{\"status\":" + state + "}");
                }
                listener.onSuccess();
            });
        }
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
