/*
 * Collects per-session timing for live video loading and, after the first frame renders, sends it
 * both as a JSON event and as a detailed monitor metric. The outer collector hands callers the
 * recording VideoLoadStatImp or the no-op NullVideoLoadStat, depending on the enabled flag set
 * from config. A session begins with start(), which replaces the JSON report and the stage and
 * dimension holders. Later calls store millisecond offsets from startTime in those holders.
 * recordLoadProgress snapshots the final values and posts reportVideoLoad 200 ms later.
 * reportVideoLoad sends once per session, guarded by reported, and then reportDetail builds the
 * field and dimension lists for MonitorSDK.
 */
package com.duowan.biz.report.monitor.collector;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.monitor.api.VideoLoadTimeDetail;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.biz.report.monitor.util.HiicatHelper;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.NetworkUtils;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class VideoLoadColloctor implements OnStatusChangeListener {

    /**
     * Both implementations are created once per collector, so getVideoLoadStat hands back these
     * same instances, and statImp keeps its session state across config changes.
     */
    public final NullVideoLoadStat nullStat = new NullVideoLoadStat();
    public final VideoLoadStatImp statImp = new VideoLoadStatImp();
    public boolean enabled;

    /**
     * enabled is read on each call, so a config change affects the next lookup but not a reference
     * a caller already holds.
     */
    public IMonitorCenter.VideoLoadStat getVideoLoadStat(){
        return enabled ? statImp : nullStat;
    }

    @Override
    public void onConfigChanged(JSONObject configs) {
        // A null config turns collection off, and optBoolean also yields false when the key is
        // absent.
        enabled = configs != null ? configs.optBoolean("enabled") : false;
    }

    /**
     * Forwards to statImp regardless of enabled, so the provider is already set when collection is
     * switched on.
     */
    public void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider) {
        statImp.setStreamFieldProvider(streamFieldProvider);
    }

    /**
     * The lifecycle hooks do nothing; only the enabled flag from config controls collection.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }


    /**
     * Millisecond offsets from VideoLoadStatImp.startTime. This class writes only pullStreamStart,
     * videoStreamArrive, videoStreamStart and videoRenderStart; any other field left unset is sent
     * as 0 by reportDetail. stageDurations holds the renamed offsets written by recordStage.
     */
    public static class VideoLoadStageTime {
        public long pullStreamStart;
        public long p2pToFlv;
        public long streamLineSelect;
        public long livingInfoEnd;
        public long livingInfoBegin;
        public long uiDidShow;
        public long videoStreamStart;
        public long videoStreamArrive;
        public long uiEnd;
        public long videoRenderStart;
        public Map<String, Long> stageDurations = new HashMap<>();
    }

    /**
     * Per-session attributes sent as dimensions; start() replaces the whole object, so values
     * never carry over between sessions.
     */
    public static class VideoLoadStreamDimension {
        public boolean isFirstTime;
        public long liveUid;
        public int codeRate;
        public int lineIndex;
        public int gameId;
        public boolean isP2P;
        public boolean hardDecode;
        public boolean isH265;
        public boolean isP2PToFlv;
        public String fromPage;
        public boolean isFromList;
        public String cdnIp;
        public int cdnBrand;
        public int pullStreamCount;
        public boolean isMini;
    }

    public static class VideoLoadStatImp implements IMonitorCenter.VideoLoadStat {
        //类变量，用于标记是否是第一次拉流；
        public static boolean firstPullStream = true;
        /**
         * Wall-clock start of the session; every recorded offset is a timestamp minus this value.
         */
        public long startTime;
        public boolean enabled;
        /**
         * Set once reportVideoLoad has sent. It blocks further stage writes and a second report
         * until the next start().
         */
        public boolean reported = false;
        /**
         * Cleared by cancel(). A cancelled session still records stages, but recordLoadProgress
         * and reportVideoLoad both return early, so it is never reported.
         */
        public boolean active;
        public boolean started;
        public boolean isMobile;
        public JsonObject report = new JsonObject();
        /**
         * Progress code: 2000 after reset(), 2100 after finish() and 3000 when the first I-frame
         * stage arrives. It starts at 0 and start() does not clear it.
         */
        public int status;
        /**
         * Guards the swap of report, stageTime and dimension in start() and the writes into
         * report; the boolean flags are read and written outside it.
         */
        public final Object lock = new Object();
        public VideoLoadStageTime stageTime = new VideoLoadStageTime();
        public VideoLoadStreamDimension dimension = new VideoLoadStreamDimension();
        /**
         * Lets recordLoadProgress fill the final fields and schedule the report only once per
         * session.
         */
        public boolean renderEndReported;
        public IStreamFieldProvider streamFieldProvider;
        /**
         * Makes reset() record pullStreamStart only on its first call after start().
         */
        public boolean pullStarted;

        @Override
        public boolean isActive(){
            return this.dimension.isFromList;
        }

        @Override
        public void cancel() {
            active  = false;
        }

        @Override
        public void recordLoadProgress(long time, int curFrameIdx, boolean isHevc) {
            KLog.info("opensecond","enter onRenderEnd");
            if (!started || !enabled || !active || renderEndReported || reported) {
                return;
            }
            synchronized (lock) {
                dimension.isH265 = isHevc;
                stageTime.videoRenderStart = time - startTime;
                report.addProperty("onCurrFrameIdx", curFrameIdx );
                report.addProperty("renderEnd", time - startTime);
                report.addProperty("line", dimension.lineIndex);
                report.addProperty("codeRate", dimension.codeRate);
                report.addProperty("hardDecode", dimension.hardDecode);
                report.addProperty("versionCode", ArkValue.hotfixVersion());
                report.addProperty("useHuyaSdk", true);
                report.addProperty("hasCutSdk", false);
                report.addProperty("retryCount", dimension.pullStreamCount - 1);
                report.addProperty("h265", isHevc);
                report.addProperty("mini", dimension.isMini);
                report.addProperty("setFlvCount", dimension.pullStreamCount);
                report.addProperty("isMobile", isMobile);
                report.addProperty("p2p", dimension.isP2P);
                report.addProperty("liveUid", dimension.liveUid);
                report.addProperty("setFromList", dimension.isFromList);
                report.addProperty("game_id", String.valueOf(dimension.gameId));
            }
            // Set outside the lock; any later render callback in this session returns at the guard
            // above.
            renderEndReported = true;
            BaseApp.gStartupHandler.postDelayed(delayedReport, 200);
        }

        public static void onDelayedReport(VideoLoadStatImp stat) {
            stat.reportVideoLoad();
        }

        public Runnable delayedReport = new Runnable() {
            @Override
            public void run() {
                onDelayedReport(VideoLoadStatImp.this);
            }
        };

        @Override
        public void recordStage(String stage, long uptimeMillis) {
            if (!started || reported) {
                return;
            }
            synchronized (lock) {
                report.addProperty(stage, uptimeMillis - startTime);
            }

            // Known flv stage names map to on-prefixed keys, and any other name is kept unchanged.
            // A repeated name overwrites its earlier value in report.
            if ("flvSet".equals(stage)) {
                dimension.pullStreamCount++;
                stage = "onFlvSet";
            }else if ("flvConnect".equals(stage)) {
                stage = "onFlvConnect";
            }else if ("flvHeaderComplete".equals(stage)) {
                stage = "onFlvHeaderComplete";
            }else if ("flvHeader302Complete".equals(stage)) {
                stage = "onFlvHeader302Complete";
            }else if ("flvHeader200Complete".equals(stage)) {
                stage = "onFlvHeader200Complete";
            }else if ("flvCdnParseBegin".equals(stage)) {
                stage = "onFlvCdnParseBegin";
            }else if ("flvCdnParseEnd".equals(stage)) {
                stage = "onFlvCdnParseEnd";
            }else if ("flvRecvFristIFrame".equals(stage)) {
                status = 3000;
                stage = "onFlvRecvFirstIFrame";
            }

            MapEx.put(stageTime.stageDurations,stage,uptimeMillis - startTime);
        }

        @Override
        public void recordError(String reason) {
            dimension.cdnIp = reason;
        }

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public void start() {
            synchronized (lock) {
                startTime = System.currentTimeMillis();
                report = new JsonObject();
                stageTime = new VideoLoadStageTime();
                dimension = new VideoLoadStreamDimension();
            }
            reported = false;
            renderEndReported = false;
            pullStarted = false;
            enabled = true;
            active = true;
            started = true;
        }

        @Override
        public void reset() {
            KLog.debug("VideoLoadColloctor", "onPullStreamStart");
            if (!pullStarted){
                pullStarted = true;
                synchronized (lock) {
                    long currentTime = System.currentTimeMillis();
                    stageTime.pullStreamStart = currentTime - startTime;
                    report.addProperty("pullStreamStart",
                            currentTime - startTime);
                }
            }

            dimension.isFirstTime = firstPullStream;
            firstPullStream = false;

            dimension.cdnBrand = streamFieldProvider != null ?
                    streamFieldProvider.getStreamType() : 0;
            status = 2000;
        }

        @Override
        public void finish(boolean hardDecode, int lineIndex, int codeRateValue, boolean p2p) {
            if (enabled && !reported) {
                synchronized (lock) {
                    long currentTime = System.currentTimeMillis();
                    stageTime.videoStreamArrive = currentTime - startTime;
                    report.addProperty("videoStreamArrive", currentTime - startTime);
                }
            }
            dimension.hardDecode = hardDecode;
            dimension.lineIndex = lineIndex;
            dimension.codeRate = codeRateValue;
            dimension.isP2P = p2p;
            status = 2100;
        }
        @Override
        public void markRenderStart() {
            if (enabled && !reported) {
                synchronized (lock) {
                    long currentTime = System.currentTimeMillis();
                    stageTime.videoStreamStart = currentTime - startTime;
                    report.addProperty("videoStreamStart", currentTime - startTime);
                }
            }
        }

        @Override
        public void switchToFlv() {
            dimension.isP2PToFlv = true;
            synchronized (lock) {
                long currentTime = System.currentTimeMillis();
                report.addProperty("switch_flv", currentTime - startTime);
            }
        }

        /**
         * Sends at most once per session. reported is set before anything is sent, so a repeated
         * call returns at the guard. The string is taken under the lock, while the event receives
         * the JsonObject itself.
         */
        public final void reportVideoLoad() {
            if (!started || !enabled || !active || reported) {
                return;
            }
            reported = true;

            String str;
            synchronized (lock) {
                str = report.toString();
            }
            ArkUtils.send(new VideoLoadTimeDetail(report));
            HiicatHelper.reportEvent("VideoLoadStatV3", str);
            KLog.info("opensecond", "reportVideoLoadTime:" + str);


            //详细的时间上报信息
            reportDetail();
        }

        /**
         * Builds the detail metric. It holds fixed stage fields, which are 0 when a stage never
         * happened, value repeating videoRenderStart, and one field per stageDurations entry.
         * Dimensions turn booleans into "1" or "0" and numbers into decimal strings, and
         * networkType is read at send time.
         */
        public final void reportDetail() {
            ArrayList<Field> vFiled = new ArrayList<>();
            ListEx.add(vFiled, new Field("onUIEnd", stageTime.uiEnd));
            ListEx.add(vFiled, new Field("onUIDidShow", stageTime.uiDidShow));
            ListEx.add(vFiled, new Field("onGetLivingInfoBegin", stageTime.livingInfoBegin));
            ListEx.add(vFiled, new Field("onGetLivingInfoEnd", stageTime.livingInfoEnd));
            ListEx.add(vFiled, new Field("onStreamLineSelect", stageTime.streamLineSelect));
            ListEx.add(vFiled, new Field("onStreamLinePullStart", stageTime.pullStreamStart));
            ListEx.add(vFiled, new Field("onP2PToFlv", stageTime.p2pToFlv));
            ListEx.add(vFiled, new Field("onVideoStreamArrive", stageTime.videoStreamArrive));
            ListEx.add(vFiled, new Field("onVideoStreamStart", stageTime.videoStreamStart));
            ListEx.add(vFiled, new Field("onVideoRenderStart", stageTime.videoRenderStart));
            ListEx.add(vFiled, new Field("value", stageTime.videoRenderStart));


            Map<String, Long> stageDurations = stageTime.stageDurations;
            Set<String> strings = MapEx.keySet(stageDurations);
            if (strings != null) {
                for (String key : strings) {
                    if (key != null) {
                        long duration = MapEx.getOrDefault(stageDurations, key, 0L);
                        ListEx.add(vFiled, new Field(key, duration));
                    }
                }
            }

            ArrayList<Dimension> vDimension = new ArrayList<>();
            ListEx.add(vDimension, new Dimension("isP2P", dimension.isP2P ? "1" : "0"));
            ListEx.add(vDimension, new Dimension("pullStreamCount", Integer.toString(dimension.pullStreamCount)));
            ListEx.add(vDimension, new Dimension("isFromList", dimension.isFromList ? "1" : "0"));
            ListEx.add(vDimension, new Dimension("isFirstTime", dimension.isFirstTime ? "1" : "0"));
            ListEx.add(vDimension, new Dimension("fromPage", dimension.fromPage));
            ListEx.add(vDimension, new Dimension("isH265", dimension.isH265 ? "1" : "0"));
            ListEx.add(vDimension, new Dimension("cdnBrand", String.valueOf(dimension.cdnBrand)));
            ListEx.add(vDimension, new Dimension("cdnip", dimension.cdnIp));
            ListEx.add(vDimension, new Dimension("lineIndex", String.valueOf(dimension.lineIndex)));
            ListEx.add(vDimension, new Dimension("codeRate", String.valueOf(dimension.codeRate)));
            ListEx.add(vDimension, new Dimension("gameID", String.valueOf(dimension.gameId)));
            ListEx.add(vDimension, new Dimension("liveUid", String.valueOf(dimension.liveUid)));
            ListEx.add(vDimension, new Dimension("isP2PToFlv", dimension.isP2PToFlv ? "1" : "0"));
            ListEx.add(vDimension, new Dimension("isMini", dimension.isMini ? "1" : "0"));
            ListEx.add(vDimension, new Dimension("networkType", NetworkUtils.getNetWorkType()));
            ListEx.add(vDimension, new Dimension("isHardDecode", (dimension.hardDecode ? "1" : "0")));


            MetricDetail metricDetail = MonitorSDK.createMetricDetail("video", "video_load_time_detail");
            metricDetail.vFiled = vFiled;
            metricDetail.vDimension = vDimension;
            KLog.info("opensecond", "reportVideoLoadTimeDetail:" + metricDetail);
            MonitorSDK.request(metricDetail);
        }

        public void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider) {
            KLog.info("VideoLoadStatImp", "setStreamFieldProvider");
            this.streamFieldProvider = streamFieldProvider;
        }
    }

    /**
     * Returned while collection is disabled: every recording call is ignored, isActive is false
     * and getStatus is 0.
     */
    public static class NullVideoLoadStat implements IMonitorCenter.VideoLoadStat {

        @Override
        public boolean isActive(){
            return false;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void recordStage(String stage, long uptimeMillis) {
        }


        @Override
        public void recordError(String reason) {

        }

        @Override
        public int getStatus() {
            return 0;
        }

        @Override
        public void start() {
        }



        @Override
        public void finish(boolean isUdb, int line, int cdr, boolean hardDecode) {
        }

        @Override
        public void recordLoadProgress(long uptimeMillis, int currentFrame, boolean bIsH265) {
        }
        @Override
        public void markRenderStart() {
        }

        @Override
        public void switchToFlv() {
        }

        @Override
        public void reset() {
        }
    }
}
