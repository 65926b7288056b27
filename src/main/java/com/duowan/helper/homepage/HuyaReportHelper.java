package com.duowan.helper.homepage;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.tool.IHuyaReportHelper;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.duowan.base.report.tool.ReportContentUtil;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.google.gson.Gson;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.duowan.huyareporter.dynamic.DynamicConfigInterface.KEY_HS_SDK_PAUSED;

/**
 * Buffers report JSON strings per key, one map per type. It sends them at once when aggregation is
 * off or the build is a snapshot, in batches of BATCH_SIZE, or when a key is reported explicitly.
 * ArrayMap is not synchronized, so callers must not touch these maps from several threads at once.
 */
public final class HuyaReportHelper implements IHuyaReportHelper {

    private static final String TAG = "HuyaReportHelper";

    /**
     * Only these two type codes select a map; any other type makes putReport drop the entry
     * silently.
     */
    static final int TYPE_LIVE_CARD = 1;
    static final int TYPE_BANNER = 2;

    private static final String REPORT_LIVE_CARD_EVENT_ID = "pageview/position";
    private static final String REPORT_BANNER_EVENT_ID = "pageview/banner";

    /**
     * The constructor registers on the event bus and reads the current config, so aggregateEnabled
     * is set before the first put.
     */
    public static final HuyaReportHelper INSTANCE = new HuyaReportHelper();

    private final Gson mGson = new Gson();
    public ArrayMap<String, List<String>> mLiveCardReports = new ArrayMap<>(10);
    public ArrayMap<String, List<String>> mBannerReports = new ArrayMap<>(10);
    private final Map<String, Object> mRecorderMaps = new LinkedHashMap<>();

    private final Handler mReportHandler = KHandlerThread.newThreadHandler("HuyaReportHelper", 19);

    // 聚合上报开关, 由动态配置 key_hs_sdk_paused 决定
    public static boolean aggregateEnabled = false;
    
    /**
     * Max keys per map; when a new key arrives at this size, tryFreeSpace removes one key first.
     */
    private static final int POOL_SIZE = 10;
    /**
     * Entry count per key that triggers an automatic flush; also each list's initial capacity.
     */
    private static final int BATCH_SIZE = 100;

    public HuyaReportHelper() {
        ArkUtils.register(this);
        // If the config result is null, aggregateEnabled keeps its value, false by default, and
        // every put reports immediately.
        onDynamicConfig(ServiceCenter.getService(IDynamicConfigModule.class).getConfig());
    }

    /**
     * Static bridges used by the Runnable classes; each forwards unchanged to the instance method.
     */
    public static void postLineItemReport(HuyaReportHelper helper, LineItemReportInfo lineItemReportInfo) {
        helper.putLineItemReport(lineItemReportInfo);
    }

    public static ArrayMap<String, List<String>> getReportMap(HuyaReportHelper helper, int type) {
        return helper.selectReportMap(type);
    }

    public static void flushReportList(HuyaReportHelper helper, List<String> contentList, int type) {
        helper.reportAndClear(contentList, type);
    }

    public static void putPageViewReport(HuyaReportHelper helper, String key, String content, int type) {
        helper.putReport(key, content, type);
    }

    public static void reportLiveCard(HuyaReportHelper helper, String key, String from, String extra) {
        helper.realReportLiveCard(key, from, extra);
    }

    public static void reportBanner(HuyaReportHelper helper, String key, String from, String extra) {
        helper.realReportBanner(key, from, extra);
    }

    public static HuyaReportHelper getInstance() {
        return INSTANCE;
    }

    @Nullable
    public final ArrayMap<String, List<String>> selectReportMap(int type) {
        ArrayMap<String, List<String>> reports = null;
        if (type == TYPE_LIVE_CARD) {
            reports = mLiveCardReports;
        } else if (type == TYPE_BANNER) {
            reports = mBannerReports;
        }
        return reports;
    }

    public final void putReport(String key, String content, int type) {
        final ArrayMap<String, List<String>> reports = selectReportMap(type);
        if (reports == null) {
            return;
        }

        List<String> contentList = reports.get(key);
        if (contentList == null) {
            contentList = new ArrayList<>(BATCH_SIZE);
            // Called before the new list is inserted, so the new, still-empty list cannot be the
            // one evicted.
            tryFreeSpace(reports, type);
            reports.put(key, contentList);
        }
        ListEx.add(contentList, content);
        KLog.debug(TAG, "putReport key=%s, size=%d, reportType=%d", key, contentList.size(), type);

        // Immediate mode sends each entry on its own, then clears the list; the key stays mapped.
        if (!aggregateEnabled || ArkValue.isSnapshot()) {
            reportAndClear(contentList, type);
            KLog.debug(TAG, "put_reportAndClear no Polymerization Report");
            LiveStaticsicsSdk.pauseReport(300L);
        } else {
            // 达到 BATCH_SIZE 时 上报
            if (contentList.size() >= BATCH_SIZE) {
                reportAndClear(contentList, type);
                KLog.debug(TAG, "put_reportAndClear");
            }
        }
    }

    /**
     * The key joins entrance and navi; HuyaReportHelper$4 must build the same key from pageId and
     * moduleId to flush it.
     */
    public final void putLineItemReport(@NonNull LineItemReportInfo lineItemReportInfo) {
        String key = ReportContentUtil.joinNonEmpty(lineItemReportInfo.entrance, lineItemReportInfo.navi);
        String content = ReportContentUtil.buildReportJson(lineItemReportInfo);
        putReport(key, content, TYPE_LIVE_CARD);
    }

    /**
     * Sends with from and extra, then clears the list but keeps the key, so the empty list becomes
     * the first eviction candidate.
     */
    public final void realReportBanner(String bannerUniqueTag, String from, String extra) {
        final ArrayMap<String, List<String>> reports = selectReportMap(TYPE_BANNER);
        if (reports == null) {
            return;
        }
        List<String> contentList = reports.get(bannerUniqueTag);
        if (!FP.empty(contentList)) {
            KLog.debug(TAG, "realReportBanner, key=%s, size=%d, clear", bannerUniqueTag, contentList.size());
            final IReportModule service = ServiceCenter.getService(IReportModule.class);

            service.pasExtraEvent(REPORT_BANNER_EVENT_ID, ReportContentUtil.joinList(contentList), from, extra);
            ListEx.clear(contentList);
        }
    }

    public final void realReportLiveCard(@NonNull String liveCardRequestId, String from, String extra) {
        final ArrayMap<String, List<String>> reports = selectReportMap(TYPE_LIVE_CARD);
        if (reports == null) {
            return;
        }
        final List<String> contentList;
        contentList = reports.get(liveCardRequestId);
        if (!FP.empty(contentList)) {

            KLog.debug(TAG, "realReportLiveCard, key=%s, size=%d, clear", liveCardRequestId, contentList.size());
            final IReportModule service = ServiceCenter.getService(IReportModule.class);

            service.pasExtraEvent(REPORT_LIVE_CARD_EVENT_ID, ReportContentUtil.joinList(contentList), from, extra);
            ListEx.clear(contentList);
        }
    }

    /**
     * Uses the two-argument event call without from or extra; an empty join or unknown type sends
     * nothing.
     */
    public final void pushReport(List<String> contentList, int type) {
        final String join = ReportContentUtil.joinList(contentList);
        if (FP.empty(join)) {
            return;
        }

        switch (type) {
            case TYPE_LIVE_CARD:
                final IReportModule service = ServiceCenter.getService(IReportModule.class);

                service.pasExtraEvent(REPORT_LIVE_CARD_EVENT_ID, join);
                break;
            case TYPE_BANNER:
                ServiceCenter.getService(IReportModule.class).pasExtraEvent(REPORT_BANNER_EVENT_ID, join);
                break;
            default:
                break;
        }
    }

    /**
     * The list is cleared in place, not replaced, so the map still holds the same list object.
     */
    public final void reportAndClear(List<String> contentList, int type) {
        if (FP.empty(contentList)) {
            return;
        }

        pushReport(contentList, type);

        ListEx.clear(contentList);
    }

    /**
     * Removes exactly one key once the map holds POOL_SIZE. At 10 keys, one is removed, leaving 9,
     * and the new key brings it back to 10.
     */
    public final void tryFreeSpace(ArrayMap<String, List<String>> reports, int type) {
        if (FP.empty(reports) || reports.size() < POOL_SIZE) {
            return;
        }

        // An empty list is dropped first because removing it loses no data.
        int index = -1;
        for (int i = 0, size = reports.size(); i < size; i++) {
            if (FP.empty(reports.valueAt(i))) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            reports.removeAt(index);
        } else {
            // ArrayMap orders by key hash, so index 0 is not the oldest key. Its entries are sent
            // before the list is discarded.
            reportAndClear(reports.removeAt(0), type);
            KLog.debug(TAG, "tryFreeSpace_reportAndClear");
        }
        KLog.debug(TAG, "tryFreeSpace");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    @Override
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (result == null) {
            return;
        }
        // The key means paused, so aggregation is its negation. If the key is missing, the default
        // false turns aggregation on.
        aggregateEnabled = !result.getBoolean(KEY_HS_SDK_PAUSED, false);
    }
}
