/*
 * Builds monitoring metrics for web page loading and sends them through MonitorSDK, but only while
 * the collector is both enabled by remote configuration and started. onConfigChanged sets the
 * enabled flag and timeout, onStart and onStop toggle the started flag, and every report method
 * checks shouldReport before building a Metric. Each report attaches a list of Dimension
 * name/value pairs that always includes the current network type. It then fills the success flag
 * and, where given, a return code before calling MonitorSDK.request.
 */
package com.duowan.biz.report.monitor.collector;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class WebViewCollector implements OnStatusChangeListener {
    /**
     * Read through getTimeoutMillis; every config change overwrites it, falling back to 5000 ms
     * when the key is absent.
     */
    public long timeoutMillis = 5000;
    public boolean enabled;
    public boolean started;

    @Override
    public void onConfigChanged(JSONObject json) {
        // Locals start at the defaults, so a null config switches reporting off and restores the
        // 5000 ms timeout instead of keeping earlier values.
        boolean enabled = false;
        long timeout = 1000 * 5;
        if (null != json) {
            // optBoolean yields false for a missing key, so a config without it disables
            // reporting.
            enabled = json.optBoolean("enabled");
            timeout = json.optLong("webviewTimeoutMillieconds", timeout);
        }
        this.enabled = enabled;
        this.timeoutMillis = timeout;
    }

    public final boolean shouldReport() {
        // Both flags must be true; a collector that is enabled but not started, or the reverse,
        // drops every report silently.
        return this.enabled && this.started;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public void onStart() {
        this.started = true;
    }

    @Override
    public void onStop() {
        this.started = false;
    }

    public void reportChannelPageLoad(boolean isSucceeded, String url, String auid) {
        if (this.shouldReport()) {
            ArrayList<Dimension> ds = new ArrayList<Dimension>();
            ds.add(new Dimension("url", url));
            ds.add(new Dimension("auid", auid));
            ds.add(new Dimension("networktype", NetworkUtils.getNetWorkType()));
            // The metric value is fixed at 0, so this report carries only the success flag and its
            // dimensions, not a duration.
            Metric m = MonitorSDK.createMetric("h5", "channelpage_load_h5", 0, EUnit.EUnit_Milliseconds);
            m.vDimension = ds;
            m.iSuccess = isSucceeded ? 1 : 0;
            MonitorSDK.request(m);
        }
    }

    public void reportLocalLoadTime(int localCostTime, String url, String biz, int isSucceeded, int errorCode, String businessType, String page) {

        // Reports without a business type are dropped; the url is not a dimension here but goes
        // into sExtDesc instead.
        if (this.shouldReport() && !TextUtils.isEmpty(businessType)) {
            ArrayList<Dimension> ds = new ArrayList<Dimension>();
            ds.add(new Dimension("type", businessType));
            ds.add(new Dimension("page", page));
            ds.add(new Dimension("startUrl", biz));
            ds.add(new Dimension("networktype", NetworkUtils.getNetWorkType()));//report network type
            Metric m = MonitorSDK.createMetric("webview", "local_load_time", localCostTime, EUnit.EUnit_Milliseconds);
            m.vDimension = ds;
            m.iSuccess = isSucceeded;
            m.iRetCode = errorCode;
            m.sExtDesc = url;
            MonitorSDK.request(m);
        }

    }

    public void reportDelayTime(String metricName, int delayTime, String url, int isSucceeded, int errorCode, String businessType) {
        if (this.shouldReport() && !TextUtils.isEmpty(url)) {
            // The caller's name gets a prefix, so "first_paint" is sent as "delay_first_paint".
            metricName = String.format("delay_%s", metricName);
            ArrayList<Dimension> ds = new ArrayList<Dimension>();
            ds.add(new Dimension("url", url));
            ds.add(new Dimension("type", businessType));
            ds.add(new Dimension("networktype", NetworkUtils.getNetWorkType()));
            Metric m = MonitorSDK.createMetric("webview", metricName, delayTime, EUnit.EUnit_Milliseconds);
            m.vDimension = ds;
            m.iSuccess = isSucceeded;
            m.iRetCode = errorCode;

            MonitorSDK.request(m);
            // Each sent delay metric is also written to the log at error level through its
            // toString.
            KLog.error("[Web]reportWebviewDelayTime", m.toString());
        }
    }

    public void reportLoadTime(int loadTime, String url, String biz, int isSucceeded, int errorCode, String businessType) {
        // Unlike the local load report, this one requires a non-empty url and sends it as a
        // dimension.
        if (this.shouldReport() && !TextUtils.isEmpty(url)) {
            ArrayList<Dimension> ds = new ArrayList<Dimension>();
            ds.add(new Dimension("url", url));
            ds.add(new Dimension("startUrl", biz));
            ds.add(new Dimension("type", businessType));
            ds.add(new Dimension("networktype", NetworkUtils.getNetWorkType()));//report network type
            Metric m = MonitorSDK.createMetric("webview", "load_time", loadTime, EUnit.EUnit_Milliseconds);
            m.vDimension = ds;
            m.iSuccess = isSucceeded;
            m.iRetCode = errorCode;
            MonitorSDK.request(m);
        }
    }
}
