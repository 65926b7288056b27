package com.duowan.base.report.tool;

import com.duowan.ark.app.BaseApp;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 页面打点工具
 */
public interface IDisplayTimeHelper {

    void startTiming();

    void stopTiming();
    /**
     * 每隔{@param seconds}报一次时
     */
    void setIntervalSeconds(int seconds);

    void setTimingEnabled(boolean isEnable);

    /**
     * Varargs: callers may pass any number of event names, including none at all.
     */
    void reportDisplayTimes(String... showingEvents);

    void setHasAd(boolean hasAd);

    /**
     * The ad splash's image is on screen: its display time counts from here.
     */
    void markSplashImageLoaded();

    void logAdSplashFinish(int duration);

    void reportAdSplashFinish();

    /**
     * 应用退到后台的时候应该报一次时。
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    void onAppGround(BaseApp.AppForeGround event);
}
