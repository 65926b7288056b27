/*
 * Decides when to show a refresh hint view after a list refresh. onRefreshStarted records the
 * time, clears the shown flag, hides the view and schedules tryShowRunnable after the minimum
 * interval. tryShowTips shows the view only if canShowTips passes, then schedules hideRunnable
 * after getShowDelay. tipsView must be set before any visibility change, and subclasses may
 * override the three intervals.
 */
package com.duowan.biz.ui;

import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

public abstract class TipsHintHelper {
    /**
     * The three intervals are 2 minutes (120000 ms), 3 seconds (the delay returned by
     * getShowDelay) and 10 minutes (600000 ms).
     */
    private final static long minElapsedMillis = TimeUnit.MINUTES.toMillis(2);
    private final static long hideDelayMillis = TimeUnit.SECONDS.toMillis(3);
    private final static long maxElapsedMillis = TimeUnit.MINUTES.toMillis(10);

    protected View tipsView;
    /**
     * Zero means no refresh has happened yet, and canShowTips then never allows the hint.
     */
    private long lastRefreshTime;
    private boolean hintShown;
    private Runnable tryShowRunnable = new ShowTipsTask(this);
    private Runnable hideRunnable = new HideTipsTask(this);

    private void showTipsTimed() {
        hintShown = true;
        setTipsVisible(true);
        BaseApp.removeRunOnMainThread(hideRunnable);
        BaseApp.runOnMainThreadDelayed(hideRunnable, getShowDelay());
    }

    public void setTipsVisible(boolean visible) {
        if (visible) {
            // Every show is reported as a page-view event, even if the view is already visible.
            ServiceCenter.getService(IReportModule.class).event("PageView/Livelist/RefreshTips");
        }
        tipsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void onTipsClick() {
        setTipsVisible(false);
        ServiceCenter.getService(IReportModule.class).event("Click/Livelist/RefreshTips");
    }

    /*
    是否可以显示刷新Hint
    1. 无网络连接时，不应显示
    2. 首次刷新之前，不显示
    3. 距上次刷新不超过`2分钟`时，不应显示
    4. 距上次刷新不少于`10分钟`时，不显示
    5. 距上次刷新在`2分钟`和`10分钟`之间，如果Hint之前已经显示过，不再显示;否则，显示
     */
    protected boolean canShowTips() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return false;
        }
        if (lastRefreshTime == 0) {
            return false;
        }
        // Both bounds are exclusive. Exactly 2 or exactly 10 minutes returns false, while 5
        // minutes returns true if the hint has not been shown since the last refresh.
        long elapsedMillis = System.currentTimeMillis() - lastRefreshTime;
        if (elapsedMillis >= getMaxElapsed()) {
            return false;
        }
        if (elapsedMillis <= getMinElapsed()) {
            return false;
        }
        return !hintShown;
    }

    protected long getMaxElapsed() {
        return maxElapsedMillis;
    }

    protected long getMinElapsed() {
        return minElapsedMillis;
    }

    protected long getShowDelay() {
        return hideDelayMillis;
    }

    public void tryShowTips() {
        if (canShowTips()) {
            showTipsTimed();
        }
    }

    public void onRefreshStarted() {
        lastRefreshTime = System.currentTimeMillis();
        hintShown = false;
        setTipsVisible(false);
        BaseApp.removeRunOnMainThread(tryShowRunnable);
        // Removes any pending post first, so repeated refreshes leave only one scheduled run,
        // timed from the latest refresh.
        BaseApp.runOnMainThreadDelayed(tryShowRunnable, getMinElapsed());
    }

    public void cancelCallbacks() {
        // Each runnable is removed only if it is set.
        if(null != tryShowRunnable){
            BaseApp.removeRunOnMainThread(tryShowRunnable);
        }

        if(null != hideRunnable){
            BaseApp.removeRunOnMainThread(hideRunnable);
        }
    }

    /*
     * Click listener that forwards a tap on the tips view to onTipsClick, then passes the view to the
     * analytics click tracker.
     */
    static class TipsClickListener implements View.OnClickListener {
        TipsHintHelper helper;

        TipsClickListener(TipsHintHelper helper) {
            this.helper = helper;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            helper.onTipsClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /*
     * Runnable that calls tryShowTips on the helper it was given.
     */
    static class ShowTipsTask implements Runnable {
        TipsHintHelper helper;

        ShowTipsTask(TipsHintHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            helper.tryShowTips();
        }
    }

    /*
     * Runnable that hides the tips view of the helper it was given.
     */
    static class HideTipsTask implements Runnable {
        TipsHintHelper helper;

        HideTipsTask(TipsHintHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            helper.setTipsVisible(false);
        }
    }
}
