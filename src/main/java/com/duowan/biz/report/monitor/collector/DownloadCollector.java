/*
 * Reports download outcomes as MonitorSDK metrics, and every method returns immediately unless the
 * "enabled" switch from config is on. Success and failure calls go through reportDownloadRate with
 * a value of 1 or 0. Image and resource downloads send detail records with time and size fields.
 * Speed is sent as a plain metric. URLs in the rate and speed metrics lose their query string and
 * are sanitized before use.
 */
package com.duowan.biz.report.monitor.collector;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.mtp.utils.NetworkUtils;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

import org.json.JSONObject;

public class DownloadCollector implements OnStatusChangeListener {

    public boolean enabled;

    public DownloadCollector() {
    }

    public void reportDownloadSuccessRate(String type, String url) {
        // A success is reported as metric value 1, and reportDownloadFailRate reports 0 for the
        // same metric.
        reportDownloadRate(type, url, 1);
    }

    public void reportDownloadFailRate(String type, String url) {
        reportDownloadRate(type, url, 0);
    }

    @Override
    public void onConfigChanged(JSONObject switcher) {
        enabled = switcher != null ? switcher.optBoolean("enabled") : false;
    }

    public void reportImgDownload(long time, String url, int success, int errorCode, long size) {
        if (!enabled) {
            return;
        }
        MetricDetail m = MonitorSDK.createMetricDetail("app", "res_img_download");
        ArrayList<Dimension> dimension = new ArrayList<>();
        // If reading the network type throws, the dimension is left out and the exception goes to
        // ArkUtils.crashIfDebug, and the rest of the report is still sent.
        try {
            ListEx.add(dimension, new Dimension("networktype", NetworkUtils.getNetWorkType()));
        } catch (Exception e) {
            ArkUtils.crashIfDebug("reportDownloadImgRate", e);
        }
        ListEx.add(dimension, new Dimension("url", url));
        ListEx.add(dimension, new Dimension("success", "" + success));
        ListEx.add(dimension, new Dimension("retcode", "" + errorCode));
        ArrayList<Field> field = new ArrayList<>();
        ListEx.add(field, new Field("value", time));
        ListEx.add(field, new Field("size", size));
        m.vDimension = dimension;
        m.vFiled = field;
        MonitorSDK.request(m);
    }

    public void reportDownloadRate(String type, String url, int rate) {
        if (!enabled) {
            return;
        }
        Metric m = MonitorSDK.createMetric("app", "download_rate", rate, EUnit.EUnit_BytesPerSecond);
        ArrayList<Dimension> dimension = new ArrayList<>();
        ListEx.add(dimension, new Dimension("type", type));
        if (!TextUtils.isEmpty(url)) {
            String[] split = url.split("\\?");
            StringBuilder final_url = new StringBuilder();
            // keep only the part before the query string
            if (split.length >= 1) {
                final_url.append(ArrayEx.getString(split, 0, ""));
            } else {
                final_url.append(url);
            }
            final_url = new StringBuilder(StringUtil.sanitize(final_url.toString()));
            ListEx.add(dimension, new Dimension("url", final_url.toString()));
        }
        m.vDimension = dimension;
        MonitorSDK.request(m);
    }

    public void reportResDownloadRate(long time, String url, int success, int retCode, long size, String reason, int type) {
        if (!enabled) {
            return;
        }
        MetricDetail m = MonitorSDK.createMetricDetail("app", "res_download_rate");
        ArrayList<Dimension> dimension = new ArrayList<>();
        // Unlike reportImgDownload, the network-type lookup here has no try block around it.
        ListEx.add(dimension, new Dimension("networktype", NetworkUtils.getNetWorkType()));
        ListEx.add(dimension, new Dimension("url", url));
        ListEx.add(dimension, new Dimension("success", "" + success));
        ListEx.add(dimension, new Dimension("retcode", "" + retCode));
        ListEx.add(dimension, new Dimension("reason", reason));
        // The numeric type is stored as its decimal string.
        ListEx.add(dimension, new Dimension("type", String.valueOf(type)));

        ArrayList<Field> field = new ArrayList<>();
        ListEx.add(field, new Field("value", time));
        ListEx.add(field, new Field("size", size));

        m.vDimension = dimension;
        m.vFiled = field;
        MonitorSDK.request(m);
    }

    public void reportDownloadSpeed(double speed, String type, String url) {
        if (!enabled) {
            return;
        }
        Metric m = MonitorSDK.createMetric("app", "download_speed", speed, EUnit.EUnit_BytesPerSecond);
        ArrayList<Dimension> dimension = new ArrayList<>();
        ListEx.add(dimension, new Dimension("type", type));
        if (!TextUtils.isEmpty(url)) {
            // Same query stripping as reportDownloadRate. For example, "a/b.zip?t=9" becomes
            // "a/b.zip" before sanitizing.
            String[] split = url.split("\\?");
            StringBuilder final_url = new StringBuilder();
            // keep only the part before the query string
            if (split.length >= 1) {
                final_url.append(ArrayEx.getString(split, 0, ""));
            } else {
                final_url.append(url);
            }
            final_url = new StringBuilder(StringUtil.sanitize(final_url.toString()));
            ListEx.add(dimension, new Dimension("url", final_url.toString()));
        }
        m.vDimension = dimension;
        MonitorSDK.request(m);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
