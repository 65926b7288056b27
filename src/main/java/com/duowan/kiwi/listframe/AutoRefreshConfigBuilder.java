/*
 * Holds the settings for automatic list refreshing as public fields with defaults: a one-minute
 * refresh interval, a two-minute idle interval, refreshing when visible and on network change, and
 * idle-only refreshing turned on. Only the target view and the enabled flag have setters that
 * return this for chaining. Every other field is read through a getter and is assigned directly.
 */
package com.duowan.kiwi.listframe;

import android.view.View;

import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;

import java.util.concurrent.TimeUnit;

/**
 * The type Auto refresh config builder.
 */
public class AutoRefreshConfigBuilder {

    /**
     * Two minutes in milliseconds, 120000; it is also the starting value of idleInterval.
     */
    public static final long DEFAULT_IDLE_INTERVAL = TimeUnit.MINUTES.toMillis(2);

    public View targetView;

    /**
     * One minute in milliseconds, 60000; there is no setter, so callers assign the field directly.
     */
    public long refreshInterval = TimeUnit.MINUTES.toMillis(1);

    /**
     * On by default; setEnabled(false) turns it off and returns this so calls can be chained.
     */
    public boolean enabled = true;

    public boolean refreshWhenHidden = false;

    // 屏幕可见时自动刷新
    public boolean refreshWhenVisible = true;

    // 当切到前台时自动刷新
    public boolean resumeOnForeground = false;

    // 当网络恢复时自动刷新
    public boolean refreshOnNetworkRestore = false;

    // 空闲检测
    public boolean refreshOnlyWhenIdle = true;

    // 空闲时间
    public long idleInterval = DEFAULT_IDLE_INTERVAL;

    // 网络切换后自动刷新
    public boolean refreshOnNetworkChange = true;

    public AutoRefreshFeature.AutoRefreshListener listener;

    public View getTargetView() {
        return targetView;
    }

    public AutoRefreshConfigBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AutoRefreshConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isResumeOnForeground() {
        return resumeOnForeground;
    }

    public boolean isRefreshOnNetworkRestore() {
        return refreshOnNetworkRestore;
    }

    public boolean isRefreshOnlyWhenIdle() {
        return refreshOnlyWhenIdle;
    }

    public long getIdleInterval() {
        return idleInterval;
    }

    public boolean isRefreshOnNetworkChange() {
        return refreshOnNetworkChange;
    }

    public boolean isRefreshWhenVisible() {
        return refreshWhenVisible;
    }
    
    public boolean isRefreshWhenHidden() {
        return refreshWhenHidden;
    }

    public AutoRefreshFeature.AutoRefreshListener getListener() {
        return listener;
    }

}
