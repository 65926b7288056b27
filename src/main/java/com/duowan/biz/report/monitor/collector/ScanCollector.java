/*
 * Reports scan duration as the app richscan_time metric, with success and return code attached,
 * whenever config has enabled it. onStart and onStop do nothing, so only onConfigChanged controls
 * whether reports go out.
 */
package com.duowan.biz.report.monitor.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import org.json.JSONObject;

public class ScanCollector implements OnStatusChangeListener {

    public boolean enabled;

    @Override
    public void onConfigChanged(JSONObject config) {
        // A null config, or one without a true enabled key, turns reporting off.
        enabled = config != null ? config.optBoolean("enabled") : false;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * @param scanTime 扫码耗时
     * @param success 成功失败
     * @param retcode 错误码
     */
    public void reportScanTime(long scanTime, int success, int retcode) {
        if(!enabled)
            return;
        // The long scanTime is passed straight in as the metric value, with no dimensions added.
        Metric metric = MonitorSDK.createMetric("app", "richscan_time", scanTime, EUnit.EUnit_CountPerSecond);
        metric.iRetCode = retcode;
        metric.iSuccess = success;
        MonitorSDK.request(metric);
    }
}
