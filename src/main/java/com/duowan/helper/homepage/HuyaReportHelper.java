/*
 * Buffers home-page exposure reports as JSON strings in two maps, one for live cards and one for
 * banners, each mapping a key to a list of pending strings, and sends them through
 * IReportModule.pasExtraEvent. Content is added only in putReport, which caps each map at ten keys
 * and then either sends at once or waits for a hundred entries, depending on the aggregateEnabled
 * flag set from dynamic config. realReportLiveCard and realReportBanner send a key's list together
 * with source and extra values, while reportAndClear sends it bare; each of them clears the list
 * but keeps its key in the map. The nested Runnable tasks carry their inputs as fields and call
 * these methods either through the static forwarders or directly.
 */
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

public final class HuyaReportHelper implements IHuyaReportHelper {

    private static final String TAG = "HuyaReportHelper";

    /**
     * Type codes choose the map in selectReportMap; several tasks pass the literal 1 in place of
     * TYPE_LIVE_CARD.
     */
    static final int TYPE_LIVE_CARD = 1;
    static final int TYPE_BANNER = 2;

    private static final String REPORT_LIVE_CARD_EVENT_ID = "pageview/position";
    private static final String REPORT_BANNER_EVENT_ID = "pageview/banner";

    /**
     * Built eagerly when the class loads, so the constructor's ArkUtils registration and
     * ServiceCenter config read happen at that moment.
     */
    public static final HuyaReportHelper INSTANCE = new HuyaReportHelper();

    private final Gson mGson = new Gson();
    /**
     * Keyed by the joined entrance and navi, or by a key the caller gives; lists are cleared after
     * sending but not removed, so a key stays with an emptied list until tryFreeSpace drops it.
     */
    public ArrayMap<String, List<String>> mLiveCardReports = new ArrayMap<>(10);
    public ArrayMap<String, List<String>> mBannerReports = new ArrayMap<>(10);
    private final Map<String, Object> mRecorderMaps = new LinkedHashMap<>();

    private final Handler mReportHandler = KHandlerThread.newThreadHandler("HuyaReportHelper", 19);

    // 聚合上报开关, 由动态配置 key_hs_sdk_paused 决定
    public static boolean aggregateEnabled = false;
    
    /**
     * POOL_SIZE caps the number of keys per map; BATCH_SIZE is both the initial list capacity and
     * the entry count that triggers a send while aggregating.
     */
    private static final int POOL_SIZE = 10;
    private static final int BATCH_SIZE = 100;

    /**
     * Registers for config events first, then reads the current config once, so aggregateEnabled
     * is set from construction and is then updated by each later onDynamicConfig call.
     */
    public HuyaReportHelper() {
        ArkUtils.register(this);
        onDynamicConfig(ServiceCenter.getService(IDynamicConfigModule.class).getConfig());
    }

    /**
     * These static forwarders take the helper explicitly, so each nested task works on whichever
     * helper its field holds rather than on INSTANCE.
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

    /**
     * Returns null for any type other than 1 or 2, and every caller in this class returns early on
     * null.
     */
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
            // Room is made before the new key goes in. At ten keys one entry is evicted and then
            // this one is added, so the map never holds more than POOL_SIZE keys after a put.
            tryFreeSpace(reports, type);
            reports.put(key, contentList);
        }
        ListEx.add(contentList, content);
        KLog.debug(TAG, "putReport key=%s, size=%d, reportType=%d", key, contentList.size(), type);

        // With aggregation off, or when ArkValue.isSnapshot() is true, every entry is sent as soon
        // as it arrives, so the list holds at most one string. Otherwise the list grows, and the
        // 100th putReport for a key sends all 100 strings as one joined event.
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
     * The key joins entrance and navi; FlushLiveCardTask must build the same key from pageId and
     * moduleId to flush it.
     */
    public final void putLineItemReport(@NonNull LineItemReportInfo lineItemReportInfo) {
        String key = ReportContentUtil.joinNonEmpty(lineItemReportInfo.entrance, lineItemReportInfo.navi);
        String content = ReportContentUtil.buildReportJson(lineItemReportInfo);
        putReport(key, content, TYPE_LIVE_CARD);
    }

    /**
     * Sends the tag's list under the banner event id with from and extra, then clears it; the list
     * object stays in the map, so putReport appends to it again later.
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

    /**
     * Live-card counterpart of realReportBanner. The key must be the same string that putReport
     * stored the content under, and from and extra are passed to pasExtraEvent unchanged.
     */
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
     * Joins the list into a single payload and sends it under the event id for its type, without
     * from or extra values; a type other than 1 or 2 sends nothing.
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
     * The list is cleared in place, not removed, so its map entry survives and the next putReport
     * for that key appends to this same list.
     */
    public final void reportAndClear(List<String> contentList, int type) {
        if (FP.empty(contentList)) {
            return;
        }

        pushReport(contentList, type);

        ListEx.clear(contentList);
    }

    /**
     * Called only before a new key is inserted. With fewer than ten keys it does nothing. At ten,
     * it drops the first entry whose list passes the FP.empty check; if none does, it removes the
     * entry at index 0 and hands that entry's content to reportAndClear. ArrayMap orders entries
     * by key hash, so index 0 holds the lowest-hash key, not the oldest one.
     */
    public final void tryFreeSpace(ArrayMap<String, List<String>> reports, int type) {
        if (FP.empty(reports) || reports.size() < POOL_SIZE) {
            return;
        }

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
            reportAndClear(reports.removeAt(0), type);
            KLog.debug(TAG, "tryFreeSpace_reportAndClear");
        }
        KLog.debug(TAG, "tryFreeSpace");
    }

    /**
     * Runs on a background thread for each config event, and a null result leaves the flag as it
     * was. A paused value of true gives aggregateEnabled false, so each entry is sent at once; a
     * missing key reads as not paused, which turns aggregation on.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    @Override
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (result == null) {
            return;
        }
        aggregateEnabled = !result.getBoolean(KEY_HS_SDK_PAUSED, false);
    }

    /**
     * Fills LineItemReportInfo from its fields, with startTime going into the uid setter, endTime
     * into vid and extra into trace id, then stores it through putLineItemReport under the pageId
     * and moduleId key.
     */
    public static class LineItemReportTask implements Runnable {
        public HuyaReportHelper reportHelper;
        public String pageId;
        public String moduleId;
        public String itemName;
        public int itemIndex;
        public int itemType;
        public long startTime;
        public long endTime;
        public String extra;

        @Override
        public void run() {
            LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
            builder.setEntrance(pageId);
            builder.setNavi(moduleId);
            builder.setRegionName(itemName);
            builder.setRegionIndex(itemIndex);
            builder.setPositionIndex(itemType);
            builder.setUid(startTime);
            builder.setVid(endTime);
            builder.setTraceId(extra);
            HuyaReportHelper.postLineItemReport(reportHelper, builder.build());
        }
    }

    /**
     * Unlike LineItemReportTask, itemIndex goes to position index, and no region index or uid is set.
     */
    public static class PositionLineItemReportTask implements Runnable {
        public HuyaReportHelper reportHelper;
        public String pageId;
        public String moduleId;
        public String itemName;
        public int itemIndex;
        public long startTime;
        public String extra;

        @Override
        public void run() {
            LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
            builder.setEntrance(pageId);
            builder.setNavi(moduleId);
            builder.setRegionName(itemName);
            builder.setPositionIndex(itemIndex);
            // Here startTime goes into vid, whereas LineItemReportTask puts endTime there.
            builder.setVid(startTime);
            builder.setTraceId(extra);
            HuyaReportHelper.postLineItemReport(reportHelper, builder.build());
        }
    }

    /**
     * Same as LineItemReportTask, except that itemType is a String and is sent as position name.
     */
    public static class NamedLineItemReportTask implements Runnable {
        public HuyaReportHelper reportHelper;
        public String pageId;
        public String moduleId;
        public String itemName;
        public int itemIndex;
        public String itemType;
        public long startTime;
        public long endTime;
        public String extra;

        @Override
        public void run() {
            LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
            builder.setEntrance(pageId);
            builder.setNavi(moduleId);
            builder.setRegionName(itemName);
            builder.setRegionIndex(itemIndex);
            builder.setPositionName(itemType);
            builder.setUid(startTime);
            builder.setVid(endTime);
            builder.setTraceId(extra);
            HuyaReportHelper.postLineItemReport(reportHelper, builder.build());
        }
    }

    /**
     * 上报并清空该 key 的直播卡片缓存
     */
    public static class FlushLiveCardTask implements Runnable {
        public HuyaReportHelper reportHelper;
        public String pageId;
        public String moduleId;

        @Override
        public void run() {
            String key = ReportContentUtil.joinNonEmpty(pageId, moduleId);
            final ArrayMap<String, List<String>> reports =
                    HuyaReportHelper.getReportMap(reportHelper, HuyaReportHelper.TYPE_LIVE_CARD);
            if (reports == null) {
                return;
            }

            List<String> contentList = reports.get(key);
            // A key that was never stored does nothing, and after a flush the emptied list stays
            // in the map.
            if (contentList != null) {
                HuyaReportHelper.flushReportList(reportHelper, contentList, HuyaReportHelper.TYPE_LIVE_CARD);
                KLog.debug("HuyaReportHelper", "put_reportAndClear");
            }
        }
    }

    /**
     * reportInfo must be non-null, because putLineItemReport reads its entrance and navi fields
     * directly.
     */
    public static class PostLineItemReportTask implements Runnable {
        public HuyaReportHelper reportHelper;
        public LineItemReportInfo reportInfo;

        @Override
        public void run() {
            HuyaReportHelper.postLineItemReport(reportHelper, reportInfo);
        }
    }

    /**
     * Unlike the line-item tasks, it stores content under the caller's key rather than one built
     * from pageId and moduleId, so a later send must use that same key.
     */
    public static class PageViewReportTask implements Runnable {
        public HuyaReportHelper reportHelper;
        public String key;
        public String pageId;
        public String moduleId;
        public int positionIndex;
        public int positionCount;
        public String source;
        public String extra;

        @Override
        public void run() {
            final String content = ReportContentUtil.buildEventJson(pageId, moduleId, positionIndex, positionCount, source, extra);
            // When the content fails the FP.empty check, only a log line is written and nothing is
            // stored.
            if (FP.empty(content)) {
                KLog.debug("HuyaReportHelper", "[putPageViewReport] is key empty=%b, is content empty=%b",
                        FP.empty(key), FP.empty(content));
            } else {
                HuyaReportHelper.putPageViewReport(reportHelper, key, content, HuyaReportHelper.TYPE_LIVE_CARD);
            }
        }
    }

    /**
     * Sends and clears the live-card list for the key, with source passed as the from value.
     */
    public static class ReportLiveCardTask implements Runnable {
        public HuyaReportHelper reportHelper;
        public String key;
        public String source;
        public String extra;

        @Override
        public void run() {
            HuyaReportHelper.reportLiveCard(reportHelper, key, source, extra);
        }
    }

    /**
     * Uses one key for both maps, so banner content is sent only if it was stored under the same
     * string as the live-card content.
     */
    public static class ReportLiveCardAndBannerTask implements Runnable {
        public HuyaReportHelper reportHelper;
        public String key;
        public String source;
        public String extra;

        @Override
        public void run() {
            HuyaReportHelper.reportLiveCard(reportHelper, key, source, extra);
            HuyaReportHelper.reportBanner(reportHelper, key, source, extra);
        }
    }

    /**
     * Has the same effect as FlushLiveCardTask, building the key from entrance and navi and
     * passing the literal 1 for the live-card type.
     */
    static class ReportAndClearLiveCardTask implements Runnable {
        String entrance;
        String navi;
        HuyaReportHelper reporter;

        @Override
        public void run() {
            final String logId = ReportContentUtil.joinNonEmpty(entrance, navi);
            ArrayMap<String, List<String>> reportMap = HuyaReportHelper.getReportMap(reporter, 1);
            if (reportMap == null) {
                return;
            }
            List<String> content = reportMap.get(logId);
            if (content != null) {
                reporter.reportAndClear(content, 1);
                KLog.debug("HuyaReportHelper", "put_reportAndClear");
            }
        }
    }

    /**
     * lineItemReportInfo must be set before run, because a null value fails when putLineItemReport
     * reads its fields.
     */
    static class PutLineItemReportTask implements Runnable {
        LineItemReportInfo lineItemReportInfo;
        HuyaReportHelper reporter;

        @Override
        public void run() {
            reporter.putLineItemReport(lineItemReportInfo);
        }
    }

    /**
     * Builds the JSON from entrance, navi, region index, position, position name and trace id, but
     * stores it under the separate key field, which need not match the join of entrance and navi.
     */
    static class PutReportTask implements Runnable {
        String entrance;
        String navi;
        int regionIndex;
        int position;
        String positionName;
        String traceId;
        String key;
        HuyaReportHelper reporter;

        @Override
        public void run() {
            final String content = ReportContentUtil.buildReportJson(new LineItemReportInfo.Builder().setEntrance(entrance).setNavi(navi)
                    .setRegionIndex(regionIndex).setPositionIndex(position).setPositionName(positionName).setTraceId(traceId).build());
            if (FP.empty(content)) {
                KLog.debug("HuyaReportHelper", "[putPageViewReport] is key empty=%b, is content empty=%b", FP.empty(key), FP.empty(content));
                return;
            }
            reporter.putReport(key, content, 1);
        }
    }

    /**
     * subChannel and statParam become the from and extra arguments of realReportLiveCard.
     */
    static class RealReportLiveCardTask implements Runnable {
        String key;
        String subChannel;
        String statParam;
        HuyaReportHelper reporter;

        @Override
        public void run() {
            reporter.realReportLiveCard(key, subChannel, statParam);
        }
    }

    /**
     * Sends the live-card list and then the banner list under one key, with the same subChannel
     * and statParam for both.
     */
    static class RealReportLiveCardAndBannerTask implements Runnable {
        String key;
        String subChannel;
        String statParam;
        HuyaReportHelper reporter;

        @Override
        public void run() {
            reporter.realReportLiveCard(key, subChannel, statParam);
            reporter.realReportBanner(key, subChannel, statParam);
        }
    }
}
