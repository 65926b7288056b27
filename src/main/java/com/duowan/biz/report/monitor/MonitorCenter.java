/*
 * Runs the app's monitoring service. On start it initialises the monitor SDK with a user-id
 * provider, registers a fixed set of collector objects as SDK listeners (the global filter is also
 * added as a filter), and shows a debug float window when enabled. Report methods either forward
 * their arguments to one of those same collector fields, or build a Metric or MetricDetail here
 * from fields and dimensions and pass it to MonitorSDK.request. While the app is in the
 * background, a timer watches for long gaps between its ticks and records one suspend interval in
 * mSuspendStartTime and mResumeTime, which getSuspendDuration reads later. onStart calls
 * initMonitorSdk before super.onStart, so registration happens as part of service start.
 */
package com.duowan.biz.report.monitor;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.EasyTimer;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KThreadPoolExecutor;
import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.biz.apm.APMReport;
import com.duowan.biz.report.hiido.DeviceInfoUtil;
import com.duowan.biz.report.monitor.api.FlutterStat;
import com.duowan.biz.report.monitor.api.ReactStat;
import com.duowan.biz.report.monitor.collector.ApiCollector;
import com.duowan.biz.report.monitor.collector.BigSpCollector;
import com.duowan.biz.report.monitor.collector.CommonCollector;
import com.duowan.biz.report.monitor.collector.DownloadCollector;
import com.duowan.biz.report.monitor.collector.GlobalFilter;
import com.duowan.biz.report.monitor.collector.H265Collector;
import com.duowan.biz.report.monitor.collector.HYFlutterCollector;
import com.duowan.biz.report.monitor.collector.HYRNCollector;
import com.duowan.biz.report.monitor.collector.HYReactCollector;
import com.duowan.biz.report.monitor.collector.HYWebCollector;
import com.duowan.biz.report.monitor.collector.LinkMicCollector;
import com.duowan.biz.report.monitor.collector.OrderCollector;
import com.duowan.biz.report.monitor.collector.PowerCollector;
import com.duowan.biz.report.monitor.collector.PreviewCollector;
import com.duowan.biz.report.monitor.collector.ScanCollector;
import com.duowan.biz.report.monitor.collector.SmCollector;
import com.duowan.biz.report.monitor.collector.VideoLoadColloctor;
import com.duowan.biz.report.monitor.collector.VodCollector;
import com.duowan.biz.report.monitor.collector.WebViewCollector;
import com.duowan.biz.report.monitor.ui.MonitorFloatMgr;
import com.duowan.biz.util.DebugConfig;
import com.duowan.biz.wup.WupHelper;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.collector.UIBlockCollector;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements IMonitorCenter as a service. The collector fields are built once with the instance
 * and are shared between SDK registration and the report methods, so replacing one means updating
 * both places.
 */
public class MonitorCenter extends AbsXService implements IMonitorCenter {

    public static final String TAG = MonitorCenter.class.getName();

    /**
     * Every collector below is final and created with the service. initMonitorSdk registers each
     * one except mCommonCollector under its own string key. The report methods call the same
     * instances, so data sent through a report method reaches the object the SDK is listening to.
     */
    public final PowerCollector mPowerCollector = new PowerCollector();
    public final VideoLoadColloctor mVideoLoadCollector = new VideoLoadColloctor();
    public final ApiCollector mApiCollector = new ApiCollector();
    public final VodCollector mVodCollector = new VodCollector();
    public final WebViewCollector mWebViewCollector = new WebViewCollector();
    public final GlobalFilter mGlobalFilter = new GlobalFilter();
    public final H265Collector mH265Collector = new H265Collector();
    public final CommonCollector mCommonCollector = new CommonCollector();
    public final OrderCollector mOrderCollector = new OrderCollector();
    public final SmCollector mSmCollector = new SmCollector();
    public final LinkMicCollector mLinkMicCollector = new LinkMicCollector();
    public final ScanCollector mScanCollector = new ScanCollector();
    public final HYRNCollector mHYRNCollector = new HYRNCollector();
    public final HYReactCollector mReactCollector = new HYReactCollector();
    public final HYFlutterCollector mFlutterCollector = new HYFlutterCollector();
    public final DownloadCollector mDownloadCollector = new DownloadCollector();
    public final PreviewCollector mPreviewCollector = new PreviewCollector();
    public final BigSpCollector mBigSpCollector = new BigSpCollector();
    /**
     * Drives the background suspend check in onAppGround. It is started when the app goes to the
     * background and stopped when the app returns to the foreground.
     */
    public final EasyTimer mUserHeartTimer = new EasyTimer();
    public final HYWebCollector mHYWebCollector = new HYWebCollector();

    // 最大挂起时长
    public static final int MAX_SUSPEND_DURATION = 10 * 1000;
    // 挂起时长检测时间间隔
    public static final int CHECK_SUSPEND_INTERNAL = 5 * 1000;
    // 进程挂起开始时间
    public long mSuspendStartTime;
    // 进程恢复时间
    public long mResumeTime;
    /**
     * Counts background timer ticks. Tick 1 is ignored and tick 2 seeds mSuspendStartTime. The
     * count is reset to 0 when the app goes to the background and after each detected suspend,
     * which restarts that two-tick warm-up.
     */
    public int mTimerCount;

    @Override
    public long getSuspendDuration(long startTime, long endTime) {
        long suspendDuration = 0;

        // After a resume, the timer's second tick moves mSuspendStartTime past mResumeTime, so the
        // first condition fails and 0 is returned until another suspend is recorded.
        if (mSuspendStartTime < mResumeTime && mSuspendStartTime > startTime && mResumeTime < endTime) {
            suspendDuration = mResumeTime - mSuspendStartTime;
        }

        KLog.debug(TAG, "suspendDuration = %d", suspendDuration);

        return suspendDuration;
    }

    @Override
    public VideoLoadStat getVideoLoadStat() {
        // Reads the current stat from the video load collector, the same instance registered with
        // the SDK as videoLoadCollector.
        return mVideoLoadCollector.getVideoLoadStat();
    }

    @Override
    public long getVodNoPictureWaitTime() {
        return mVodCollector.getNoPictureWaitTime();
    }


    public long getWebViewEventReportTimeout() {
        return mWebViewCollector.getTimeoutMillis();
    }

    /**
     * Upload endpoints for UI block reports. initMonitorSdk passes the test one when
     * ArkValue.debuggable() is true and the other one otherwise.
     */
    public static final String BLOCK_URL_TEST = "http://test-block.example/report";
    public static final String BLOCK_URL = "https://block.example/report";

    /**
     * Routes the SDK's error and debug log calls to KLog, passing tag, message and throwable
     * through unchanged. It is called at the end of initMonitorSdk, after MonitorSDK.init.
     */
    public final void setLogger() {
        MonitorSDK.setLog(new ILog() {

            @Override
            public void e(String s, String s1, Throwable throwable) {
                KLog.error(s, s1, throwable);
            }

            @Override
            public void d(String s, String s1, Throwable throwable) {
                KLog.debug(s, s1, throwable);
            }
        });
    }

    /**
     * Initialises the SDK first, then adds every listener and the filter. The same
     * userInfoProvider instance is shared by the SDK config and the UI block collector. In this
     * class, onStart is the only caller; a second call would run init and registration again.
     */
    public final void initMonitorSdk() {
        // Read once and captured by the provider, so the user-agent rewrite and the block URL
        // choice follow the debug flag as it was at init.
        final boolean debuggable = ArkValue.debuggable();
        UserInfoProvider userInfoProvider = new UserInfoProvider() {

            @Override
            public UserId getUserId() {
                // Fetches the user id from WupHelper on every getUserId call instead of caching
                // one copy in the provider.
                com.duowan.HUYA.UserId id = WupHelper.getUserId();
                String userAgent = id.sHuYaUA;
                // String.replace changes every occurrence, so "adr&1.0" becomes "adr_test&1.0",
                // and a second "adr" in the string would also be rewritten.
                if (debuggable) {
                    userAgent = userAgent.replace("adr", "adr_test");
                }

                return new UserId(id.lUid, id.sGuid, id.sToken, userAgent);
            }
        };
        MonitorSDK.init(new MonitorSDK.MonitorConfig(BaseApp.gContext, "huya", "https://configapi.example", "https://statwup.example", userInfoProvider));
        MonitorSDK.addListener("powerCollector", mPowerCollector);
        MonitorSDK.addListener("videoLoadCollector", mVideoLoadCollector);
        MonitorSDK.addListener("apiCollector", mApiCollector);
        MonitorSDK.addListener("vodCollector", mVodCollector);
        MonitorSDK.addListener("globalFilter", mGlobalFilter);
        MonitorSDK.addListener("webViewCollector", mWebViewCollector);
        MonitorSDK.addListener("h265Collector", mH265Collector);
        MonitorSDK.addListener("orderCollector", mOrderCollector);
        MonitorSDK.addListener("smCollector", mSmCollector);
        MonitorSDK.addListener("linkMicCollector", mLinkMicCollector);
        MonitorSDK.addListener("scanCollector", mScanCollector);
        // Created here as a local rather than a field, with the block URL and debug flag chosen
        // from the same debuggable value.
        UIBlockCollector uiBlockCollector = new UIBlockCollector("huya", debuggable ? BLOCK_URL_TEST : BLOCK_URL, userInfoProvider, debuggable);
        MonitorSDK.addListener("uiStuckCollector", uiBlockCollector);
        MonitorSDK.addListener("hyrnCollector", mHYRNCollector);
        MonitorSDK.addListener("reactCollector", mReactCollector);
        MonitorSDK.addListener("downloadCollector", mDownloadCollector);
        MonitorSDK.addListener("bigSpCollector", mBigSpCollector);
        MonitorSDK.addListener("previewCollector", mPreviewCollector);
        MonitorSDK.addListener("flutterCollector", mFlutterCollector);
        MonitorSDK.addListener("hywebCollector", mHYWebCollector);
        // mGlobalFilter is registered twice, as a listener above and as the SDK filter here.
        MonitorSDK.addFilter(mGlobalFilter);
        setLogger();
    }

    /**
     * Runs on an EventBus background thread. Going to the background resets the tick count and
     * starts mUserHeartTimer with CHECK_SUSPEND_INTERNAL. Returning to the foreground stops the
     * timer but leaves mSuspendStartTime and mResumeTime unchanged, so getSuspendDuration can
     * still read the last interval. The screen state is only logged.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.AppForeGround appForeGround) {
        PowerManager powerManager = (PowerManager) BaseApp.gContext.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        KLog.info(TAG, "onAppGround = %b, isScreenOn = %b", appForeGround.isForeGround, isScreenOn);
        if (appForeGround.isForeGround) {
            mUserHeartTimer.stop();
        } else {
            mTimerCount = 0;
            mUserHeartTimer.start(CHECK_SUSPEND_INTERNAL, new Runnable() {

                @Override
                public void run() {
                    KLog.debug(TAG, "update suspend time");
                    mTimerCount++;
                    // skip the first tick
                    if (mTimerCount == 1) {
                        return;
                    }

                    // Each tick after the first compares the current time with the previous tick's
                    // time, held in mSuspendStartTime. Example: ticks at 10000 and 15000 keep
                    // moving the start forward; if the next tick arrives at 40000, the gap of
                    // 25000 exceeds 10000, so the resume time becomes 40000 and the suspend is
                    // recorded as 15000..40000.
                    long currTime = System.currentTimeMillis();
                    // first check, set suspend time
                    if (mTimerCount == 2) {
                        // On the seeding tick the gap below is 0, so the else branch runs and only
                        // stores the time again.
                        mSuspendStartTime = currTime;
                    }

                    // suspend happen
                    if ((currTime - mSuspendStartTime) > MAX_SUSPEND_DURATION) {
                        // mSuspendStartTime stays at the last tick before the gap, so the pair
                        // holds the whole interval. Resetting the count makes the next two ticks a
                        // warm-up again, and the seeding tick then moves the start past this
                        // resume time.
                        mResumeTime = currTime;
                        mTimerCount = 0;
                    } else {
                        // No gap: the start moves to this tick, so the next comparison measures
                        // only the time since now.
                        mSuspendStartTime = currTime;
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        // The SDK is initialised before super.onStart. The float window is initialised and shown
        // only in debuggable builds with the debug switch on.
        initMonitorSdk();
        if (ArkValue.debuggable() && DebugConfig.isMonitorFloatWindowOpen()) {
            MonitorFloatMgr.getInstance().init();
            MonitorFloatMgr.getInstance().show2();
        }
        super.onStart();
    }

    @Override
    public void reportActivityStartCostTime(long costTime, String activityName) {
        // Sends one MetricDetail in namespace "huya", with the activity name as a dimension and
        // the cost as the field "value". The casts below hold because both lists are created as
        // ArrayList just above.
        MetricDetail metricDetails = MonitorSDK.createMetricDetail("huya", "app.start_activity_cost_time");
        KLog.info(TAG, "activity name:" + activityName + "  cost time:" + costTime);
        List<Dimension> dim = new ArrayList<Dimension>();
        ListEx.add(dim, new Dimension("activityname", activityName));
        List<Field> fields = new ArrayList<Field>();
        ListEx.add(fields, new Field("value", costTime));
        metricDetails.vFiled = (ArrayList<Field>) fields;
        metricDetails.vDimension = (ArrayList<Dimension>) dim;
        MonitorSDK.request(metricDetails);
    }

    @Override
    public void reportAdSplashTime(int time) {
        // Single-value metric: the integer is sent as milliseconds with no dimensions.
        MonitorSDK.request(MonitorSDK.createMetric("performance", "app_start_ad_time", time, EUnit.EUnit_Milliseconds));
    }

    public void reportAfterPullAlive(int reportType) {
        String msg = "reportAfterPullAlive reportType: " + reportType;
        // Tags the result type with version name, hotfix version and version code, read from
        // ArkValue at call time and converted to strings.
        MetricDetail metricDetails = MonitorSDK.createMetricDetail("huya_yy", "pullalive.result");
        List<Field> fields = new ArrayList<Field>();
        ListEx.add(fields, new Field("report_type", reportType));
        metricDetails.vFiled = (ArrayList<Field>) fields;
        List<Dimension> dim = new ArrayList<Dimension>();
        String versionName = ArkValue.versionName();
        String hotfixVersionName = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());
        ListEx.add(dim, new Dimension("version_name", versionName));
        ListEx.add(dim, new Dimension("hotfix_version_code", hotfixVersionName));
        ListEx.add(dim, new Dimension("version_code", versionCode));
        metricDetails.vDimension = (ArrayList<Dimension>) dim;
        MonitorSDK.request(metricDetails);
    }

    @Override
    public void reportApiDetail(String group, String method, Map<String, Integer> detail) {
        mApiCollector.reportResponseDetail(group, method, detail);
    }

    @Override
    public void reportAppStartTime(int costTime, boolean isAd, boolean isUseHotfix) {
        // Booleans become "1"/"0" string dimensions; for example, isAd true and isUseHotfix false
        // give ad=1 and has_hot_fix=0. The network type is read when this report is made, not when
        // the app started. The metric goes to namespace "cloudgame".
        List<Dimension> dim = new ArrayList<Dimension>();
        ListEx.add(dim, new Dimension("ad", String.valueOf(isAd ? 1 : 0)));
        ListEx.add(dim, new Dimension("has_hot_fix", String.valueOf(isUseHotfix ? 1 : 0)));
        ListEx.add(dim, new Dimension("cg_nettype", NetworkUtils.getNetWorkType()));
        Metric metric = MonitorSDK.createMetric("cloudgame", "app_start_time", costTime, EUnit.EUnit_Milliseconds);
        metric.vDimension = (ArrayList<Dimension>) dim;
        KLog.info(TAG, "metric:" + metric.toString());
        MonitorSDK.request(metric);
    }

    public void reportBigSp(long time, String name, String sp) {
        mBigSpCollector.reportBigSp(time, name, sp);
    }

    public void reportChannelPageH5(boolean ret, String cgId, String url) {
        mWebViewCollector.reportChannelPageLoad(ret, cgId, url);
    }

    @Override
    public void reportCpuInfo(float procCpuPercent, Map<String, String> threadCpuPercentMap, String isForeground, String scenes) {
        List<Dimension> dimensions = new ArrayList<Dimension>();
        ListEx.add(dimensions, new Dimension("is_foreground", isForeground));
        ListEx.add(dimensions, new Dimension("scenes", scenes));
        ListEx.add(dimensions, new Dimension("version_name", APMReport.appVersionName));
        ListEx.add(dimensions, new Dimension("hotfix_version_code", APMReport.hotfixVersion));
        ListEx.add(dimensions, new Dimension("apk_version_code", APMReport.versionCode));
        ListEx.add(dimensions, new Dimension("device_name", APMReport.deviceModel));
        ListEx.add(dimensions, new Dimension("android_version", APMReport.osVersion));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("performance", "cpuinfo_top");
        List<Field> fields = new ArrayList<Field>();
        ListEx.add(fields, new Field("proc_cpu_percent", procCpuPercent));
        int topCnt = 0;
        // Entries are numbered from 1 in the map's iteration order, pairing dimension
        // top_cpu_thread_N with field top_cpu_percent_N. With {"main":"12.5","io":"3"} iterated in
        // that order, main becomes thread 1 with 12.5 and io becomes thread 2 with 3.0. An empty
        // map sends only proc_cpu_percent.
        for (Map.Entry<String, String> entry : threadCpuPercentMap.entrySet()) {
            topCnt++;
            ListEx.add(dimensions, new Dimension(String.format("top_cpu_thread_%d", topCnt), entry.getKey()));
            ListEx.add(fields, new Field(String.format("top_cpu_percent_%d", topCnt), Float.parseFloat(entry.getValue())));
        }
        metricDetail.vFiled = (ArrayList<Field>) fields;
        metricDetail.vDimension = (ArrayList<Dimension>) dimensions;
        MonitorSDK.request(metricDetail);
        // The logged topCnt is the map size, which equals the number of numbered entries added
        // above.
        KLog.info("MonitorCenter",
                "APMReport top cpuinfo: topCnt=%s, procCpuPercent=%s, isForeground=%s, scenes=%s, versionName=%s, apkVersionCode=%s, hotfixVersionCode=%s, deviceName=%s, androidVersion=%s",
                threadCpuPercentMap.size(), procCpuPercent, isForeground, scenes, APMReport.appVersionName, APMReport.versionCode, APMReport.hotfixVersion, APMReport.deviceModel, APMReport.osVersion);
    }

    public void reportDelayHiicat(String hiicat, double defval, int cnt, String ext) {
        // Forwards to mCommonCollector, the one collector that initMonitorSdk does not register as
        // an SDK listener.
        mCommonCollector.reportDelayApp(hiicat, defval, cnt, ext);
    }

    @Override
    public void reportDelayMetric(String desc, double costTime, int success, String ext) {
        mCommonCollector.reportDelayMetric(desc, costTime, success, ext);
    }

    public void reportDoMoneyPayTime(int payCallTime, int wxPayTime, int otherCallTime, String from, String sid, String ratio, String cid) {
        mOrderCollector.reportDoMoneyPayTime(payCallTime, wxPayTime, otherCallTime, from, sid, ratio, cid);
    }

    @Override
    public void reportDownloadEnd(String name, String url) {
        mDownloadCollector.reportDownloadSuccessRate(name, url);
    }

    @Override
    public void reportDownloadSpeed(double speed, @NonNull String taskId, @Nullable  String name) {
        mDownloadCollector.reportDownloadSpeed(speed, taskId, name);
    }

    @Override
    public void reportDownloadStart(String name, String url) {
        mDownloadCollector.reportDownloadFailRate(name, url);
    }

    public void reportDynamicSoOptResult(int errCode, boolean isTriedNetUpdate, int downloadSoErrCnt, long downAndUnZipCostTime, String failedSoList) {
        KLog.info(TAG, "reportDynamicSoDownload, errCode:%s, isTriedNetUpdate:%s, downloadSoErrCnt:%s, downAndUnZipCostTime:%s, failedSoList:%s",
                errCode, isTriedNetUpdate, downloadSoErrCnt, downAndUnZipCostTime, failedSoList);

        // Numeric results go in as fields, with isTriedNetUpdate encoded as 1.0 or 0.0. The failed
        // library list goes in as a dimension alongside the three version dimensions.
        MetricDetail metricDetails = MonitorSDK.createMetricDetail("dynamic_so", "opt_result");
        List<Field> fields = new ArrayList<Field>();
        ListEx.add(fields, new Field("err_code", errCode));
        ListEx.add(fields, new Field("tried_net_update", isTriedNetUpdate ? 1.0 : 0.0));
        ListEx.add(fields, new Field("download_so_err_cnt", downloadSoErrCnt));
        ListEx.add(fields, new Field("download_and_unzip_so_time", downAndUnZipCostTime));
        metricDetails.vFiled = (ArrayList<Field>) fields;
        //! 构建维度列表
        List<Dimension> dim = new ArrayList<Dimension>();
        String versionName = ArkValue.versionName();
        String hotfixVersionName = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());
        ListEx.add(dim, new Dimension("version_name", versionName));
        ListEx.add(dim, new Dimension("hotfix_version_code", hotfixVersionName));
        ListEx.add(dim, new Dimension("version_code", versionCode));
        ListEx.add(dim, new Dimension("failed_so_list", failedSoList)); //! 增加下载失败的库列表维度
        metricDetails.vDimension = (ArrayList<Dimension>) dim;
        MonitorSDK.request(metricDetails);
    }

    public void reportFeedbackInfo(String fbId, String fbType, String fbDetails, String deviceType, String cloudGameId, long uid, int isAuto) {
        KLog.info(TAG, "reportFeedbackInfo, fbid:%s,fbType:%s,fbDetails:%s, isAuto:%s, deviceType:%s, cloudGameId:%s, uid:%s",
                fbId, fbType, fbDetails, isAuto, deviceType, cloudGameId, uid);

        // Creates the metric detail with a single name argument and no separate namespace, unlike
        // the other reports here. usebyapp is always 1.0, and isauto carries the given flag.
        MetricDetail metricDetails = MonitorSDK.createMetricDetail("mtp.report.quality.feedback");
        List<Field> fields = new ArrayList<Field>();
        ListEx.add(fields, new Field("usebyapp", 1.0));
        ListEx.add(fields, new Field("isauto", isAuto));
        metricDetails.vFiled = (ArrayList<Field>) fields;
        List<Dimension> dim = new ArrayList<Dimension>();
        String versionName = ArkValue.versionName();
        // Device and environment dimensions are read at call time. Brand and model are joined with
        // an underscore, so brand X and model Y give X_Y, and env is "test" when
        // ArkValue.isTestEnv() is true, else "prod".
        ListEx.add(dim, new Dimension("pkgname", DeviceInfoUtil.getPackageName(ArkValue.gContext)));
        ListEx.add(dim, new Dimension("platform", "adr"));
        ListEx.add(dim, new Dimension("os_version", Build.VERSION.RELEASE));
        ListEx.add(dim, new Dimension("device_id", DeviceUtils.getAndroidId(ArkValue.gContext)));
        ListEx.add(dim, new Dimension("device", SystemInfoUtils.getBrand() + '_' + SystemInfoUtils.getModel()));
        ListEx.add(dim, new Dimension("env", ArkValue.isTestEnv() ? "test" : "prod"));
        ListEx.add(dim, new Dimension("fbid", fbId));
        ListEx.add(dim, new Dimension("fbtype", fbType));
        ListEx.add(dim, new Dimension("device_type", deviceType));
        ListEx.add(dim, new Dimension("fbdetails", fbDetails));
        ListEx.add(dim, new Dimension("app_version", versionName));
        // The channel dimension is added only for a non-empty cloudGameId, so both null and ""
        // leave it out.
        if(!TextUtils.isEmpty(cloudGameId)) {
            ListEx.add(dim, new Dimension("channel", cloudGameId));
        }
        metricDetails.vDimension = (ArrayList<Dimension>) dim;
        MonitorSDK.request(metricDetails);
    }

    public void reportFirstJoinLiveFromHomePageFocusTime(long liveUid, long costTime) {
        List<Dimension> dim = new ArrayList<Dimension>();
        // The live uid is sent as a string dimension, and the cost time as a millisecond value.
        ListEx.add(dim, new Dimension("liveUid", String.valueOf(liveUid)));
        Metric metric = MonitorSDK.createMetric("performance", "first_join_live_from_homepage_focus_time", costTime, EUnit.EUnit_Milliseconds);
        metric.vDimension = (ArrayList<Dimension>) dim;
        MonitorSDK.request(metric);
    }

    public void reportFlutterWhiteScreenTime(FlutterStat flutterStat) {
        mFlutterCollector.reportWhiteScreen(flutterStat);
    }


    @Override
    public void reportH265(long businessId, int lineId, int roomId, int state, int bindState) {
        mH265Collector.reportH265(businessId, lineId, roomId, state, bindState);
    }

    @Override
    public void reportHiicat(String hiicat, String ext) {
        mCommonCollector.reportHiicat(hiicat, ext);
    }

    public void reportHomePageLoadTime(int time) {
        // Single millisecond metric in namespace "performance" with no dimensions.
        MonitorSDK.request(MonitorSDK.createMetric("performance", "home_page_load_time", time, EUnit.EUnit_Milliseconds));
    }

    @Override
    public void reportImgDownloadRate(long filetime, String url, int ret, int code, int httpCode) {
        KLog.debug(TAG, "reportResDownloadRate costTime:%s,url:%s,success:%d,retcode:%d,size:%d", filetime, url, ret, code, httpCode);
        mDownloadCollector.reportImgDownload(filetime, url, ret, code, httpCode);
    }

    public void reportLinkMicState(int cost, long lUid, long lSid, int res, int ret) {
        mLinkMicCollector.reportJoinMicRatio(cost, lUid, lSid, res, ret);
    }

    public void reportLocalWebviewLoadTime(int time, String template, String method, int responseCode, int success, String hybridId, String uuid) {
        mWebViewCollector.reportLocalLoadTime(time, template, method, responseCode, success, hybridId, uuid);
    }

    public void reportOrderCreateTime(int time, int retCode, int size, String type, String url, String oid, String apiType) {
        mOrderCollector.reportCreateTime(time, retCode, size, type, url, oid, apiType);
    }

    public void reportPayTime(int time, int ret, int payRet, String from, String sid, String ratio, String cid) {
        mOrderCollector.reportPayTime(time, ret, payRet, from, sid, ratio, cid);
    }

    public void reportPreviewVideoLoad(int time, int state, String url, String extra) {
        mPreviewCollector.reportPreviewLoadTime(time, state, url, extra);
    }

    public void reportReactBundleDownload(String name, String queue, double filetime, int ret, int retCode, String extra) {
        mReactCollector.reportBundleDownload(name, queue, filetime, ret, retCode, extra);
    }

    public void reportReactLoadTime(ReactStat reactStat) {
        mReactCollector.reportRnLoadTime(reactStat);
    }

    @Override
    public void reportResDownloadRate(long costTime, String url, int success, int code, int size, String type, int needUnzip) {
        KLog.debug(TAG, "reportResDownloadRate costTime:%s,url:%s,success:%d,retcode:%d,size:%d", costTime, url, success, code, size);
        mDownloadCollector.reportResDownloadRate(costTime, url, success, code, size, type, needUnzip);
    }

    public void reportRnValue(double filetime, String name, String moduleQuene, int success, int result, String info) {
        mHYRNCollector.reportRnMetric(filetime, name, moduleQuene, success, result, info);

    }

    @Override
    public void reportScanTime(long time, int err, int type) {
        mScanCollector.reportScanTime(time, err, type);
    }

    public void reportSmMetric(String key, double value, byte[] content) {
        // Base64-encodes the byte content to a string before it reaches the collector. The
        // collector takes value before key, the reverse of this method's parameter order.
        String decodeContent = Base64.encodeToString(content);
        mSmCollector.reportListSmMetric(value, key, decodeContent);
    }

    @Override
    public void reportThreadActiveCount(int index, int aliveThreadCount, String isForeground, String scenes) {
        // Uses the same fixed dimension set as reportCpuInfo, taken from APMReport's static
        // fields, with index and alive_thread as the only fields.
        List<Dimension> dimensions = new ArrayList<Dimension>();
        ListEx.add(dimensions, new Dimension("is_foreground", isForeground));
        ListEx.add(dimensions, new Dimension("scenes", scenes));
        ListEx.add(dimensions, new Dimension("version_name", APMReport.appVersionName));
        ListEx.add(dimensions, new Dimension("hotfix_version_code", APMReport.hotfixVersion));
        ListEx.add(dimensions, new Dimension("apk_version_code", APMReport.versionCode));
        ListEx.add(dimensions, new Dimension("device_name", APMReport.deviceModel));
        ListEx.add(dimensions, new Dimension("android_version", APMReport.osVersion));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("performance", "thread_active_count");
        List<Field> fields = new ArrayList<Field>();
        ListEx.add(fields, new Field("index", index));
        ListEx.add(fields, new Field("alive_thread", aliveThreadCount));
        metricDetail.vFiled = (ArrayList<Field>) fields;
        metricDetail.vDimension = (ArrayList<Dimension>) dimensions;
        MonitorSDK.request(metricDetail);
        KLog.info("MonitorCenter",
                "APMReport threadActiveCount: index=%d, aliveThreadCount=%d, isForeground=%s, scenes=%s, versionName=%s, apkVersionCode=%s, hotfixVersionCode=%s, deviceName=%s, androidVersion=%s",
                index, aliveThreadCount, isForeground, scenes, APMReport.appVersionName, APMReport.versionCode, APMReport.hotfixVersion, APMReport.deviceModel, APMReport.osVersion);
    }

    @Override
    public void reportThreadPoolSchedTimeDetail() {
        // Configuration of the shared normal KThreadPoolExecutor becomes string dimensions, with
        // keep-alive expressed in seconds.
        List<Dimension> dimensions = new ArrayList<Dimension>();
        int corePoolSize = KThreadPoolExecutor.getNormInstance().getCorePoolSize();
        ListEx.add(dimensions, new Dimension("core_pool_size", String.valueOf(corePoolSize)));
        int maxPoolSize = KThreadPoolExecutor.getNormInstance().getMaximumPoolSize();
        ListEx.add(dimensions, new Dimension("max_pool_size", String.valueOf(maxPoolSize)));
        long keepAliveTime = KThreadPoolExecutor.getNormInstance().getKeepAliveTime(TimeUnit.SECONDS);
        ListEx.add(dimensions, new Dimension("keep_alive_time", String.valueOf(keepAliveTime)));

        ListEx.add(dimensions, new Dimension("version_name", APMReport.appVersionName));
        ListEx.add(dimensions, new Dimension("hotfix_version_code", APMReport.hotfixVersion));
        ListEx.add(dimensions, new Dimension("apk_version_code", APMReport.versionCode));
        ListEx.add(dimensions, new Dimension("device_name", APMReport.deviceModel));
        ListEx.add(dimensions, new Dimension("android_version", APMReport.osVersion));

        // The delay counters are copied into locals before reset is called, so the fields sent and
        // the log below both use the values collected up to this call.
        int activeCount = KThreadPoolExecutor.getNormInstance().getActiveCount();
        long maxDelay = KThreadPoolExecutor.KFutureTask.getMaxDelay();
        int count = KThreadPoolExecutor.KFutureTask.getCount();
        long sumDelay = KThreadPoolExecutor.KFutureTask.getSumDelay();
        KThreadPoolExecutor.KFutureTask.reset();
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("performance", "threadpool_sched_time");
        List<Field> fields = new ArrayList<Field>();
        ListEx.add(fields, new Field("max_delay", maxDelay));
        ListEx.add(fields, new Field("sum_delay", sumDelay));
        ListEx.add(fields, new Field("count", count));
        ListEx.add(fields, new Field("alive_thread", activeCount));
        metricDetail.vFiled = (ArrayList<Field>) fields;
        metricDetail.vDimension = (ArrayList<Dimension>) dimensions;
        MonitorSDK.request(metricDetail);
        KLog.info("MonitorCenter",
                "APMReport threadPoolSchedInfo: corePoolSize=%d, maximumPoolSize=%d, keepAliveTime=%d s, aliveThread=%d, maxDelay=%d ms, countDelay=%d, sumDelay=%d ms, versionName=%s, apkVersionCode=%s, hotfixVersionCode=%s, deviceName=%s, androidVersion=%s",
                corePoolSize, maxPoolSize, keepAliveTime, activeCount, maxDelay, count, sumDelay, APMReport.appVersionName, APMReport.versionCode, APMReport.hotfixVersion, APMReport.deviceModel, APMReport.osVersion);

    }

    @Override
    public void reportTxApiStat(ApiStat apiStat) {
        mApiCollector.reportApiStat(apiStat);
    }

    @Override
    public void reportTxVodLoadTime(int code, String url, String scene, int cdnIp, int messageId, int success, String requestId, String reqMsg, String ext, String errorMsg) {
        mVodCollector.reportTxVodLoadTime(code, url, scene, cdnIp, messageId, success, requestId, reqMsg, ext, errorMsg);
    }

    public void reportUnZipInfo(boolean isExist, long fileSize, long costTime, String url, String resType, String resName, boolean isSuc, String errMessage, String downloaderType) {
        KLog.info(TAG, "reportUnZipInfo, isExist:%s,fileSize:%s,costTime:%s,url:%s,resType:%s,resName:%s, isSuc:%s, errMessage:%s, downloaderType:%s",
                isExist, fileSize, costTime, url, resType, resName, isSuc, errMessage, downloaderType);

        MetricDetail metricDetails = MonitorSDK.createMetricDetail("huya", "resource_unzip_result");
        List<Field> fields = new ArrayList<Field>();
        // error_code is 1.0 when isSuc is true and 0.0 when it is false; isexist is encoded the
        // same way. duration and filesize are passed unchanged, in whatever units the caller used.
        ListEx.add(fields, new Field("error_code", isSuc ? 1.0 : 0.0));
        ListEx.add(fields, new Field("duration", costTime));
        ListEx.add(fields, new Field("isexist", isExist ? 1.0 : 0.0));
        ListEx.add(fields, new Field("filesize", fileSize));

        metricDetails.vFiled = (ArrayList<Field>) fields;
        //! 构建维度列表
        List<Dimension> dim = new ArrayList<Dimension>();
        String versionName = ArkValue.versionName();
        String hotfixVersionName = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());
        // The version dimensions here use the keys version, buildversion and osversion, not the
        // version_name and version_code keys used by the other reports.
        ListEx.add(dim, new Dimension("device", SystemInfoUtils.getBrand() + '_' + SystemInfoUtils.getModel()));
        ListEx.add(dim, new Dimension("osversion", Build.VERSION.RELEASE));
        ListEx.add(dim, new Dimension("version", versionName));
        ListEx.add(dim, new Dimension("hotfix_version_code", hotfixVersionName));
        ListEx.add(dim, new Dimension("buildversion", versionCode));
        ListEx.add(dim, new Dimension("resource_type", resType));
        ListEx.add(dim, new Dimension("resource_name", resName));
        ListEx.add(dim, new Dimension("error_msg", errMessage));
        ListEx.add(dim, new Dimension("downloader_type", downloaderType));
        ListEx.add(dim, new Dimension("url", url));
        metricDetails.vDimension = (ArrayList<Dimension>) dim;
        MonitorSDK.request(metricDetails);
    }

    @Override
    public void reportVodBadQuality(int errCode, double tickQualityWatermark, String refer, String usingHostIp, String src) {
        mVodCollector.reportBadQualityDetail(errCode, tickQualityWatermark, refer, usingHostIp, src);
    }

    @Override
    public void reportVodLoadDetailTime(String url, String playerType, String source, String playerExtendParam, Map<String, Integer> loadTimeDetailMap, String playerSdkVersion, String pkModule) {
        // Passes loadTimeDetailMap to the VOD collector as it is, together with the player and
        // source strings.
        mVodCollector.reportLoadDetails(url, playerType, source, playerExtendParam, loadTimeDetailMap, playerSdkVersion, pkModule);
    }

    @Override
    public void reportVodLoadTime(int time, String streamName, String resBitrate, int code, int cdnIp, int success, String playerType) {
        mVodCollector.reportVodLoadTimeWithPlayer(time, streamName, resBitrate, code, cdnIp, success, playerType);
    }

    @Override
    public void reportVodNoPicture(boolean first, String streamName, int count, String res, long noPictureTime, int duration, int cdnIp, String playerType) {
        mVodCollector.reportVodNoPictureWithPlayer(first, streamName, count, res, noPictureTime, duration, cdnIp, playerType);
    }

    @Override
    public void reportVodPlayError(String streamName, int errorCode, String detectErrCodeInfo, long cdnIp, long cdnPort, String cdnUrl) {
        mVodCollector.reportVodPlayError(streamName, errorCode, detectErrCodeInfo, cdnIp, cdnPort, cdnUrl);
    }

    @Override
    public void reportVodSdkBadQuality(int errCode, String streamId, String cdnIp) {
        mVodCollector.reportBadQuality(errCode, streamId, cdnIp);
    }

    @Override
    public void reportVodSdkLoadTime(int messageId, String streamId, String resBitRate, int success, int cdnIp, int playerType) {
        mVodCollector.reportVodLoadTime(messageId, streamId, resBitRate, success, cdnIp, playerType);
    }

    @Override
    public void reportVodSdkNoPicture(boolean first, String streamId, int cdnIp, String resolution, long duration, int playerType, int loadSo) {
        mVodCollector.reportNoPictureRatio(first, streamId, cdnIp, resolution, duration, playerType, loadSo);
    }

    public void reportVodUploadSpeed(int time, String filePath, String fileMD5, int success, int fileSize, String info) {
        mVodCollector.reportUploadSpeed(time, filePath, fileMD5, success, fileSize, info);
    }

    public void reportWebLoadTime(ISDKEventHandler.WebReportLoadTimeEntry webReportLoadTimeEntry) {
        mHYWebCollector.reportLoadTime(webReportLoadTimeEntry);
    }

    public void reportWebviewDelayTime(String url, int httpCode, String requestType, int viewId, int hasResponse, String errMsg) {
        mWebViewCollector.reportDelayTime(url, httpCode, requestType, viewId, hasResponse, errMsg);
    }

    public void reportWebviewLoadTime(int time, String streamName, String resBitrate, int success, int cdnIp, String extendParam) {
        mWebViewCollector.reportLoadTime(time, streamName, resBitrate, success, cdnIp, extendParam);
    }

    public void setLiveFieldProvider(ILiveFieldProvider fieldProvider) {
        // The provider is handed to mGlobalFilter, which initMonitorSdk registers as the SDK
        // filter.
        mGlobalFilter.setFieldProvider(fieldProvider);
    }

    public void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider) {
        // The provider is handed to mVideoLoadCollector, which is registered with the SDK as
        // videoLoadCollector.
        mVideoLoadCollector.setStreamFieldProvider(streamFieldProvider);
    }

    @Override
    public void reportFeedbackInfo( Map<String, String> extraConfig,String cloudGameId, int isAuto) {
        if(extraConfig == null) {
            return;
        }
        String fbType  = extraConfig.get("fbType");
        String fbDetails = extraConfig.get("fbDetails");
        String uid = extraConfig.get("uid");
        String deviceType = extraConfig.get("deviceType");
        String ssid = extraConfig.get("ssid");
        // fbDetails containing the tag anywhere, not only at the start, yields 1; null, empty or
        // untagged details yield 0.
        int isAutoReport = 0;
        // details carrying the automatic feedback tag count as automatic
        if(!TextUtils.isEmpty(fbDetails) && fbDetails.contains("[FIG自动反馈]")) {
            isAutoReport = 1;
        } else {
            isAutoReport = 0;
        }
        reportFeedbackInfo(cloudGameId, fbType, fbDetails, deviceType, ssid, DecimalUtils.safelyParseLong(uid, 0), isAutoReport);
    }
}
