/*
 * Collects video playback quality metrics and sends them through MonitorSDK. Status holds the
 * remote config (enabled flag and no-picture wait time) and the SDK's started state, and canReport
 * gates most metrics. MetricNoPicture runs a per-playback state machine on a background handler: a
 * start arms two timers, a render start cancels them and reports success plus load time, and a
 * timer that fires reports 100% no picture. Static fields set by onSwitchLine and the provider
 * setters supply the shared stream dimensions. Separately, stage times drive a receive timeout
 * (no_stream_ratio), and reportVideoQuality sends a bad-quality ratio with network and location
 * dimensions. onStart must run first, because the MetricNoPicture-based entry points do nothing
 * until it exists.
 */
package com.duowan.biz.report.monitor.collector;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.data.ReportVideoQualityData;
import com.duowan.base.report.data.ReportVideoSendAbnormalityData;
import com.duowan.base.report.data.ReportVideoStageTimeData;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.monitor.api.IVideoQualityReport;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.biz.report.monitor.util.DisplayTimeHelper;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Service implementation of the video quality report API; public entry points either forward to
 * MetricNoPicture or build metrics directly on the calling thread.
 */
public class VideoQualityCollector extends AbsXService implements IVideoQualityReport {
    /**
     * Registered with MonitorSDK under "videoCollector" in onStart. It starts stopped and
     * disabled, so canReport stays false until the SDK calls onStart and a config enables
     * reporting.
     */
    public static class Status implements OnStatusChangeListener {
        public boolean enabled;
        /**
         * Fallback wait of 10000 ms, used whenever the configured wait is zero or negative.
         */
        public final long defaultWaitTime = TimeUnit.SECONDS.toMillis(10);
        public long noPictureWaitTime = defaultWaitTime;
        public boolean stopped = true;

        private Status() {}

        public long getNoPictureWaitTime() {
            return noPictureWaitTime;
        }

        @Override
        public void onConfigChanged(JSONObject configs) {
            boolean enabled = false;
            int noPictureWaitTime = 0;
            if (configs != null) {
                enabled = configs.optBoolean("enabled");
                noPictureWaitTime = configs.optInt("noPictureWaitTime");
            }
            setNoPictureWaitTime(noPictureWaitTime);
            this.enabled = enabled;
        }

        @Override
        public void onStart() {
            // Only flips the flag on an actual change, so repeated onStart or onStop calls have no
            // further effect.
            if (stopped) {
                stopped = false;
            }
        }

        @Override
        public void onStop() {
            if (!stopped) {
                stopped = true;
            }
        }

        public boolean canReport() {
            return !stopped && enabled;
        }

        /**
         * Clamps non-positive values to defaultWaitTime; for example -1 becomes 10000 and 3000
         * stays 3000.
         */
        public final void setNoPictureWaitTime(long noPictureWaitTime) {
            this.noPictureWaitTime = (noPictureWaitTime > 0 ? noPictureWaitTime : defaultWaitTime);
        }
    }

    /**
     * Every MSG_* message is handled on the looper given to the constructor, which is the
     * collector's background thread. startReport2, markRenderStart, cancelReport2 and
     * switchP2pToFlv write some fields on the caller's thread before or instead of posting.
     */
    public static class MetricNoPicture implements Handler.Callback {
        public Handler handler;
        public Status status;
        public long loadTime;
        public long recordStartTime = 0;
        /**
         * Starts true so that no load time is reported until MSG_START_REPORT clears it; after
         * that, at most one load time is sent per playback.
         */
        public boolean loadTimeReported = true;
        public boolean cancelled = false;
        public boolean p2pSwitched = false;
        public int p2pToFlvReason = 0;
        /**
         * Once-per-playback guards for the two no-picture metrics; both are cleared only by
         * MSG_START_REPORT.
         */
        public boolean noPictureReported = false;
        public boolean noPictureNewReported = false;

        public MetricNoPicture(Status status, Looper looper) {
            handler = new Handler(looper, this);
            // Registers this object with the ArkUtils event bus.
            ArkUtils.register(this);
            this.status = status;
        }

        /**
         * The start time is stored before the message is posted, so the elapsed checks in
         * MSG_REPORT and MSG_NO_PIC_REPORT and the loadTime in markRenderStart are all measured
         * from this moment.
         */
        public void startReport2(boolean hasMini) {
            KLog.info(TAG, "startReport mHasMini=%b", mHasMini);
            recordStartTime = System.currentTimeMillis();
            mHasMini = hasMini;
            handler.sendEmptyMessage(MSG_START_REPORT);
        }

        public void markRenderStart(long time) {
            // Computed on the caller's thread, with the same clock as currentTimeMillis assumed;
            // for example a start at 1000 and a render at 1850 give 850 ms.
            loadTime = time - recordStartTime;
            handler.sendEmptyMessage(MSG_RENDER_START);

            DisplayTimeHelper.getInstance().logVideoLoadTime();
        }

        /**
         * Sets cancelled directly instead of posting, so a render start or timer already queued
         * sees it and skips reporting. Only MSG_START_REPORT clears it again.
         */
        public void cancelReport2() {
            KLog.info(TAG, "cancelReport");
            cancelled = true;
            mIsCancelReport = true;
            ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().cancel();
        }

        /**
         * Only posts. The handler then drops both pending timers and sets mIsCancelReport, which
         * blocks reportRecvTimeOut and reportVideoQuality until resumeReport2 or a new start
         * clears it.
         */
        public void pauseReport2() {
            KLog.info(TAG, "pauseReport");
            handler.sendEmptyMessage(MSG_PAUSE_REPORT);
        }

        /**
         * Clears only the flag; timers removed by the pause are not re-armed.
         */
        public void resumeReport2() {
            KLog.info(TAG, "resumeReport");
            mIsCancelReport = false;
        }

        /**
         * Marks the switch so that handleMessage adds 200 to load statuses and the load-time
         * report carries p2pToFlv=1; the reason becomes the ret code of the p2p no-picture metric.
         * A p2p_to_flv_reason metric is sent at once when a live provider is set, with the sid
         * used as anchorUid.
         */
        public void switchP2pToFlv(int flvId, int bitrate, int reason) {
            p2pSwitched = true;
            p2pToFlvReason = reason;

            ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().switchToFlv();

            if (mLiveFieldProvider != null) {
                long sid = mLiveFieldProvider.getSid();
                reportP2pToFlvReason(100d, EUnit.EUnit_Percent, flvId, bitrate, sid, this.p2pToFlvReason);
            }
        }

        /**
         * Skipped when reporting is disabled or load time was already sent. The flag is set before
         * the metric is built, so a second call in the same playback returns early. Line, code
         * rate, codec and p2p values are read from the static stream state at report time.
         */
        public final void reportVideoLoadTime(double value, long anchorUid, boolean fromList) {
            if (!status.canReport() || loadTimeReported) {
                return;
            }
            loadTimeReported = true;

            ArrayList<Dimension> dimensions = new ArrayList<>();
            ListEx.add(dimensions, new Dimension("anchorUid", String.valueOf(anchorUid)));
            ListEx.add(dimensions, new Dimension("line", Integer.toString(lineIndex)));
            ListEx.add(dimensions, new Dimension("codeRate", Integer.toString(codeRate)));
            ListEx.add(dimensions, new Dimension("h265", isH265 ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("p2p", isP2pMode ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("mini", mHasMini ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("fromList", fromList ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("p2pToFlv", p2pSwitched ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("consistenHashInfo", sConsistenHashInfo));

            if (mStreamFieldProvider != null) {
                // getUrlHost yields null for a malformed URL, so cdndomain can carry null.
                String host = getUrlHost(mStreamFieldProvider.getStreamUrl());
                String streamName = mStreamFieldProvider.getStreamName();
                ListEx.add(dimensions, new Dimension("cdndomain", host));
                ListEx.add(dimensions, new Dimension("stream", streamName));
                // cdn_brand is added only when the current line is in p2p mode.
                if(isP2pMode) {
                    ListEx.add(dimensions, new Dimension("cdn_brand", String.valueOf(mStreamFieldProvider.getStreamType())));
                }
            }

            ListEx.add(dimensions, new Dimension("cdnip", mAddr));
            Metric metric = MonitorSDK.createMetric("video", "video_load_time", value, EUnit.EUnit_Milliseconds);
            metric.vDimension = dimensions;
            metric.sExtDesc = HYSDK_EXT_DESC;
            KLog.info(TAG, "reportVideoLoadTime:" + metric);
            MonitorSDK.request(metric);
        }

        /**
         * The value is 0 when a picture arrived and 100 when none arrived in time. Besides the
         * main metric, a p2p or flv variant is sent with the same dimension list, so the single
         * once-flag covers all three. For example, in p2p mode with value 100,
         * video_no_picture_ratio carries the load status as iRetCode and
         * video_no_picture_p2p_ratio carries p2pToFlvReason.
         */
        public final void reportNoPictureRatio(double value, long anchorUid, long time, int reason) {
            if (!status.canReport() || noPictureReported) {
                return;
            }
            noPictureReported = true;

            ArrayList<Dimension> dimensions = new ArrayList<>();
            ListEx.add(dimensions, new Dimension("anchorUid", String.valueOf(anchorUid)));
            ListEx.add(dimensions, new Dimension("line", Integer.toString(lineIndex)));
            ListEx.add(dimensions, new Dimension("codeRate", Integer.toString(codeRate)));
            ListEx.add(dimensions, new Dimension("h265", isH265 ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("p2p", isP2pMode ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("time", String.valueOf(time)));
            ListEx.add(dimensions, new Dimension("mini", mHasMini ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("consistenHashInfo", sConsistenHashInfo));

            if (mStreamFieldProvider != null) {
                String host = getUrlHost(mStreamFieldProvider.getStreamUrl());
                String streamName = mStreamFieldProvider.getStreamName();
                ListEx.add(dimensions, new Dimension("cdndomain", host));
                ListEx.add(dimensions, new Dimension("stream", streamName));
                if(isP2pMode) {
                    ListEx.add(dimensions, new Dimension("cdn_brand", String.valueOf(mStreamFieldProvider.getStreamType())));
                }
            }
            ListEx.add(dimensions, new Dimension("cdnip", mAddr));

            Metric metric = MonitorSDK.createMetric("video", "video_no_picture_ratio", value, EUnit.EUnit_Percent);
            metric.vDimension = dimensions;
            // iSuccess and the ret code are set only for a failure value; a 0 report keeps the
            // metric defaults.
            if (value > 0) {
                metric.iSuccess = 1;
                metric.iRetCode = reason;
            }
            KLog.info(TAG, "report video_no_picture_ratio %b", value == 100);
            MonitorSDK.request(metric);

            if (isP2pMode) {
                Metric metricp2p = MonitorSDK.createMetric("video", "video_no_picture_p2p_ratio", value, EUnit.EUnit_Percent);
                metricp2p.vDimension = dimensions;
                metricp2p.iSuccess = 1;
                metricp2p.iRetCode = p2pToFlvReason;
                KLog.info(TAG, "report video_no_picture_p2p_ratio %b", value == 100);
                MonitorSDK.request(metricp2p);
            } else{
                Metric metricflv = MonitorSDK.createMetric("video", "video_no_picture_flv_ratio", value, EUnit.EUnit_Percent);
                metricflv.vDimension = dimensions;
                metricflv.iSuccess = 1;
                KLog.info(TAG, "report video_no_picture_flv_ratio %b", value == 100);
                MonitorSDK.request(metricflv);
            }
        }

        /**
         * The 5-second variant of the no-picture ratio. It carries fewer dimensions: no CDN
         * domain, stream name, CDN IP or hash info, and cdn_brand only in p2p mode.
         */
        public final void reportNoPictureNewRatio(double value, long anchorUid, long time, int reason) {
            if (!status.canReport() || noPictureNewReported) {
                return;
            }
            noPictureNewReported = true;

            ArrayList<Dimension> dimensions = new ArrayList<>();
            ListEx.add(dimensions, new Dimension("anchorUid", String.valueOf(anchorUid)));
            ListEx.add(dimensions, new Dimension("line", Integer.toString(lineIndex)));
            ListEx.add(dimensions, new Dimension("codeRate", Integer.toString(codeRate)));
            ListEx.add(dimensions, new Dimension("h265", isH265 ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("p2p", isP2pMode ? "1" : "0"));
            ListEx.add(dimensions, new Dimension("time", String.valueOf(time)));
            ListEx.add(dimensions, new Dimension("mini", mHasMini ? "1" : "0"));

            if (mStreamFieldProvider != null && isP2pMode) {
                ListEx.add(dimensions, new Dimension("cdn_brand", String.valueOf(mStreamFieldProvider.getStreamType())));
            }

            Metric metric = MonitorSDK.createMetric("video", "video_no_picture_new_ratio", value, EUnit.EUnit_Percent);
            metric.vDimension = dimensions;
            if (value > 0) {
                metric.iSuccess = 1;
                metric.iRetCode = reason;
            }
            KLog.info(TAG, "report video_no_picture_new_ratio %b", value == 100);
            MonitorSDK.request(metric);
        }

        /**
         * The metric value is the reason code itself, which is also placed in iRetCode. Line and
         * code rate come from the arguments, not from the static stream state.
         */
        public final void reportP2pToFlvReason(double value, EUnit unit, int flvId, int bitrate, long anchorUid, int reason) {
            ArrayList<Dimension> dimensions = new ArrayList<>();
            ListEx.add(dimensions, new Dimension("anchorUid", String.valueOf(anchorUid)));
            ListEx.add(dimensions, new Dimension("line", Integer.toString(flvId)));
            ListEx.add(dimensions, new Dimension("codeRate", Integer.toString(bitrate)));

            Metric metric = MonitorSDK.createMetric("video", "p2p_to_flv_reason", reason, unit);
            metric.iRetCode = reason;
            metric.vDimension = dimensions;
            KLog.info(TAG, "report p2p_to_flv_reason : %d", reason);
            MonitorSDK.request(metric);
        }

        @Override
        public boolean handleMessage(Message msg) {
            KLog.debug("Msg type : " +msg.what+ " Record time : "+recordStartTime);
            IMonitorCenter monitorCenter;
            monitorCenter = ServiceCenter.getService(IMonitorCenter.class);
            if (mLiveFieldProvider == null)
                return false;
            int hyloadStatus = monitorCenter.getVideoLoadStat().getStatus();
            boolean fromList = monitorCenter.getVideoLoadStat().isActive();
            // Statuses after a p2p-to-flv switch are offset by 200
            if (p2pSwitched) {
                hyloadStatus += 200;
            }
            long sid = mLiveFieldProvider.getSid();
            long currentTime = System.currentTimeMillis();
            switch (msg.what) {
                // Clears any timers left from a previous playback and resets all per-playback
                // flags, then arms both timers. With a 10000 ms wait, MSG_NO_PIC_REPORT fires at 5
                // s and MSG_REPORT at 10 s.
                case MSG_START_REPORT:
                    handler.removeMessages(MSG_REPORT);
                    handler.removeMessages(MSG_NO_PIC_REPORT);

                    p2pToFlvReason = 0;
                    loadTimeReported = false;
                    mIsCancelReport = false;
                    cancelled = false;
                    p2pSwitched = false;
                    noPictureReported = false;
                    noPictureNewReported = false;
                    // Baseline for the duration dimension of the next reportVideoRatio.
                    mLastReportBadQualityStamp = currentTime;
                    handler.sendEmptyMessageDelayed(MSG_REPORT, status.getNoPictureWaitTime());
                    handler.sendEmptyMessageDelayed(MSG_NO_PIC_REPORT, 5 * 1000);
                    break;
                // The first frame came before the timers fired, so both are removed. Then 0% is
                // reported for both no-picture metrics and the load time is sent; each once-flag
                // stops a later timer from overwriting this result.
                case MSG_RENDER_START:
                    handler.removeMessages(MSG_REPORT);
                    handler.removeMessages(MSG_NO_PIC_REPORT);
                    if (cancelled) {
                        break;
                    }
                    // codeRate is static, so the increment affects this report and every later one
                    // until the next onSwitchLine.
                    if (mStreamFieldProvider != null && mStreamFieldProvider.shouldIncreaseCodeRate(sid, lineIndex, codeRate)) {
                        codeRate++;
                    }
                    reportNoPictureNewRatio(0, sid, status.getNoPictureWaitTime(), 0);
                    reportNoPictureRatio(0, sid, status.getNoPictureWaitTime(), 0);
                    reportVideoLoadTime(loadTime, sid, fromList);
                    KLog.debug(TAG, "video_load_time value line:%d , h265:%b, p2p:%b", lineIndex, isH265, isP2pMode);
                    p2pToFlvReason = 0;
                    break;
                // Reports 100% only when the full wait has passed since the start and the playback
                // was not cancelled. In every case it closes the playback: load time can no longer
                // be sent, the load stat is cancelled and the p2p switch state is cleared.
                case MSG_REPORT:
                    if (currentTime - recordStartTime >= status.getNoPictureWaitTime() && !cancelled) {
                        reportNoPictureRatio(100, sid, status.getNoPictureWaitTime(), hyloadStatus);
                        KLog.info(TAG, "MSG_REPORT MetricNoPicture is pass  %d %d", currentTime - recordStartTime, status.getNoPictureWaitTime());
                    }
                    loadTimeReported = true;
                    ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().cancel();
                    p2pSwitched = false;
                    p2pToFlvReason = 0;
                    break;
                case MSG_PAUSE_REPORT:
                    handler.removeMessages(MSG_REPORT);
                    handler.removeMessages(MSG_NO_PIC_REPORT);
                    mIsCancelReport = true;
                    break;
                // At 5 s without a frame the new ratio fails. In p2p mode the main ratio also
                // fails early, which sets its flag, so the call from MSG_REPORT at the full wait
                // returns without sending.
                case MSG_NO_PIC_REPORT:
                    if (currentTime - recordStartTime >= 5 * 1000 && !cancelled) {
                        reportNoPictureNewRatio(100, sid, status.getNoPictureWaitTime(), hyloadStatus);
                        if (isP2pMode) {
                            reportNoPictureRatio(100, sid, status.getNoPictureWaitTime(), hyloadStatus);
                        }
                        KLog.info(TAG, "MSG_NO_PIC_REPORT MetricNoPicture is pass  %d %d", currentTime - recordStartTime, status.getNoPictureWaitTime());
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * A snapshot of the stream state, filled by getBaseDimensions and partly overridden by
     * reportVideoQuality.
     */
    public static class BaseDimensions {
        public long anchorUid;
        public int lineIndex;
        public int codeRate;
        public boolean isH265;
        public boolean theoryP2pEnable;
        public boolean switchP2pEnable;
        public boolean isP2p;
        public int retCode = 0;
        public boolean hardDecode;
        public boolean originalPainting;
        public int badQualityReason;

        private BaseDimensions() {}
    }

    /**
     * The -1 defaults are reported as they are when no location is known.
     */
    public static class LocationDimensions {
        public double longitude = -1;
        public double latitude = -1;

        private LocationDimensions() {}
    }

    public final static String TAG = "VideoQualityCollector";
    public final static String HYSDK_EXT_DESC = "hysdk";
    /**
     * Delay after stage 999 before no_stream_ratio is reported as 100.
     */
    public final static int RECV_DATA_TIME_OUT = 4 * 1000;
    /**
     * The static fields below are shared by every instance and by MetricNoPicture; onSwitchLine
     * writes them on the caller's thread and the handler reads them on the background thread.
     * codeRate is -1 until the first line switch.
     */
    public static int codeRate = -1;
    public static int lineIndex = 0;
    /**
     * What codes posted to MetricNoPicture's handler.
     */
    private final static int MSG_PAUSE_REPORT = 0x1;
    private final static int MSG_RENDER_START = 0x2;
    private final static int MSG_START_REPORT = 0x3;
    private final static int MSG_REPORT = 0x4;
    private final static int MSG_NO_PIC_REPORT = 0X5;
    public static ILiveFieldProvider mLiveFieldProvider;
    public static IStreamFieldProvider mStreamFieldProvider;

    public static String mAddr = "0.0.0.0";
    public static int sOriginalBitrate;
    public static boolean isH265;
    public static boolean isP2pMode;
    public static boolean mHasMini;
    public static boolean mIsCancelReport;
    /**
     * Set at each playback start and after each reportVideoRatio; used for the duration dimension.
     */
    public static long mLastReportBadQualityStamp = 0;
    public static String sConsistenHashInfo;

    public MetricNoPicture mMetricNoPicture;
    /**
     * Background handler thread created in the constructor and shared by MetricNoPicture and the
     * receive-timeout runnable.
     */
    public Handler mRecvHanlder;

    public final Status mStatus;

    /**
     * The latest reason from onVideoSendAbnormality; the next reportVideoQuality uses it as its
     * ret code and then resets it to 0.
     */
    public int mBadQualityReason = 0;

    public VideoQualityCollector() {
        mRecvHanlder = KHandlerThread.newThreadHandler("MetricNoPicture", Process.THREAD_PRIORITY_BACKGROUND);
        mStatus = new Status();
    }

    /**
     * Creates MetricNoPicture; until then the forwarding methods are no-ops because they
     * null-check it. The network signal init runs only on API 23 and above, the same guard as the
     * signal_level dimension.
     */
    @Override
    public void onStart() {
        super.onStart();

        mMetricNoPicture = new MetricNoPicture(mStatus, mRecvHanlder.getLooper());
        MonitorSDK.addListener("videoCollector", mStatus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkUtils.InitNetworkSignal(BaseApp.gContext);
            KLog.info(TAG, "InitNetworkSignal");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each wrapper below does nothing before onStart has created mMetricNoPicture.
     */
    public void startReport(boolean hasMini) {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.startReport2(hasMini);
        }
    }

    public void pauseReport() {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.pauseReport2();
        }
    }

    public void resumeReport() {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.resumeReport2();
        }
    }

    public void cancelReport() {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.cancelReport2();
        }
    }

    @Override
    public void onFlvOverHttpStatus(String addr) {
        mAddr = addr;
        ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().recordError(mAddr);
    }

    /**
     * Replaces the shared stream state used by all later reports. mAddr is reset so that a CDN IP
     * from the previous line is not attached to the new one.
     */
    public void onSwitchLine(int flvId, int bitrate, int originalBitrate, boolean isP2pStream, boolean is265, String consistenHashInfo) {
        KLog.info(TAG, "onSwitchLine line=%d, bitrate=%d, originalBitrate=%d, p2p=%b, 265=%b", flvId, bitrate, originalBitrate, isP2pStream, is265);
        lineIndex = flvId;
        codeRate = bitrate;
        sOriginalBitrate = originalBitrate;
        isH265 = is265;
        isP2pMode = isP2pStream;
        sConsistenHashInfo = consistenHashInfo;
        mAddr = "0.0.0.0";
    }

    public void updateOriginalBitrate(int bitrate) {
        KLog.info(TAG, "updateOriginalBitrate bitrate=%d", bitrate);
        sOriginalBitrate = bitrate;
    }

    /**
     * Forwards to MetricNoPicture only after onStart; before that the notification is dropped.
     */
    public void onSwitchP2pToFlvNotify(int flvId, int bitrate, int reason) {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.switchP2pToFlv(flvId, bitrate, reason);
        }
    }

    @Override
    public void onRenderStart(long time) {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.markRenderStart(time);
        }
    }

    public void setLiveFieldProvider(ILiveFieldProvider liveFieldProvider) {
        mLiveFieldProvider = liveFieldProvider;
    }

    public void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider) {
        mStreamFieldProvider = streamFieldProvider;
    }

    @Override
    public void onVideoStageTime(ReportVideoStageTimeData data) {
        reportFlvLoad(data);
    }

    /**
     * Stage 999 restarts the 4 s timeout, removing any earlier one so only one stays pending.
     * Stage 1004 cancels it and reports 0. Every stage, including these two, is then recorded.
     */
    private void reportFlvLoad(ReportVideoStageTimeData data) {
        if (data.mVideoStage == 999) {
            mRecvHanlder.removeCallbacks(runnable);
            mRecvHanlder.postDelayed(runnable, RECV_DATA_TIME_OUT);
        } else if (data.mVideoStage == 1004) {
            mRecvHanlder.removeCallbacks(runnable);
            reportRecvTimeOut(0);
        }

        reportFlvLoadMetric(data.mVideoStage, data.mKey, data.mTimestamp);
    }

    /**
     * Stages with a negative timestamp are neither logged nor recorded.
     */
    public static void reportFlvLoadMetric(int stage, String msg, long timestamp) {
        if (timestamp >= 0) {
            KLog.info(TAG, msg + " time=%d", timestamp);
            ServiceCenter.getService(IMonitorCenter.class).getVideoLoadStat().recordStage(msg, timestamp);
        }
    }

    /**
     * Runs on mRecvHanlder when no stage 1004 arrives within RECV_DATA_TIME_OUT after stage 999.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            reportRecvTimeOut(100);
        }
    };

    /**
     * Skipped when reporting is disabled or paused. A value of 100 marks failure with iSuccess=1
     * and ret code 0; a value of 0 keeps the metric defaults.
     */
    private void reportRecvTimeOut(double ret) {
        if (!mStatus.canReport() || mIsCancelReport) {
            return;
        }
        BaseDimensions baseDimensions = getBaseDimensions();

        ArrayList<Dimension> dimensions = new ArrayList<>();
        ListEx.add(dimensions, new Dimension("anchorUid", String.valueOf(baseDimensions.anchorUid)));
        ListEx.add(dimensions, new Dimension("line", Integer.toString(baseDimensions.lineIndex)));
        ListEx.add(dimensions, new Dimension("codeRate", Integer.toString(baseDimensions.codeRate)));
        ListEx.add(dimensions, new Dimension("h265", baseDimensions.isH265 ? "1" : "0"));
        ListEx.add(dimensions, new Dimension("p2p", baseDimensions.isP2p ? "1" : "0"));

        Metric metric = MonitorSDK.createMetric("video", "no_stream_ratio", ret, EUnit.EUnit_Percent);
        metric.vDimension = dimensions;
        if (ret > 0) {
            metric.iSuccess = 1;
            metric.iRetCode = 0;
        }
        KLog.info(TAG, "report no_stream_ratio %b", ret == 100);
        MonitorSDK.request(metric);
    }

    /**
     * originalPainting is true when the current code rate equals the original bitrate; for example
     * codeRate 4000 and sOriginalBitrate 4000 give 1. Fields whose provider is null keep their
     * defaults.
     */
    private BaseDimensions getBaseDimensions() {
        BaseDimensions baseDimensions = new BaseDimensions();
        baseDimensions.lineIndex = lineIndex;
        baseDimensions.codeRate = codeRate;
        baseDimensions.isH265 = isH265;
        if(mStreamFieldProvider != null) {
            baseDimensions.switchP2pEnable = mStreamFieldProvider.isSwitchP2pEnable();
        }
        baseDimensions.isP2p = isP2pMode;
        baseDimensions.originalPainting = (codeRate == sOriginalBitrate);
        if (mLiveFieldProvider != null) {
            baseDimensions.anchorUid = mLiveFieldProvider.getSid();
        }
        if (mStreamFieldProvider != null) {
            baseDimensions.theoryP2pEnable = mStreamFieldProvider.isTheoryP2pEnable();
            baseDimensions.hardDecode = mStreamFieldProvider.isHardDecode();
        }
        return baseDimensions;
    }

    /**
     * Copies the coordinates only when neither is -1; otherwise both stay at -1.
     */
    private LocationDimensions getLocation() {
        LocationDimensions locationDimensions = new LocationDimensions();
        ILocationModule module = ServiceCenter.getService(ILocationModule.class);
        AppLocationResult location = module.getLastLocation();
        if (location.latitude != -1 && location.longitude != -1) {
            locationDimensions.latitude = location.latitude;
            locationDimensions.longitude = location.longitude;
        }
        return locationDimensions;
    }

    @Override
    public void onVideoSendAbnormality(ReportVideoSendAbnormalityData data) {
        mBadQualityReason = data.mReason;
        KLog.info(TAG, "onVideoSendAbnormality uid=%d, sid=%d, lineId=%d, tranVersion=%d, reason=%d",
                data.mUid, data.mSid, data.mFlvId, data.mTranVersion, data.mReason);
    }

    @Override
    public void reportVideoQuality(ReportVideoQualityData data) {
        if (!mStatus.canReport() || mIsCancelReport) {
            return;
        }
        BaseDimensions baseDimensions = getBaseDimensions();
        if(baseDimensions == null) {
            return;
        }

        baseDimensions.isP2p = data.mIsP2p;
        baseDimensions.lineIndex = data.mFlvId;
        baseDimensions.theoryP2pEnable = data.mTheoryP2PEnable;
        baseDimensions.switchP2pEnable = data.mSwitchP2PEnable;
        baseDimensions.badQualityReason = data.mBadQualityReason;
        baseDimensions.codeRate = data.mCodeRate;
        baseDimensions.retCode = mBadQualityReason;

        // Default brand used when no stream provider is set.
        String cdnBrand = String.valueOf(1);
        String streamHost = data.mStreamHost;
        String streamName = data.mStreamName;

        if (mStreamFieldProvider != null) {
            if (TextUtils.isEmpty(streamHost)) {
                streamHost = getUrlHost(mStreamFieldProvider.getStreamUrl());
            }
            if (TextUtils.isEmpty(data.mStreamName)) {
                streamName = mStreamFieldProvider.getStreamName();
            }
            cdnBrand = String.valueOf(mStreamFieldProvider.getStreamType());
        }
        KLog.info(TAG, "reportVideoQuality streamName : " + streamName + " --> host :" + streamHost);
        reportVideoRatio("video_bad_quality_ratio", data.mVideoBadQualityCount > 0 ? 100 : 0, EUnit.EUnit_Percent,
                         baseDimensions, mAddr, streamHost, streamName, data.mStreamUrl, cdnBrand);
        // Cleared after use so that an abnormality reason is attached to only one report.
        mBadQualityReason = 0;
    }

    private void reportVideoRatio(String key, double ret, EUnit unit, BaseDimensions baseDimensions, String addr) {
        reportVideoRatio(key, ret, unit, baseDimensions, addr, null, null, null, null);
    }

    /**
     * Main dimensions go to vDimension, while CDN IP, domain, stream and URL go to vExLog only
     * when non-empty. The ret code is set only when non-zero. Duration is the time in ms since the
     * last bad-quality report or the last playback start, and the stamp is moved only after the
     * request.
     */
    private void reportVideoRatio(String key, double ret, EUnit unit, BaseDimensions baseDimensions, String addr,
                                  String streamHostName, String streamName, String streamUrl, String cdnBrand) {
        LocationDimensions locationDimensions = getLocation();

        ArrayList<Dimension> dimensions = new ArrayList<>();
        ArrayList<Dimension> exDimensions = new ArrayList<>();

        ListEx.add(dimensions, new Dimension("anchorUid", String.valueOf(baseDimensions.anchorUid)));
        ListEx.add(dimensions, new Dimension("line", Integer.toString(baseDimensions.lineIndex)));
        ListEx.add(dimensions, new Dimension("codeRate", Integer.toString(baseDimensions.codeRate)));
        ListEx.add(dimensions, new Dimension("h265", baseDimensions.isH265 ? "1" : "0"));
        ListEx.add(dimensions, new Dimension("p2p", baseDimensions.isP2p ? "1" : "0"));
        ListEx.add(dimensions, new Dimension("theoryP2p", baseDimensions.theoryP2pEnable ? "1" : "0"));
        ListEx.add(dimensions, new Dimension("switchP2p", baseDimensions.switchP2pEnable ? "1" : "0"));
        ListEx.add(dimensions, new Dimension("consistenHashInfo", sConsistenHashInfo));
        ListEx.add(dimensions, new Dimension("hardDecode", baseDimensions.hardDecode ? "1" : "0"));
        ListEx.add(dimensions, new Dimension("networkType", NetworkUtils.getNetWorkType()));
        ListEx.add(dimensions, new Dimension("longitude", Double.toString(locationDimensions.longitude)));
        ListEx.add(dimensions, new Dimension("latitude", Double.toString(locationDimensions.latitude)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ListEx.add(dimensions, new Dimension("signal_level", NetworkUtils.getLevel(BaseApp.gContext)));
        }
        if (mStreamFieldProvider != null) {
            ListEx.add(dimensions, new Dimension("simCardType", mStreamFieldProvider.getSimCardType()));
        }
        ListEx.add(dimensions, new Dimension("originalPainting", baseDimensions.originalPainting ? "1" : "0"));
        ListEx.add(dimensions, new Dimension("reason", Integer.toString(baseDimensions.badQualityReason)));
        ListEx.add(dimensions, new Dimension("duration", String.valueOf(System.currentTimeMillis() - mLastReportBadQualityStamp)));
        // Decided by the static isP2pMode, not by baseDimensions.isP2p, which reportVideoQuality
        // may have taken from the data.
        if (isP2pMode) {
            ListEx.add(dimensions, new Dimension("cdn_brand", cdnBrand));
        }

        Metric metric = MonitorSDK.createMetric("video", key, ret, unit);
        metric.vDimension = dimensions;
        if (!TextUtils.isEmpty(addr)) {
            ListEx.add(exDimensions, new Dimension("cdnip", addr));
        }
        if (!TextUtils.isEmpty(streamHostName)) {
            ListEx.add(exDimensions, new Dimension("cdndomain", streamHostName));
        }
        if (!TextUtils.isEmpty(streamName)) {
            ListEx.add(exDimensions, new Dimension("stream", streamName));
        }
        if (!TextUtils.isEmpty(streamUrl)) {
            ListEx.add(exDimensions, new Dimension("streamUrl", streamUrl));
        }
        metric.vExLog = exDimensions;
        if (baseDimensions.retCode != 0) {
            metric.iRetCode = baseDimensions.retCode;
        }
        MonitorSDK.request(metric);
        KLog.info(TAG, metric.toString());
        mLastReportBadQualityStamp = System.currentTimeMillis();
    }

    public static String getUrlHost(String url) {
        String host = null;
        try {
            URL unknowedUrl = new URL(url);
            host = unknowedUrl.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return host;
    }
}
