/*
 * Wraps a Hiido MetricsWorker for return-code and count metrics, creating it lazily from the app
 * key and SDK version. Every report is skipped while the scode is 0 or the worker could not be
 * built, so a failed setup quietly turns metrics off.
 */
package com.yy.pushsvc.report;

import android.content.Context;

import com.yy.hiidostatis.api.MetricsWorker;
import com.yy.hiidostatis.defs.controller.HttpSendController;
import com.yy.hiidostatis.inner.AbstractConfig;
import com.yy.hiidostatis.inner.util.http.MetricsHttpEncryptUtil;
import com.yy.hiidostatis.pref.HdStatisConfig;
import com.yy.pushsvc.util.PushLog;

import java.io.File;

public class ReportMertics {
    /**
     * Passed to MetricsWorker as its expire value: 30 * 60 = 1800.
     */
    private int defaultMetricsExpire = 30 * 60;
    private volatile MetricsWorker worker = null;
    /**
     * Built on the first successful creation and reused by later attempts.
     */
    private HttpSendController metricsSend;
    public ReportMertics() {
    }

    private MetricsWorker createMetricsWorker(Context context, String hiidoAppKey, String sdkVersion) {
        try {
            PushLog.inst().log("MetricsWorker.createMetricsWorker");
            AbstractConfig config = HdStatisConfig.getConfig(hiidoAppKey);
            // Pending metrics are cached in this folder under the app cache directory; the result
            // of mkdirs is not checked.
            String cachePath = context.getCacheDir().getAbsolutePath() + "/hiido_metrics";
            File cacheDir = new File(cachePath);
            cacheDir.mkdirs();

            if (null == metricsSend) {
                MetricsHttpEncryptUtil metricsHttpUtil = new MetricsHttpEncryptUtil(config.getMetricsHost(), config.getUrlAddress());
                metricsSend = new HttpSendController(metricsHttpUtil, cacheDir, 20, 2);
            }
            return new MetricsWorker(context, 0, metricsSend, defaultMetricsExpire, hiidoAppKey, sdkVersion,
                                "3.4.40", 2);
        } catch (Throwable e) {
            // Any Throwable yields null and leaves worker null, so the next initMetricsWorker call
            // tries again.
            return null;
        }
    }

    public synchronized void initMetricsWorker(Context context, String hiidoAppKey, String sdkVersion) {
        if (null == worker) {
            worker = createMetricsWorker(context, hiidoAppKey, sdkVersion);
        }
    }

    public synchronized void reportReturnCode(int scode, String uri, long pushKey, String returnCode) {
        // Exceptions from the worker are logged and swallowed, so reporting never breaks the
        // caller.
        try {
            PushLog.inst().log("ReportsMetrics::reportReturnCode, " + "scode = " + scode + ", uri = " + uri + ", code = " + returnCode);
            if (0 != scode) {
                if (null != worker) {
                    worker.reportReturnCode(scode, uri, pushKey, returnCode);
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("ReportMertics.reportReturnCode exception:" + e.toString());
        }
    }

    /**
     * Unlike reportReturnCode, both overloads are unsynchronized and have no catch, so worker
     * exceptions reach the caller.
     */
    public void reportCount(int scode, String uri, String countKey, long pushKey) {
        if (scode != 0 && null != worker) {
            worker.reportCount(scode, uri, countKey, pushKey);
        }
    }

    public void reportCount(int scode, String uri, String countKey, long pushKey, int count) {
        if (scode != 0 && null != worker) {
            worker.reportCount(scode, uri, countKey, pushKey, count);
        }
    }
}
