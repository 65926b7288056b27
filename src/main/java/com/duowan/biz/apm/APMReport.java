/*
 * Samples this process's CPU and thread usage on a self-rescheduling Handler loop and sends the
 * results to IMonitorCenter. Each run of reportRunnable asks CpuTracker for a fresh sample,
 * reports the live thread count when it changes, and logs every thread name once the count reaches
 * a threshold. It reports the heaviest threads when total CPU passes cpuThreshold, then posts
 * itself again. The loop starts only when reportRunnable is first posted, and handler and
 * monitorCenter must be assigned before then because the runnable uses both. onAppGround, fed by
 * the event bus on a background thread, updates the foreground flag that picks the next delay.
 */
package com.duowan.biz.apm;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.apm.tracker.CpuTracker;
import com.dallevex.fig.util.SystemInfoUtils;
import com.raldavex.collections.MapEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class APMReport {

    /**
     * Sequence number sent with each thread-count report; it advances only when the count changes.
     */
    public int counter = 0;//计数器
    /**
     * Milliseconds to wait before the next run; the value of foreground at the end of a run
     * decides which of the two delays is used.
     */
    public long cpuReportInterval = 30 * 1000;//前台的上报间隔
    public long backgroundReportInterval = 60 * 1000;//后台的上报这间隔
    public Handler handler;

    public IMonitorCenter monitorCenter;
    /**
     * Starts at 0, so the first sample that sees at least one thread always counts as a change and
     * is reported.
     */
    public int lastThreadCount;
    /**
     * Volatile because onAppGround writes it on an event-bus background thread while the runnable
     * reads it on the handler's thread.
     */
    public volatile boolean foreground;

    public volatile boolean aliveThreadReportEnabled = false;//上报线程名称的开关
    public volatile int threadCountThreshold = 300;//上报线程名称的阈值
    public volatile float cpuThreshold = 100.0f;//上报CPU信息的阈值
    public volatile int topN = 3;//取前三个消耗CPU最多的线程
    public String topActivityName = "background";

    public static String appVersionName;
    public static String hotfixVersion;
    public static String versionCode;
    public static String osVersion;//系统版本字段
    public static String deviceModel;//设备型号字段

    static {
        new APMReport();
        appVersionName = ArkValue.versionName();
        hotfixVersion = String.valueOf(ArkValue.hotfixVersion());
        versionCode = String.valueOf(ArkValue.versionCode());
        osVersion = Build.VERSION.RELEASE;
        deviceModel = SystemInfoUtils.getModel();
    }

    public Runnable reportRunnable = new Runnable() {//APM

        @Override
        public void run() {
            CpuTracker tracker = CpuTracker.getInstance();
            tracker.sample();//先抽样
            // False covers both a failed /proc read and a call that CpuTracker skipped because its
            // last attempt was less than five seconds ago; either way the run goes straight to
            // rescheduling.
            if (!tracker.isSampling()) {
                //如果抽样不成功, 进入下一轮抽样
            } else {
                int total = getAliveThreadCount();
                if (total > 0) {
                    counter = counter >= Integer.MAX_VALUE / 2 ? 0 : counter;//防止int越界
                    // The top activity is refreshed only when the thread count is positive, so the
                    // CPU report below may carry the name from an earlier run.
                    fetchTopActivity();

                    //第1个功能
                    if (lastThreadCount != total) {
                        counter++;
                        lastThreadCount = total;
                        // The activity name is sent only in the foreground; in the background the
                        // literal "background" is sent instead.
                        monitorCenter.reportThreadActiveCount(counter, total, String.valueOf(foreground), foreground ? topActivityName : "background");
                    }

                    //第2个功能
                    if (total >= threadCountThreshold && aliveThreadReportEnabled) {
                        // Thread names are only written to the log, numbered from 1, and are not
                        // sent to the monitor center.
                        int index = 1;
                        KLog.info("APMReport", "aliveThreadName total=%s, mTopActivity=%s", total, topActivityName);
                        for (String threadName : getAliveThreadNames()) {
                            KLog.info("APMReport", "aliveThreadName %s: %s", index, threadName);
                            index++;
                        }
                    }
                }

                //第3个功能
                //1.获取CPU总使用率
                float totalCpu = CpuTracker.getInstance().getTotalCpuPercent();

                // The total is summed across all cores against wall time, so it can exceed 100;
                // with the default threshold of 100, a value of 150 means more than one full core
                // was busy.
                if (totalCpu > cpuThreshold) {
                    Map<String, String> undersizedLinkedHashMap = getCpuUsageMapFromTracker();
                    int j = 0;
                    //超过阈值
                    LinkedHashMap resultMap = new LinkedHashMap();
                    // getCpuUsageMap returns threads in descending CPU order, so keeping the first
                    // topN entries keeps the heaviest ones; with topN 3 and five entries, the loop
                    // breaks when j reaches 4.
                    for (Map.Entry entry : MapEx.entrySet(undersizedLinkedHashMap)) {
                        j++;
                        if (j > topN) {
                            break;
                        }
                        MapEx.put(resultMap, entry.getKey(), entry.getValue());
                    }

                    //2.上报
                    monitorCenter.reportCpuInfo(totalCpu, resultMap, String.valueOf(foreground),
                            topActivityName);
                    //3.打印CPU使用日志
                    tracker.logUsage(SystemClock.uptimeMillis());
                }
            }

            //第4个功能
            if (foreground) {
                // Rescheduling runs after every pass, including failed samples, so a single failed
                // read does not end the loop.
                handler.postDelayed(reportRunnable, cpuReportInterval);
            } else {
                handler.postDelayed(reportRunnable, backgroundReportInterval);
            }
        }
    };

    public final int getAliveThreadCount() {
        return CpuTracker.getInstance().getThreadCount();
    }

    public final ArrayList<String> getAliveThreadNames() {
        return CpuTracker.getInstance().getThreadNames();
    }

    public final Map<String, String> getCpuUsageMapFromTracker() {
        return CpuTracker.getInstance().getCpuUsageMap();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.AppForeGround event) {
        foreground = event.isForeGround;
        KLog.info("APMReport", "onAppGround = %b", event.isForeGround);
        if (!event.isForeGround) {
            // This fires on every event whose flag is false, not only on a change from foreground
            // to background.
            monitorCenter.reportThreadPoolSchedTimeDetail();
        }
    }

    public final void fetchTopActivity() {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
            topActivityName = activity.getClass().getName();
        } else {
            // With no activity on the stack, the name becomes null, and the CPU report then sends
            // null rather than "background".
            topActivityName = null;
        }

        KLog.info("APMReport", "getTopActivity mTopActivity= " + topActivityName);
    }

}
