/*
 * Builds detailed React Native reports for bundle downloads and page load timings, and sends them
 * through MonitorSDK under the hyrn namespace. Each report is a MetricDetail whose dimensions are
 * string labels, such as device, OS level, module, versions and result codes, and whose fields are
 * numeric values. Reporting happens only while isActive holds, which needs enabled from
 * onConfigChanged and started from onStart; onStop clears started. Both report methods add the
 * same device and OS dimensions first.
 */
package com.duowan.biz.report.monitor.collector;

import android.os.Build;

import com.duowan.biz.report.monitor.api.ReactStat;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.fig.util.SystemInfoUtils;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

import org.json.JSONObject;

public class HYReactCollector implements OnStatusChangeListener {

    public boolean enabled;
    public boolean started;

    /**
     * Both flags must be set. Config and start/stop calls can arrive in any order, and reports go
     * out only while both are true.
     */
    public final boolean isActive() {
        return enabled && started;
    }

    @Override
    public void onConfigChanged(JSONObject config) {
        enabled = config != null ? config.optBoolean("enabled") : false;
    }

    /**
     * Turns int values into the strings that Dimension labels take; for example, 0 becomes "0".
     */
    public static String intToString(int v) {
        return Integer.toString(v);
    }

    public void reportBundleDownload(String apUrl, String asModuleName, double aoMetricCostTime, int aiSuccess,
                                     int aErrorCode, String appVersion) {
        if (!isActive())
            return;

        ArrayList<Dimension> dimensions = new ArrayList<Dimension>();
        // Brand and model are joined with an underscore and passed through StringUtil.sanitize
        // before being used as a label.
        ListEx.add(dimensions, new Dimension("device_type", StringUtil.sanitize(SystemInfoUtils.getBrand()+"_"+SystemInfoUtils.getModel())));
        // The Android API level is sent as a string; for example, 30 becomes "30".
        ListEx.add(dimensions, new Dimension("os_version", intToString(Build.VERSION.SDK_INT)));
        ListEx.add(dimensions, new Dimension("url", apUrl));
        ListEx.add(dimensions, new Dimension("module_name", asModuleName));
        ListEx.add(dimensions, new Dimension("success", intToString(aiSuccess)));
        ListEx.add(dimensions, new Dimension("error_code", intToString(aErrorCode)));
        ListEx.add(dimensions, new Dimension("app_version", appVersion));
        // The retry count is always reported as 1, whatever value the caller might have.
        ListEx.add(dimensions, new Dimension("retry_count", intToString(1)));

        ArrayList<Field> fields = new ArrayList<Field>();
        // Download cost is the only numeric field, and it goes in as given, with no unit attached.
        ListEx.add(fields, new Field("cost", aoMetricCostTime));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("hyrn", "bundle_download");
        metricDetail.vDimension = dimensions;
        metricDetail.vFiled = fields;

        MonitorSDK.request(metricDetail);
    }

    /**
     * Copies one ReactStat into an rn_load_time report: its labels and integer flags become string
     * dimensions, and its stage values become fields.
     */
    public void reportRnLoadTime(ReactStat reactStat) {
        if (!isActive())
            return;

        ArrayList<Dimension> dimensions = new ArrayList<Dimension>();
        ListEx.add(dimensions, new Dimension("device_type", StringUtil.sanitize(SystemInfoUtils.getBrand()+"_"+SystemInfoUtils.getModel())));
        ListEx.add(dimensions, new Dimension("os_version", intToString(Build.VERSION.SDK_INT)));
        ListEx.add(dimensions, new Dimension("module_name", reactStat.moduleName));
        ListEx.add(dimensions, new Dimension("bundlesource_type", intToString(reactStat.bundleLoadType)));
        ListEx.add(dimensions, new Dimension("base_version", reactStat.baseBundleVersion));
        ListEx.add(dimensions, new Dimension("busi_version", reactStat.busiBundleVersion));
        ListEx.add(dimensions, new Dimension("app_version", reactStat.appVersion));
        ListEx.add(dimensions, new Dimension("url", reactStat.url));
        ListEx.add(dimensions, new Dimension("base_preload", intToString(reactStat.baseBundlePreload)));
        ListEx.add(dimensions, new Dimension("busi_preload", intToString(reactStat.busiBundlePreload)));
        ListEx.add(dimensions, new Dimension("isext", intToString(reactStat.isExt)));
        ListEx.add(dimensions, new Dimension("success", intToString(reactStat.success)));
        ListEx.add(dimensions, new Dimension("error_code", intToString(reactStat.errorCode)));

        // The eight fields follow the load stages in order, from bridge creation through base and
        // business bundle loading to view creation and appearance. Each one is taken straight from
        // the matching ReactStat value.
        ArrayList<Field> fields = new ArrayList<Field>();
        ListEx.add(fields, new Field("bridge_create", reactStat.bridgeCreate));
        ListEx.add(fields, new Field("basebundle_load_begin", reactStat.baseBundleLoad));
        ListEx.add(fields, new Field("basebundle_load_end", reactStat.baseBundleLoadEnd));
        ListEx.add(fields, new Field("busibundle_load_begin", reactStat.busiBundleLoad));
        ListEx.add(fields, new Field("busibundle_load_end", reactStat.busiBundleLoadEnd));
        ListEx.add(fields, new Field("vc_create", reactStat.vcCreate));
        ListEx.add(fields, new Field("root_view_create", reactStat.rootViewCreate));
        ListEx.add(fields, new Field("view_appear", reactStat.viewAppear));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("hyrn", "rn_load_time");
        metricDetail.vDimension = dimensions;
        metricDetail.vFiled = fields;

        MonitorSDK.request(metricDetail);
    }

    @Override
    public void onStart() {
        // started is set here and cleared in onStop, so only reports sent between these two calls
        // pass the isActive check.
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }
}
