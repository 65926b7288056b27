/*
 * Measures app start-up time and how long content stays on screen, and reports both. recordEvent
 * stores named timestamps in timings until the homepage's window-focus event arrives while
 * waitingFocus is set; that event fixes homepageTime and hands reportAppStart to a background
 * thread. reportAppStart reports only if a report is pending and no ad, new-user guide, broken
 * start flow or privacy dialog was flagged. It then sends the cost to IMonitorCenter, sends
 * timings as JSON through HiicatHelper, may send a feedback log above a dynamic threshold, and
 * resets. Separately, startTiming and stopTiming measure display spans, which are logged on each
 * interval, when the app goes to the background, and on stop.
 */
package com.duowan.biz.report.monitor.util;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.app.Constant;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.tool.IDisplayTimeHelper;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.uploadLog.LogHelper;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.google.gson.Gson;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.MapEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DisplayTimeHelper implements IDisplayTimeHelper {
    private static final String TAG = "DisplayTimeHelper";

    /**
     * Created eagerly, and the constructor registers it with ArkUtils so that onAppGround receives
     * foreground and background events.
     */
    public static final DisplayTimeHelper INSTANCE = new DisplayTimeHelper();

    public volatile long appStartTime; //启动时间
    public volatile long homepageTime; //首页展示时间
    public volatile boolean homepageReached = false; //是否首页打点
    public volatile boolean hasAd = false; //是否有广告页
    public volatile boolean newUserFlag = false; //是否新用户新手引导

    public volatile boolean hasNewUserGuide = false; //是否新用户引导，用于排除
    public volatile boolean userBrokenStartFlow = false; //是否中断了启动流程，用于排除
    public volatile boolean showPrivacy = false; //是否弹了隐私框，用于排除
    /**
     * Static, so the guard spans every instance; recordEvent sets it just before calling
     * onHomepageStart.
     */
    public static volatile boolean appStartReported = false; //appStart只能上报一次
    /**
     * Must be true for reportAppStart to go on; it is cleared by a successful report or by window
     * focus landing on an activity other than the ad splash or Homepage.
     */
    public volatile boolean reportPending = false;
    /**
     * recordEvent inspects window-focus events only while this is true.
     */
    public boolean waitingFocus = false;

    public long adSplashStartTime;
    public long videoStartTime;

    /**
     * Keys are descriptions joined with "/", e.g. ("onWindowFocusChanged","Homepage") becomes
     * "onWindowFocusChanged/Homepage"; a repeated key keeps the latest time. It is written by
     * recordEvent and cleared by resetTimings, which runs on a background thread.
     */
    public final Map<String, Long> timings = new ConcurrentHashMap<>();//各个节点时间

    public DisplayTimeHelper (){
        ArkUtils.register(this);
    }

    public static DisplayTimeHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public void reportAdSplashFinish() {
        // Reports only before recordEvent has set appStartTime and after markSplashImageLoaded has
        // stamped a start, e.g. a start of 1000 and now 3500 give 2500 ms; clearing the start
        // makes a second call a no-op.
        if (appStartTime == 0) {
            if (adSplashStartTime > 0) {
                IMonitorCenter app = ServiceCenter.getService(IMonitorCenter.class);
                int adSplashCost = (int) (System.currentTimeMillis() - adSplashStartTime);
                app.reportAdSplashTime(adSplashCost);
                KLog.info(TAG, " MonitorCenterV1 timing_%s ", "adSplashFinish:" + adSplashCost);
                adSplashStartTime = 0;
                hasAd = true;
            }
        }
    }

    public void onHomepageCreated() {
        KLog.info(TAG, " MonitorCenterV1 timing_%s ", "homepageStart");
        ArkUtils.register(this);
    }


    @Override
    public void logAdSplashFinish(int duration) {
        KLog.info(TAG, " MonitorCenterV1 timing_%s ", "adSplashFinish:" + duration);
    }



    @Override
    public void markSplashImageLoaded() {
        adSplashStartTime = System.currentTimeMillis();
    }

    @Override
    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    @Override
    public void reportDisplayTimes(String... description) {
        recordEvent(System.currentTimeMillis(), description);
    }

    public void recordEvent(long time, String... description) {
        // Collects nothing unless Constant.getBuildType() returns 1.
        if (Constant.getBuildType() != 1) {
            return;
        }
        // Once the homepage is reached, timings holds only the events before it until resetTimings
        // runs.
        if(homepageReached){
            //首页展示，就不再采集时间
            return;
        }
        logDebugEvent(description);
        // The first recorded event becomes the start point that all later costs are measured from.
        if (appStartTime <= 0) {
            appStartTime = time;
        }
        MapEx.put(timings, joinKeys(description), time);
        // Only two-part focus events matter; shorter descriptions are just stored.
        if (description.length >= 2 && waitingFocus) {
            if ("onWindowFocusChanged".equals(ArrayEx.getString(description, 0, ""))) {
                if ("AdSplashActivity".equals(ArrayEx.getString(description, 1, ""))) {
                    hasAd = true;
                    KLog.info(TAG, " MonitorCenterV1 timing_%s ", "adSplashShow:" + (time - appStartTime));
                } else if ("Homepage".equals(ArrayEx.getString(description, 1, ""))) {
                    // A second Homepage focus is not reported again; debug builds crash instead,
                    // so the problem is noticed.
                    if (!appStartReported) {
                        appStartReported = true;
                        onHomepageStart(time);
                    } else {
                        ArkUtils.crashIfDebug("WTF! duplicate report app startTime! -- pls report to jdoe");
                    }
                } else {
                    // Focus on any other activity drops the pending report, so reportAppStart will
                    // return early.
                    reportPending = false;
                }
            }
        }
    }

    public void logAppStart() {
        if (Constant.getBuildType() == 1) {
            KLog.info(TAG, " MonitorCenterV1 timing_%s ", "appStart");
        }
    }

    public boolean videoTiming;

    public void logVideoLoadTime() {
        // videoTiming works as a one-shot flag: it is cleared here, so the time since
        // videoStartTime is logged once per arming, and both fields are set from outside.
        if (!videoTiming) {
            return;
        }
        videoTiming = false;
        KLog.info(TAG, " MonitorCenterV1 timing_%s ", "videoLoadTime:" + (System.currentTimeMillis() - videoStartTime));
    }

    /**
     * Missing or null entries become "" through ArrayEx.getString, e.g. ("a","b","c") gives
     * "a/b/c" and no arguments give "".
     */
    public final String joinKeys(String... keys) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            sb.append(ArrayEx.getString(keys, i, ""));
            if (i < keys.length - 1) {
                sb.append("/");
            }
        }
        return sb.toString();
    }

    public void markReportPending() {
        if (!reportPending) {
            reportPending = true;
        }
    }

    public final void sendStartFeedback() {
        KLog.info(TAG, "feedback");
        // The logcat dump is saved under a random id, and the resulting file path goes with the
        // feedback map.
        String fileId = UUID.randomUUID().toString();
        String filePath = LogHelper.dumpLogcat(fileId, "FaqReport");
        HashMap<String, String> map = new HashMap<String, String>();
        MapEx.put(map, "fbType", "启动时间");
        MapEx.put(map, "fileType", "log");
        MapEx.put(map, "fbDetails", "[FIG自动反馈] *启动时间大于15s");
        MapEx.put(map, "appId", "1200");
        // The experiment comes from the "apm_oexp" config and falls back to ExperimentManager;
        // debug builds toast the result.
        String experiment = Config.getInstance(BaseApp.gContext).getString("apm_oexp", null);

        if (TextUtils.isEmpty(experiment)){
            experiment = ExperimentManager.getDefaultInstance().getExperiment();
        }
        if (!TextUtils.isEmpty(experiment)){
            MapEx.put(map, "mExperiment", experiment);
            if (ArkValue.debuggable()) {
                ToastUtil.showShortToast("A/B Test:" + experiment);
            }
        } else {
            if (ArkValue.debuggable()) {
                ToastUtil.showShortToast("A/B Test:empty");
            }
        }
        ServiceCenter.getService(IReportToolModule.class).sendFeedback(map, filePath, null);
    }

    public void setPrivacyShown(){
        showPrivacy = true;
    }

    public final void logDebugEvent(String... description) {
        if (!ArkValue.debuggable()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String sub : description) {
            stringBuilder.append(sub).append(' ');
        }
    }

    public final void reportTimingsToHiicat() {
        // Must run before resetTimings, which clears the map being serialized.
        String ns = new Gson().toJson(timings);
        HiicatHelper.reportEvent("AppStart", ns);
        KLog.info(TAG, "appStart:" + ns);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    @Override
    public void onAppGround(BaseApp.AppForeGround appForeGround) {
        boolean isForeGround = appForeGround.isForeGround;
        // Going to the background closes the current display span; timing itself keeps running
        // from that moment.
        if (!isForeGround) {
            reportDisplayTime();
        }
    }

    /**
     * timingEnabled gates startTiming; an intervalSeconds of zero or less disables periodic
     * reports; a displayStartTime of 0 means no span is open.
     */
    public boolean timingEnabled = true;
    public int intervalSeconds;
    public long displayStartTime;

    public final Runnable intervalReport = new Runnable() {
        @Override
        public void run() {
            reportDisplayTime();
            // Reschedules itself while a span is open and the interval is positive, e.g. 30
            // seconds gives 30000 ms between reports.
            if (displayStartTime > 0 && intervalSeconds > 0) {
                KHandlerThread.runOnMainThread(this, intervalSeconds * 1000L);
            }
        }
    };

    @Override
    public void startTiming() {
        // Calling this again while a span is open does nothing, so the first start time is kept.
        if (!timingEnabled || displayStartTime > 0) {
            return;
        }
        displayStartTime = System.currentTimeMillis();
        if (intervalSeconds > 0) {
            KHandlerThread.runOnMainThread(intervalReport, intervalSeconds * 1000L);
        }
    }

    @Override
    public void stopTiming() {
        // The span is logged before the start is cleared, because reportDisplayTime returns at
        // once when displayStartTime is 0.
        reportDisplayTime();
        displayStartTime = 0;
        KHandlerThread.removeRunOnMainThread(intervalReport);
    }

    @Override
    public void setIntervalSeconds(int seconds) {
        intervalSeconds = seconds;
    }

    @Override
    public void setTimingEnabled(boolean isEnable) {
        timingEnabled = isEnable;
        // Disabling also ends any running span; enabling does not start one.
        if (!isEnable) {
            stopTiming();
        }
    }

    /**
     * Logs the time shown since the last report and starts the next span from now.
     */
    public final void reportDisplayTime() {
        if (displayStartTime <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        KLog.info(TAG, " MonitorCenterV1 timing_%s ", "displayTime:" + (now - displayStartTime));
        // Moving the start to now keeps the logged spans from overlapping, e.g. a start of 10000
        // with reports at 40000 and 70000 logs 30000 each time.
        displayStartTime = now;
    }

    public final void reportAppTime() {
        IMonitorCenter app = ServiceCenter.getService(IMonitorCenter.class);
        // The difference in milliseconds is narrowed to int.
        int cost = (int) (homepageTime - appStartTime);
        app.reportAppStartTime(cost, hasAd, newUserFlag);
        KLog.info(TAG, " MonitorCenterV1 timing_%s ", "appTime:" + cost);
    }

    public void reportAppStart() {
        String message = String.format(" MonitorCenterV1 timing_%s ", String.format("reportAppStart: mHasAd:%s, time:%s,, mHasNewUserGide:%s, mUserBrokenStartFlow:%s, mShowPrivacy:%s",
                hasAd, (homepageTime - appStartTime), hasNewUserGuide, userBrokenStartFlow, showPrivacy));
        KLog.info(TAG, " MonitorCenterV1 timing_%s ", message);

        // Any exclusion flag or a missing precondition returns early and leaves reportPending as
        // it was.
        if (!reportPending || !homepageReached || hasAd || hasNewUserGuide || userBrokenStartFlow || showPrivacy){
            return;
        }
        // Cleared before reporting, so a repeated call cannot report the same start twice.
        reportPending = false;
        if (appStartTime > 0 && homepageTime > 0) {
            int cost = (int) (homepageTime - appStartTime);
            KLog.info(TAG, "reportAppStart costTime:%d", cost);

            IDynamicConfigModule dyModule = ServiceCenter.getService(IDynamicConfigModule.class);
            // The default of 0 disables feedback; e.g. a threshold of 15000 and a cost of 16000
            // send it.
            int threshold = dyModule.getInt("start_app_feedback_threshold", 0);
            if (threshold > 0 && cost >= threshold) {
                sendStartFeedback();
            }
            KLog.info(TAG, "real %s", message);
            reportAppTime();
            reportTimingsToHiicat();
            // Clears the times, timings and showPrivacy, but hasAd, homepageReached and the other
            // flags keep their values.
            resetTimings();
        }
    }

    public final void resetTimings() {
        homepageTime = 0;
        appStartTime = 0;
        MapEx.clear(timings);
        showPrivacy = false;
    }

    public void setWaitingFocus(boolean waitingFocus) {
        this.waitingFocus = waitingFocus;
    }

    public void setHasNewUserGuide(boolean hasNewUserGuide) {
        this.hasNewUserGuide = hasNewUserGuide;
    }

    public void setUserBrokenStartFlow(boolean userBrokenStartFlow) {
        this.userBrokenStartFlow = userBrokenStartFlow;
    }

    public void setNewUserFlag(boolean newUserFlag) {
        this.newUserFlag = newUserFlag;
    }

    public void onHomepageStart(long time){
        // homepageReached is set first so that recordEvent stops collecting, and the report itself
        // runs off the calling thread through runAsync.
        homepageReached = true;
        homepageTime = time;
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                reportAppStart();

            }
        });
    }
}
