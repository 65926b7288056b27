/*
 * Wraps the live statistics SDK: init configures it with app id, channel, version, guid, a
 * common-field provider and a logger, and the report methods then add fields and hand events to
 * it. Generic events pass through reportEvent, which queues them in pendingReports while
 * ReportDelayer reports a delay, and replays the queue in order before the next undelayed event.
 * Live events go straight to the SDK's live path. The provider built in setupLiveCommonProvider
 * supplies per-call common fields from the live and stream providers, the app version and an
 * install referrer loaded lazily from a content provider. Channel start and end toggle inChannel,
 * which decides how clicks are routed, and change the SDK session timeout.
 */
package com.duowan.biz.report.hiido;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.hiido.api.IHuyaReportModule;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.base.report.tool.IHuyaStatisApi;
import com.duowan.biz.report.HuyaRefTracer;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.report.R;
import com.duowan.kiwi.base.report.ReportDelayer;
import com.duowan.kiwi.push.IPushReportHelper;
import com.duowan.kiwi.utils.AbiUtils;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.statistics.LiveCommonFieldProvider;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.dallevex.statistics.log.IL;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuyaStatisApi implements IHuyaStatisApi {

    /**
     * Starts as the application context and is replaced by the one passed to init.
     */
    public Context context = BaseApp.gContext;
    /**
     * Snapshot builds report under a separate test app id.
     */
    public static final String appId = ArkValue.isSnapshot() ? "adr_fig_test" : "adr_fig";
    public String channel;
    public String versionName;
    /**
     * Set to the current time in ms by onChannelStart. Before the first channel start,
     * onMultiLineSwitch measures its cost from 0.
     */
    public Long startTime = 0L;
    /**
     * True between onChannelStart and onChannelEnd; reportClick uses it to choose the reporting
     * path.
     */
    public boolean inChannel = false;
    /**
     * Null until init; reportEvent fetches it again whenever it is empty.
     */
    public String guid = null;
    /**
     * Adds and flushes both lock on this list itself.
     */
    public final List<ReportContent> pendingReports = new LinkedList<ReportContent>();
    public ILiveFieldProvider liveFieldProvider;
    public IStreamFieldProvider streamFieldProvider;

    /**
     * These four fields are written by loadReferrerOnce on a background thread and read by
     * fillReferrerFields. The defaults "" and "0" are what get reported until loading finishes.
     */
    public volatile boolean referrerLoaded = false;
    public volatile String referrer = "";
    public volatile String downloadTime = "0";
    public volatile String installTime = "0";

    /**
     * One queued reportEvent call; time holds its num argument and is passed back unchanged on
     * replay.
     */
    public static class ReportContent {
        public StatisticsContent content;
        public String eventId;
        public String eventParam;
        public Long time;

        public ReportContent(String eventId, String eventParam, Long time, StatisticsContent content) {
            this.content = content;
            this.eventId = eventId;
            this.eventParam = eventParam;
            this.time = time;
        }
    }

    /**
     * Non-debuggable builds always report; debuggable builds return the stored flag, which
     * defaults to true.
     */
    public static boolean isReportEnabled() {
        return ArkValue.debuggable() ? Config.getInstance(ArkValue.gContext).getBoolean("record_app_status_disable_report", true) : true;
    }


    /**
     * Each non-null value is sent as its toString(), so Integer 5 becomes "5". Null-valued keys
     * are skipped, and a single error line is logged for all of them.
     */
    public static void putContents(StatisticsContent sc, Map<String, Object> params) {
        Set<String> keys = MapEx.keySet(params);
        boolean hasNullValue = false;
        if (keys != null) {
            for (String k : keys) {
                if (MapEx.getOrDefault(params, k, null) != null) {
                    String params1String = MapEx.getOrDefault(params, k, null).toString();
                    sc.put(k, params1String);
                } else {
                    hasNullValue = true;
                }
            }
        }
        if (hasNullValue) {
            KLog.error("HuyaStatisApi", "[putContents], sc = " + sc + ", has null value");
        }
    }


    /**
     * Reads the install referrer and download/install times from the Huawei app market provider.
     */
    public final synchronized void loadReferrerOnce() {
        // The synchronized modifier plus this flag ensure that concurrent callers from
        // fillReferrerFields run at most one query.
        if (referrerLoaded) {
            return;
        }

        Cursor cursor = null;
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = BaseApp.gContext.getContentResolver();
        String selection = "com.duowan.kiwi";
        try {
            // The package name is the only selection argument; columns 0, 1 and 2 are read as
            // referrer, download time and install time.
            cursor = contentResolver.query(uri, null, null, new String[]{selection}, null);
            if (cursor != null) {
                // The moveToFirst result is not checked. On an empty cursor getString throws, the
                // catch logs it, and the defaults stay.
                cursor.moveToFirst();
                referrer = cursor.getString(0);
                downloadTime = (cursor.getString(1));
                installTime = (cursor.getString(2));
                KLog.info("HuyaStatisApi", "referrer=" + referrer);
                KLog.info("HuyaStatisApi", "downloadTime=" + downloadTime);
                KLog.info("HuyaStatisApi", "installTime=" + installTime);
            } else {
                KLog.error("HuyaStatisApi", "referrer is null");
            }
        } catch (Throwable e) {
            KLog.error("HuyaStatisApi", "getHuaWeiSplitPkgCommon " + e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // Set after both success and failure, so a failed query is not retried and the defaults
        // remain.
        referrerLoaded = true;
    }

    /**
     * True only when the key is present and its value is non-empty according to FP.empty.
     */
    public static boolean hasValue(StatisticsContent sc, String key) {
        return sc.containsKey(key) && !FP.empty(sc.get(key));
    }

    /**
     * Returns the text after the last '/' up to the first '?', or to the end when there is none:
     * "a/dl/app.apk?v=2" gives "app.apk". Empty input or input with no '/' gives "". If the first
     * '?' comes before the last '/', as in "a?b/c", substring throws, the stack trace is printed
     * and "" is returned.
     */
    public final String getLastPathSegment(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            try {
                final int index = url.lastIndexOf("/");
                if (index != -1) {
                    return url.substring(index + 1,
                            url.indexOf("?") != -1 ? url.indexOf("?") : url.length());
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * initDefaults runs first so the option is built with channel and version filled in. The SDK
     * is initialised before the guid, privacy flag, field provider, logger and report switches are
     * set on it.
     */
    public void init(Context context, StatisticsUidProvider uidProvider) {
        initDefaults();
        KLog.info("HuyaStatisApi", "init (from, ver) = (%s, %s)", channel, versionName);

        this.context = context;
        this.guid = WupHelper.getGuid();

        StatisticsOption option = new StatisticsOption(appId, channel, versionName, "live");
        LiveStaticsicsSdk.init(this.context, option, uidProvider);
        LiveStaticsicsSdk.registerActivityLifecycleMonitor();
        LiveStaticsicsSdk.setSguid(guid);

        LiveStaticsicsSdk.setPrivacyAuthority(true);
        setupLiveCommonProvider();
        setupLogger();
        applyReportConfig();
    }

    /**
     * Both switches come from local Config and default to off; they are applied when this method
     * is called.
     */
    public final void applyReportConfig() {
        boolean logEnable = Config.getInstance(context).getBoolean("report_log", false);
        LiveStaticsicsSdk.setDetailsLogEnable(logEnable);
        boolean realTimeReport = Config.getInstance(context).getBoolean("realTime_report", false);
        LiveStaticsicsSdk.realTimeReport(realTimeReport);
    }

    /**
     * Routes SDK logging to KLog. The args array is not passed on, so msg is logged verbatim
     * through "%s" and any placeholders in it stay unformatted.
     */
    public final void setupLogger() {
        LiveStaticsicsSdk.setLogImp(new IL() {
            @Override
            public void debug(Object tag, String msg, Object... args) {
                KLog.debug(tag, "%s", msg);
            }

            @Override
            public void info(Object tag, String msg, Object... args) {
                KLog.info(tag, "%s", msg);
            }

            @Override
            public void warn(Object tag, String msg, Object... args) {
                KLog.warn(tag, "%s", msg);
            }

            @Override
            public void error(Object tag, String msg, Object... args) {
                KLog.error(tag, "%s", msg);
            }

        });
    }

    /**
     * Joins the app-info values with '|', so values "A" and "B" give "A|B", in the key-set
     * iteration order of the returned map. An absent or empty map sends nothing. The event goes
     * through reportEvent, so it is queued while reporting is delayed.
     */
    public void reportInstalledApps() {
        Map<String, String> apps = DeviceInfoUtil.getApps(context, 2);
        if (apps == null || apps.size() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder(0);
        int i = 0;
        Set<String> keys = MapEx.keySet(apps);
        if (keys != null) {
            for (String k : keys) {
                if (i++ > 0) {
                    sb.append("|");
                }
                sb.append(MapEx.getOrDefault(apps, k, ""));
            }
        }
        StatisticsContent sc = new StatisticsContent();
        sc.put("content", sb.toString());
        reportEvent("installed_apps",
                context.getString(R.string.report_installed_apps),
                null,
                sc);

    }

    /**
     * Reports the milliseconds since the last onChannelStart as the number of the videoload live
     * event. The null branch yields a null number only if startTime has been set to null from
     * outside.
     */
    public void onMultiLineSwitch() {
        KLog.info("HuyaStatisApi", "onMultiLineSwitch");
        Utils.dwAssert(startTime != null);

        Long costTime = startTime != null ? System.currentTimeMillis() - startTime : null;
        reportLiveEvent("videoload", costTime, new StatisticsContent());
    }

    /**
     * Content without an "eid" entry is dropped; that entry doubles as the event id. Common fields
     * are added before the event is handed on.
     */
    public final void reportNormalContent(StatisticsContent sContent, boolean isLive) {
        if (!isReportEnabled()) {
            return;
        }
        if (sContent == null) {
            return;
        }
        String eventId = sContent.get("eid");
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        addCommonFields(sContent);
        reportEvent(eventId, null, null, sContent);
    }

    public final void reportSimpleEvent(String eventId) {
        reportEvent(eventId, null, null, null);
    }

    /**
     * Steps run in this order: enabled check, guid refresh, delay check, then a flush of older
     * queued events before this one, so events reach the SDK in call order. A queued content
     * object is kept by reference until it is flushed.
     */
    public final void reportEvent(String eventId, String eventLabel, Long num, StatisticsContent sContent) {
        if (!isReportEnabled()) {
            return;
        }
        if (sContent == null) {
            sContent = new StatisticsContent();
        }
        if (TextUtils.isEmpty(guid)) {
            guid = WupHelper.getGuid();
            LiveStaticsicsSdk.setSguid(guid);
        }

        ReportDelayer.checkDelayTimeout();
        if (ReportDelayer.isDelayed()) {
            synchronized (pendingReports) {
                ListEx.add(pendingReports, new ReportContent(eventId, eventLabel, num, sContent));
            }
            return;
        }
        flushPendingReports();
        LiveStaticsicsSdk.reportEvent(eventId, eventLabel, num, sContent);
    }

    /**
     * Tags the content as app-center through pro and dty, overwriting any caller values. eventId
     * is trimmed, so it must be non-null.
     */
    public final void reportAppCenterEvent(String eventId, String eventLabel, Long num, StatisticsContent sContent) {
        if (!isReportEnabled()) {
            return;
        }
        if (sContent == null) {
            sContent = new StatisticsContent();
        }
        sContent.put("pro", "appcenter");
        sContent.put("dty", "pas");
        reportEvent(eventId.trim(), eventLabel, num, sContent);
    }

    /**
     * Inside a channel, clicks go through reportEvent and can be queued; outside one, they take
     * the live path, which has no queue.
     */
    public void reportClick(String id) {
        KLog.debug("HuyaStatisApi", "reportClick %s", id);
        if (inChannel) {
            reportSimpleEvent(id);
        } else {
            reportLiveEventName(id);
        }
    }

    public final void reportLiveEventName(String eventId) {
        reportLiveEvent(eventId, null, null);
    }

    /**
     * Unlike reportEvent, this path skips the guid refresh and the delay queue and always passes a
     * null label. eventId must be non-null because it is trimmed.
     */
    public final void reportLiveEvent(String eventId, Long num, StatisticsContent sContent) {
        if (!isReportEnabled()) {
            return;
        }
        if (sContent == null) {
            sContent = new StatisticsContent();
        }
        LiveStaticsicsSdk.reportLiveEvent(eventId.trim(), null, num, sContent);
    }


    @Override
    public void reportMap(Map<String, Object> map) {
        KLog.debug("HuyaStatisApi", "[reportNormalEvent], " + map);
        if (MapEx.getOrDefault(map, "eid", null) == null) {
            return;
        }

        StatisticsContent content = new StatisticsContent();
        putContents(content, map);
        reportNormalContent(content, false);
    }

    @Override
    public void reportEvent(String eid, String label) {
        reportEvent(eid, label, null, null);
    }

    /**
     * 上报下载中断
     */
    public void reportDownloadBreak(String url, String label) {
        StatisticsContent sc = new StatisticsContent();
        sc.put("url", url);
        // The event id ends with the URL's last path segment and the label with the caller's
        // label, giving for example "DownLoad/Break/app.apk".
        reportAppCenterEvent("DownLoad/Break/" + getLastPathSegment(url),
                "DownLoad/Break/" + label,
                null, sc);
    }

    /**
     * 上报下载完成
     * @param params extra  额外参数
     */
    @Override
    public void reportEventLabel(String url, String label, String params) {
        StatisticsContent sc = new StatisticsContent();
        sc.put("url", url);
        sc.put("extra", params);
        // Uses the same naming as the break report but under DownLoad/Complete, and carries the
        // caller's params as extra.
        reportAppCenterEvent("DownLoad/Complete/" + getLastPathSegment(url),
                "DownLoad/Complete/" + label,
                null, sc);
    }

    @Override
    public void reportIntValues(int idm, int mnum, int dpaytype, int npaytotal) {
        KLog.debug("HuyaStatisApi", "send %d %d", idm, mnum);
        StatisticsContent sc = new StatisticsContent();
        // idm 7 and mnum 3 give dim "_ditemid=7" and mea "_mnum=3"; the two pay fields are put as
        // ints.
        sc.put("dim", String.format("_ditemid=%d", idm));
        sc.put("mea", String.format("_mnum=%d", mnum));
        sc.put("_dpaytype", dpaytype);
        sc.put("_npaytotal", npaytotal);
        reportLiveEvent("send", null, sc);
    }

    @Override
    public void reportContent(String rid, String act, StatisticsContent sc) {
        if (sc == null) {
            return;
        }

        // Runs only while the dynamic config channel value is 2 or 3; otherwise the content is
        // dropped without logging. This path bypasses isReportEnabled and the delay queue and
        // sends through reportStatisticContentAll.
        if (HuyaStatisConfig.getInstance().isChannelEnabled()) {
            if(TextUtils.isEmpty(versionName)) {
                versionName = VersionUtil.getLocalName(BaseApp.gContext);
            }
            sc.put("ive", versionName);
            sc.put("os", DeviceInfoUtil.getOS());
            sc.put("sre", DeviceInfoUtil.getScreenResolution(context));
            sc.put("machine", DeviceInfoUtil.getModel(context));
            sc.put("net_type", DeviceInfoUtil.getNetworkTypeName(context));
            sc.put("platform", "mobile/adr");
            sc.put("imei", DeviceInfoUtil.getIMEI(context));
            sc.put("mid", DeviceInfoUtil.getAndroidId(context));
            sc.put("mac", DeviceInfoUtil.getMacAddr(context));
            sc.put("cutc", System.currentTimeMillis() + "");
            sc.put("vc", ArkValue.versionCode() + "");
            sc.put("sjp", SystemInfoUtils.getBrand());
            sc.put("uid", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid());
            sc.put("rid", rid);
            sc.put("act", act);
            sc.put("sguid", WupHelper.getGuid());
            sc.put("oexp", ExperimentManager.getDefaultInstance().getExperiment());
            LiveStaticsicsSdk.reportStatisticContentAll(sc);
        }
    }

    @Override
    public void flush() {
        // flush sends the follow live event and start sends follow_cancel; neither touches the
        // pending queue.
        reportLiveEvent("follow", null, null);
    }

    @Override
    public void start() {
        reportLiveEventName("follow_cancel");
    }

    @Override
    public void reportEventWithMap(String eventName, String viewName, Map<String, Object> map) {
        // viewName is put as extra before the map is copied in, so a map key "extra" with a
        // non-null value replaces it.
        KLog.info("HuyaStatisApi", "gameDistribution");
        StatisticsContent sc = new StatisticsContent();
        sc.put("extra", viewName);
        putContents(sc, map);

        reportLiveEvent(eventName, null, sc);
    }


    /**
     * Requires a non-null liveFieldProvider; the common-field provider calls this only inside its
     * null check.
     */
    public final void fillAnchorPlay(Map<String, String> params) {
        MapEx.put(params, "isanchorplay", liveFieldProvider.isLiving() ? "1" : "0");
    }


    public final void putTraceExtra(@NotNull Map<String, String> params) {
        putTraceExtraForChannel(params, 0L);
    }
    /**
     * A sid of 0 means the current live room's sid. An empty trace id, or one equal to "null" in
     * any case, leaves params untouched. Otherwise extra becomes a one-element JSON array such as
     * [{"traceid":"abc"}], replacing any earlier value. A JSON failure writes "[]" instead.
     */
    public final void putTraceExtraForChannel(@NotNull Map<String, String> params, long sid) {
        if (sid == 0)
            sid = liveFieldProvider.getSid();

        String traceId = ServiceCenter.getService(IHuyaReportModule.class).getJoinChannerTraceId(sid);
        KLog.debug("HuyaStatisApi", "traceId=%s", traceId);
        if (!FP.empty(traceId) && !"null".equals(traceId.toLowerCase())) {
            try {
                JSONArray parent = new JSONArray();
                JSONObject child = new JSONObject();
                child.put("traceid", traceId);
                parent.put(child);
                params.put("extra", parent.toString());
            } catch (JSONException e) {
                MapEx.put(params, "extra", "[]");
                KLog.error("HuyaStatisApi", e);
            }
        }
    }

    /**
     * Fills only empty fields, so values set before init are kept.
     */
    public final void initDefaults() {
        if(TextUtils.isEmpty(versionName)) {
            versionName = VersionUtil.getLocalName(BaseApp.gContext);
        }
        if(TextUtils.isEmpty(channel)) {
            channel = ArkValue.channelName();
        }
    }

    /**
     * Leaving a channel shortens the SDK session timeout to 30 000 ms.
     */
    public void onChannelEnd(long sid,long subSid) {
        inChannel = false;
        LiveStaticsicsSdk.chnEndUp(sid, subSid);
        LiveStaticsicsSdk.setSessionTimeOut(30 * 1000);
    }

    /**
     * Entering a channel records the start time for videoload timing and raises the session
     * timeout to 86 400 000 ms, which is 24 hours.
     */
    public void onChannelStart() {
        inChannel = true;
        startTime = System.currentTimeMillis();
        LiveStaticsicsSdk.chnStartUp();
        LiveStaticsicsSdk.setSessionTimeOut(24 * 60 * 60 * 1000);
    }


    /**
     * The unlocked isEmpty check avoids locking in the common empty case. The recheck under the
     * lock avoids replaying a list another thread has just cleared. Queued events are sent in
     * insertion order, then the list is cleared.
     */
    public final void flushPendingReports() {
        if (!pendingReports.isEmpty()) {
            synchronized (pendingReports) {
                if (!pendingReports.isEmpty()) {
                    for (ReportContent rc : pendingReports) {
                        LiveStaticsicsSdk.reportEvent(rc.eventId, rc.eventParam, rc.time, rc.content);
                    }
                    ListEx.clear(pendingReports);
                }
            }
        }
    }

    /**
     * ref, cref and orientation are set only when missing or empty, so caller values win. vc, hvc
     * and the push fields are always overwritten. A push start id of 0 or below gives push_active
     * "false" and push_id "0".
     */
    public final void addCommonFields(StatisticsContent sContent) {
        if (!hasValue(sContent, "ref")) {
            sContent.put("ref", HuyaRefTracer.getInstance().getRef());
        }

        if (!hasValue(sContent, "cref")) {
            sContent.put("cref", HuyaRefTracer.getInstance().getCref());
        }

        if(!hasValue(sContent, "orientation")) {
            sContent.put("orientation",
                    BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "vertical":"horizontal");
        }

        sContent.put("vc", ArkValue.versionCode());
        sContent.put("hvc", ArkValue.hotfixVersion());

        long pushStartId = ServiceCenter.getService(IPushReportHelper.class).getPushStartId();
        sContent.put("push_active", pushStartId > 0 ? "true" : "false");
        sContent.put("push_id", pushStartId > 0 ? pushStartId + "" : "0");
    }

    /**
     * Does not wait for the load: early calls return the defaults "" and "0" while
     * loadReferrerOnce runs in the background. Several early calls may each queue a load, but the
     * synchronized flag reduces them to one query.
     */
    public final void fillReferrerFields(Map<String, String> params) {
        if (!referrerLoaded) {
            KHandlerThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    loadReferrerOnce();
                }
            });
        }
        KLog.info("HuyaStatisApi", "fillHuaWeiSplitPkgCommon CHANNEL_MSG:%s | CHANNEL_DOWNLOAD_TIME:%s | CHANNEL_INSTALL_TIME:%s",
                referrer, downloadTime, installTime);
        MapEx.put(params, "install_referer", referrer);
        MapEx.put(params, "download_time", downloadTime);
        MapEx.put(params, "install_time", installTime);
    }
    /**
     * Each call of the registered provider builds a new map. Live-room fields are added only when
     * liveFieldProvider is set, and stream fields only when streamFieldProvider is set. Version,
     * ABI and referrer fields are always added.
     */
    public final void setupLiveCommonProvider() {
        LiveStaticsicsSdk.setLiveCommonFieldProvider( new LiveCommonFieldProvider() {
            @Override
            public Map<String, String> getCommonFields() {
                Map<String, String> params = new HashMap<>();
                if (liveFieldProvider != null) {
                    MapEx.put(params,"liveid", liveFieldProvider.getTimestamp() + "");
                    MapEx.put(params, "ayyuid", liveFieldProvider.getSid() + "");
                    MapEx.put(params, "game_id", liveFieldProvider.getGameId() + "");
                    MapEx.put(params, "scid", liveFieldProvider.getPresenterUid() + "");
                    // cid joins the channel id and sub sid, so 100 and 200 give "100/200".
                    MapEx.put(params, "cid", liveFieldProvider.getChannelId() + "/" + liveFieldProvider.getSubSid());
                    // follow_cnt is "" when the agent has no report helper.
                    MapEx.put(params, "follow_cnt",
                            (HuyaStatisAgent.getInstance().getReportHelper() != null ?
                            HuyaStatisAgent.getInstance().getReportHelper().getFollowCount(): "") + "");
                    MapEx.put(params, "online_cnt", liveFieldProvider.getLiveId() + "");

                    fillAnchorPlay(params);

                    putTraceExtra(params);

                }

                if (streamFieldProvider != null) {
                    KLog.info("HuyaStatisApi", "video_line: %s, video_definition:%s, video_encode:%s",
                            streamFieldProvider.getStreamUrl(), streamFieldProvider.getCdnName(),
                            streamFieldProvider.isP2p() ? "h265" : "h264");

                    MapEx.put(params, "video_line", streamFieldProvider.getStreamUrl());
                    MapEx.put(params, "video_encode", streamFieldProvider.isP2p() ? "h265" : "h264");
                    MapEx.put(params, "video_definition", streamFieldProvider.getCdnName());
                    // With a stream provider, ref and cref hold the tracer's from and to values.
                    MapEx.put(params, "ref", HuyaRefTracer.getInstance().getRefFrom());
                    MapEx.put(params, "cref", HuyaRefTracer.getInstance().getRefTo());
                }
                MapEx.put(params, "vc",  ArkValue.versionCode() + "");
                MapEx.put(params, "hvc",  ArkValue.hotfixVersion() + "");
                MapEx.put(params, "version_name", ArkValue.versionName() + "");

                MapEx.put(params, "abi_type", AbiUtils.getCurApkAbiType(BaseApp.gContext) + "");

                fillReferrerFields(params);
                return params;
            }
        });
    }

    public Context getContext() {
        return context;
    }
}
