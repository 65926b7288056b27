/*
 * Sends on-demand video playback metrics to the monitor SDK when config enables it. Each report
 * method checks enabled, and most also need a non-empty url. Each one builds a dimension list that
 * includes the current network type and the ref from the shared ref tracer, then sends either a
 * one-value Metric or a multi-field MetricDetail. onConfigChanged sets enabled and the no-picture
 * wait time, which callers read through getNoPictureWaitTime. formatLengthLevel buckets video
 * length for the load-time reports.
 */
package com.duowan.biz.report.monitor.collector;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.biz.report.HuyaRefTracer;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.NetworkUtils;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 点播监控
 */

public class VodCollector implements OnStatusChangeListener {

    /**
     * Off until config arrives; while it is false no report method sends anything.
     */
    public boolean enabled;
    /**
     * Default wait of 10 000 ms, which is restored whenever config gives zero, a negative value or
     * no value.
     */
    public long noPictureWaitTime = 10*1000;

    public long getNoPictureWaitTime() {
        return noPictureWaitTime;
    }

    @Override
    public void onConfigChanged(JSONObject configs) {
        // A null config disables reporting and, through the 0 passed below, resets the wait to the
        // 10 s default.
        boolean enableValue = false;
        int noPictureWaitValue = 0;
        if (configs != null) {
            enableValue = configs.optBoolean("enabled");
            // optInt yields 0 when the key is missing or not numeric, which setNoPictureWaitTime
            // turns into the default.
            noPictureWaitValue = configs.optInt("noPictureWaitTime");
        }
        enabled = enableValue;
        setNoPictureWaitTime(noPictureWaitValue);
    }

    /**
     * Sends the raw value as the single field of sdk/vod_bad_quality. It is skipped when disabled
     * or when url is null or empty.
     */
    public void reportBadQuality(int value, String vid, String url) {
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("sdk", "vod_bad_quality");
        ArrayList<Field> vField = new ArrayList<>();
        ListEx.add(vField, new Field("value", value));
        metricDetail.vFiled = vField;
        metricDetail.vDimension = vDimension;
        MonitorSDK.request(metricDetail);
    }

    /**
     * Sends the load time as a millisecond Metric under sdk/vod_load_time, passing success and
     * return code through and bucketing the length. For example, a length of 400000 ms is over 5
     * minutes but not over 30, so the dimension is L.
     */
    public void reportVodLoadTime(int value, String vid, String url, int iSuccess, int iRetCode, int length) {
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("length", formatLengthLevel(length)));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));

        Metric metric = MonitorSDK.createMetric("sdk", "vod_load_time", value, EUnit.EUnit_Milliseconds);
        metric.vDimension = vDimension;
        metric.iSuccess = iSuccess;
        metric.iRetCode = iRetCode;
        MonitorSDK.request(metric);
    }

    /**
     * The boolean becomes a percent value, 100 for true and 0 for false, and the wait time is sent
     * as a string dimension.
     */
    public void reportNoPictureRatio(boolean value, String vid, int type, String url, long time, int iSuccess, int iRetCode) {
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("type", String.valueOf(type)));
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("time", String.valueOf(time)));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));

        Metric metric = MonitorSDK.createMetric("sdk", "vod_no_picture_ratio", value ? 100d : 0d, EUnit.EUnit_Percent);
        metric.vDimension = vDimension;
        metric.iSuccess = iSuccess;
        metric.iRetCode = iRetCode;
        MonitorSDK.request(metric);
    }

    /**
     * Works like reportVodLoadTime under vod/tx_vod_load_time, adding the player type and the
     * three caller-given string flags as dimensions.
     */
    public void reportTxVodLoadTime(int value, String vid, String url, int iSuccess, int iRetCode, int length,String playerType,String memoryPlay,String selfAdaptation,String fromList) {
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("length", formatLengthLevel(length)));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));
        ListEx.add(vDimension, new Dimension("player_type", playerType));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));
        ListEx.add(vDimension, new Dimension("memoryPlay", memoryPlay));
        ListEx.add(vDimension, new Dimension("selfAdaptation", selfAdaptation));
        ListEx.add(vDimension, new Dimension("fromList", fromList));

        Metric metric = MonitorSDK.createMetric("vod", "tx_vod_load_time", value, EUnit.EUnit_Milliseconds);
        metric.vDimension = vDimension;
        metric.iSuccess = iSuccess;
        metric.iRetCode = iRetCode;
        MonitorSDK.request(metric);
    }
    /**
     * loading_c is reduced to 100 when positive and 0 otherwise, so only whether loading occurred
     * is sent; loading_t goes through unchanged. For example, 3 and 1.5 send 100 and 1.5.
     */
    public void reportBadQualityDetail(int loading_c, double loading_t, String vid, String url,String playerType) {

        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));
        ListEx.add(vDimension, new Dimension("player_type", playerType));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));


        MetricDetail metricDetail = MonitorSDK.createMetricDetail("vod", "vod_bad_quality");
        ArrayList<Field> vField = new ArrayList<>();
        ListEx.add(vField, new Field("loading_c", loading_c > 0 ? 100d : 0d));
        ListEx.add(vField, new Field("loading_t", loading_t));
        metricDetail.vFiled = vField;
        metricDetail.vDimension = vDimension;

        MonitorSDK.request(metricDetail);
    }
    /**
     * Unlike most methods here, it does not check url; it needs a non-empty map, and each map key
     * becomes a field name. vod_rate and vod_time are joined to an empty string, so a null
     * argument is sent as the text null.
     */
    public void reportLoadDetails(String vid, String url, String vod_rate, String vod_time, Map<String, Integer> map,String memoryPlay,String selfAdaptation) {
        if (!enabled  ||  map == null || map.size() <= 0) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));
        ListEx.add(vDimension, new Dimension("vod_rate", "" + vod_rate));
        ListEx.add(vDimension, new Dimension("vod_time", "" + vod_time));
        ListEx.add(vDimension, new Dimension("memoryPlay", memoryPlay));
        ListEx.add(vDimension, new Dimension("selfAdaptation", selfAdaptation));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("vod", "tx_load_details_adr");
        ArrayList<Field> vField = new ArrayList<>();
        Set<String> set = MapEx.keySet(map);
        if (set != null) {
            for (String str : set) {
                ListEx.add(vField, new Field(str, MapEx.getOrDefault(map, str, null)));
            }
        }
        metricDetail.vFiled = vField;
        metricDetail.vDimension = vDimension;
        MonitorSDK.request(metricDetail);
    }

    /**
     * A vod-group version of reportVodLoadTime that adds a player_type dimension.
     */
    public void reportVodLoadTimeWithPlayer(int value, String vid, String url, int iSuccess, int iRetCode, int length,String playerType) {
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("length", formatLengthLevel(length)));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));
        ListEx.add(vDimension, new Dimension("player_type", playerType));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));

        Metric metric = MonitorSDK.createMetric("vod", "vod_load_time", value, EUnit.EUnit_Milliseconds);
        metric.vDimension = vDimension;
        metric.iSuccess = iSuccess;
        metric.iRetCode = iRetCode;
        MonitorSDK.request(metric);
    }

    /**
     * The inputs are logged before the enabled check, so the call shows in the debug log even when
     * nothing is sent.
     */
    public void reportVodNoPictureWithPlayer(boolean value, String vid, int type, String url, long time, int iSuccess, int iRetCode,String playerType) {
        KLog.debug("reportVodNoPicture","reportVodNoPicture mEnabled=[%s],value=[%s],success=[%s],vid=[%s],playerType=[%s],url=[%s]",
                enabled,value,iSuccess,vid,playerType,url);
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("type", String.valueOf(type)));
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("time", String.valueOf(time)));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));
        ListEx.add(vDimension, new Dimension("player_type", playerType));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));

        Metric metric = MonitorSDK.createMetric("vod", "vod_no_picture_ratio", value ? 100d : 0d, EUnit.EUnit_Percent);
        metric.vDimension = vDimension;
        metric.iSuccess = iSuccess;
        metric.iRetCode = iRetCode;
        MonitorSDK.request(metric);
    }

    /**
     * Each call sends a fixed 100 percent value. The error and status codes travel as dimensions,
     * and no success or return code is set on the metric.
     */
    public void reportVodPlayError(String vid, int type, String url, long errorCode, long stausCode,String playerType) {
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> vDimension = new ArrayList<>();
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("type", String.valueOf(type)));
        ListEx.add(vDimension, new Dimension("url", url));
        ListEx.add(vDimension, new Dimension("errorCode", String.valueOf(errorCode)));
        ListEx.add(vDimension, new Dimension("stausCode", String.valueOf(stausCode)));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));
        ListEx.add(vDimension, new Dimension("player_type", playerType));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));

        Metric metric = MonitorSDK.createMetric("vod", "vod.vod_play_error", 100d, EUnit.EUnit_Percent);
        metric.vDimension = vDimension;
        MonitorSDK.request(metric);
    }

    /**
     * Only enabled is checked, since no url is involved. value is sent as bytes per second with
     * the domain as a dimension.
     */
    public void reportUploadSpeed(int value, String domain, String vid, int iSuccess, int iRetCode,String playerType) {
        if (!enabled) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();

        ListEx.add(vDimension, new Dimension("domain", domain));
        ListEx.add(vDimension, new Dimension("vid", vid));
        ListEx.add(vDimension, new Dimension("network_type", NetworkUtils.getNetWorkType()));
        ListEx.add(vDimension, new Dimension("player_type", playerType));
        ListEx.add(vDimension, new Dimension("ref", HuyaRefTracer.getInstance().getRef()));

        Metric metric = MonitorSDK.createMetric("vod", "vod_upload_speed", value, EUnit.EUnit_BytesPerSecond);
        metric.vDimension = vDimension;
        metric.iSuccess = iSuccess;
        metric.iRetCode = iRetCode;

        MonitorSDK.request(metric);
    }

    /**
     * Non-positive values fall back to 10 000 ms. For example, 0 or -5 give 10000, while 3000 is
     * kept.
     */
    public final void setNoPictureWaitTime(long noPictureWaitTime) {
        this.noPictureWaitTime = noPictureWaitTime > 0 ? noPictureWaitTime : 10 * 1000;
    }

    /**
     * Buckets a length in milliseconds using strict greater-than bounds: over 50 min is XXL, over
     * 30 min XL, over 5 min L, over 1 min M, and anything else S. Exactly 60000 is S, 60001 is M,
     * and zero or negative lengths are S.
     */
    public final String formatLengthLevel(int length) {
        if (length > 50 * 60 * 1000) {
            return "XXL";
        } else if (length > 30 * 60 * 1000) {
            return "XL";
        } else if (length > 5 * 60 * 1000) {
            return "L";
        } else if (length > 60 * 1000) {
            return "M";
        }
        return "S";
    }

    /**
     * The lifecycle hooks do nothing; reporting depends only on the config flags.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
