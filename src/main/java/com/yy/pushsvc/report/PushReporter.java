/*
 * Forwards push-service statistics to two Hiido channels: a metrics worker for return codes, and a
 * StatisAPI for success, failure and counted events. The one shared instance is set up by init,
 * which reads the metrics scode from the app manifest and builds the metrics wrapper, then creates
 * the StatisAPI. Every report method except reportRun drops its report while its channel is
 * missing. Return-code reports pass through a per-URI counter that pairs request codes with
 * response codes, so a response with no pending request is dropped.
 */
package com.yy.pushsvc.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.StatisOption;
import com.yy.hiidostatis.defs.StatisAPI;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PushReporter {
    private static final String TAG = "PushReporter";
    private StatisAPI statisAPI;
    private static final PushReporter instance = new PushReporter();
    public static PushReporter getInstance() {
        return instance;
    }
    /**
     * Maps each metrics URI to the return code that marks a request; only these URIs get
     * request/response pairing in __isNeedReportReportDetail. The map is declared further down,
     * but field initializers run before this body, so it already exists here.
     */
    private PushReporter() {
        mUriToMetricsReqMap.put("LoginPushState", "LoginPushReqCnt");
        mUriToMetricsReqMap.put("AppBindState", "appBindReqCnt");
        mUriToMetricsReqMap.put("AppUnBindState", "appUnBindReqCnt");
        mUriToMetricsReqMap.put("PushDeviceInfoState", "pushDeviceInfoReqCnt");
        mUriToMetricsReqMap.put("AppBindByHttpState", "appBindReqByHttpCnt");
        mUriToMetricsReqMap.put("AppUnBindByHttpState", "appUnBindReqByHttpCnt");
        mUriToMetricsReqMap.put("Gttokenstate", "GetuiTokenReqCnt");
        mUriToMetricsReqMap.put("Mitokenstate", "MiTokenReqCnt");
        mUriToMetricsReqMap.put("Hwtokenstate", "HwTokenReqCnt");
        mUriToMetricsReqMap.put("Upushtokenstate", "UmengTokenReqCnt");
        mUriToMetricsReqMap.put("YYTokenState", "YYTokenReqCnt");
        mUriToMetricsReqMap.put("Oppotokenstate", "OppoTokenReqCnt");
        mUriToMetricsReqMap.put("Meizutokenstate", "MeizuTokenReqCnt");
        mUriToMetricsReqMap.put("Vivotokenstate", "VivoTokenReqCnt");
    }

    /**
     * Both steps are guarded, so the metrics wrapper and the StatisAPI are each built once.
     * Repeated calls keep the first setup.
     */
    public synchronized void init(Context context) {
        initMetricsWorker(context);
        initHiidoSdk(context);
    }

    private void initHiidoSdk(Context context) {
        PushLog.inst().log("PushReporter.initHiidoSdk");
        if (statisAPI == null) {
            StatisOption statisOption = new StatisOption();
            statisOption.setAppkey(CommonHelper.HIIDO_APP_KEY);
            statisOption.setAppId("");
            statisOption.setFrom(Integer.toString(AppPackageUtil.getAppKey(context)));
            statisOption.setVer(CommonHelper.getSdkVersion());
            statisAPI = HiidoSDK.instance().createNewStatisApi();
            statisAPI.init(context, statisOption);
            statisAPI.reportDo(0);
        }
    }

    /**
     * statisAPI is assigned only in initHiidoSdk, so this must be called after init.
     */
    public void reportRun() {
        statisAPI.reportRun(0);
    }
    private ApplicationInfo appInfo = null;
    /**
     * Stays 0 when the manifest has no metricsScode entry or reading it fails. ReportMertics drops
     * every return code sent with scode 0, so 0 turns metrics reporting off.
     */
    private int scode = 0;
    private void initMetricsWorker(Context context) {
        PushLog.inst().log("PushReporter.initMetricsWorker");
        // A nonzero scode is read once and kept; a 0 result is read again on the next init.
        if (scode == 0) {
            setMetricsScodeFromManifest(context);
        }
        if (reportmetrics == null) {
            reportmetrics = new ReportMertics();

            // With no scode the wrapper exists but never gets a worker, so every call on it does
            // nothing.
            if (0 != scode) {
                reportmetrics.initMetricsWorker(context, CommonHelper.HIIDO_APP_KEY, CommonHelper.getSdkVersion());
            }
        }
    }
    /**
     * Per-URI counters of requests still waiting for a response. Each inner map holds only the
     * entry keyed by its own URI.
     */
    private ConcurrentHashMap<String, HashMap<String, Integer>> mReportToMetricsMap = new ConcurrentHashMap<String, HashMap<String, Integer>>();
    private ConcurrentHashMap<String, String> mUriToMetricsReqMap = new ConcurrentHashMap<String, String>();
    private ReportMertics reportmetrics;

    private void setMetricsScodeFromManifest(Context context) {
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A null metaData bundle makes this throw NullPointerException. The catch below turns
            // that into a log line and leaves scode at 0.
            if (appInfo.metaData.containsKey("metricsScode")) {
                scode = appInfo.metaData.getInt("metricsScode");
                PushLog.inst().log("PushMgr.setMetricsScodeFromManifest, will upload thirdparty tokenstate, get metricsScode from AndroidManifest, metricsScode = " + scode);
            } else {
                PushLog.inst().log("PushMgr.setMetricsScodeFromManifest, will upload thirdparty tokenstate, get metricsScode from AndroidManifest, metricsScode = " + scode);
            }
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getmetricsScode error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * The first call for a URI always reports and starts its counter at 1, whatever the code;
     * later calls report only when __isNeedReportReportDetail allows. Example for
     * PushDeviceInfoState: request code pushDeviceInfoReqCnt gives counter 1, reported; a response
     * code gives 0, reported; a second response would give -1, so the counter is reset to 0 and
     * the report dropped.
     */
    public synchronized void reportReturnCodeToMetrics(String mericsUri, String returnCode) {
        HashMap<String, Integer>reqTimesMap = mReportToMetricsMap.get(mericsUri);
        if (null == reqTimesMap) {
            HashMap<String, Integer>reqtimes = new HashMap<String, Integer>();
            reqtimes.put(mericsUri, 1);
            mReportToMetricsMap.put(mericsUri, reqtimes);
            if (null != reportmetrics) {
                reportmetrics.reportReturnCode(scode, mericsUri, 10, returnCode);
            }
        } else {
            if (__isNeedReportReportDetail(mericsUri, returnCode, reqTimesMap)) {
                if (null != reportmetrics) {
                    reportmetrics.reportReturnCode(scode, mericsUri, 10, returnCode);
                }
            }
        }
    }

    /**
     * For URIs in mUriToMetricsReqMap, the request code raises the counter and any other code
     * lowers it. A drop below zero is clamped to 0 and not reported; any other result is reported.
     * URIs not in the map never report after their first call, and a missing counter entry also
     * returns false.
     */
    private synchronized boolean __isNeedReportReportDetail(String mericsUri, String returnCode,
                                                            HashMap<String, Integer>reqTimesMap) {
        boolean need = false;
        if (mUriToMetricsReqMap.containsKey(mericsUri)) {
            String reqCntKey = mUriToMetricsReqMap.get(mericsUri);
            Integer value = reqTimesMap.get(mericsUri);
            if (null == value) {
                return false;
            }
            int newValue = 0;
            if (returnCode.equals(reqCntKey)) {
                newValue = value + 1;
            } else {
                newValue = value - 1;
            }
            if (newValue < 0) {
                reqTimesMap.put(mericsUri, 0);
                return false;
            } else {
                reqTimesMap.put(mericsUri, newValue);
                need = (newValue >= 0);
            }
        }
        return need;
    }

    /**
     * Bypasses the pairing counter, so every call goes straight to the metrics wrapper.
     */
    public synchronized void newReportReturnCodeToMetrics(String uri, String returnCode) {
        if (null != reportmetrics) {
            reportmetrics.reportReturnCode(scode, uri, 10, returnCode);
        }
    }

    /**
     * Always reports code "200"; the event is dropped while statisAPI is still null before init.
     */
    public synchronized void newReportSucEvtToHiido(long account, String aid, String acc) {
        PushLog.inst().log("PushReporter.newReportSucEvtToHiido: upload success to hiido, aid = "+aid);
        if (null != statisAPI) {
            statisAPI.reportSuccess(account,aid, "200", 0, acc);
        }
    }

    /**
     * Dropped before init; errorMsg may be null, as the timeout callers pass it.
     */
    public synchronized void newReportFailEvtToHiido(long account,  String aid, String errCode, String errorMsg, String acc) {
        PushLog.inst().log("PushReporter.newReportFailEvtToHiido: upload fail to hiido, aid = "+aid);
        if (null != statisAPI) {
            statisAPI.reportFailure(account, aid, errCode, errCode, errorMsg, acc);
        }
    }

    /**
     * Sends a times event under eid and label, the same path as reportHmsVersionEventToHiido, and
     * is dropped before init.
     */
    public synchronized void reportNotificationEventToHiido(long account, String eid, String label, Property prop) {
        PushLog.inst().log("PushReporter.reportNotificationEventToHiido, label:"+label+", eid:"+eid);
        if (null != statisAPI) {
            statisAPI.reportTimesEvent(account, eid, label, prop);
        }
    }

    public synchronized void reportHmsVersionEventToHiido(long account, String eid, String label, Property prop) {
        PushLog.inst().log("PushReporter.reportHmsVersionEventToHiido eid:" + eid);
        if (null != statisAPI) {
            statisAPI.reportTimesEvent(account, eid, label, prop);
        }
    }
}
