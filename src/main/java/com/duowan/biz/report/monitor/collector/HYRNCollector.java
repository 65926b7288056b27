/*
 * Reports React Native timing metrics to MonitorSDK. Two flags gate it: enabled comes from the
 * config passed to onConfigChanged, and started is set by onStart and cleared by onStop.
 * reportRnMetric sends nothing unless both flags are true and both the module name and the tag
 * name are non-empty.
 */
package com.duowan.biz.report.monitor.collector;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

import org.json.JSONObject;

public class HYRNCollector implements OnStatusChangeListener {

    public boolean enabled;
    public boolean started;

    public final boolean isActive() {
        return enabled && started;
    }

    @Override
    public void onConfigChanged(JSONObject config) {
        // A null config, or one without a true enabled key, turns reporting off.
        enabled = config != null ? config.optBoolean("enabled") : false;
    }

    public void reportRnMetric(double aoMetricCostTime, String moduleName, String tagName, int aiSuccess,
                               int aiRetCode, String anchoruid) {
        if (!isActive())
            return;
        if (TextUtils.isEmpty(tagName) || TextUtils.isEmpty(moduleName)) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<Dimension>();
        ListEx.add(dimensions, new Dimension("module", moduleName));
        // A null anchor uid is sent as the literal text "null", so this dimension always has a
        // value.
        ListEx.add(dimensions, new Dimension("type", anchoruid==null?"null":anchoruid));

        // Each metric goes under the reactnative namespace, is named by tagName, and carries the
        // cost in milliseconds.
        Metric metric = MonitorSDK.createMetric("reactnative", tagName, aoMetricCostTime, EUnit.EUnit_Milliseconds);
        metric.vDimension = dimensions;
        metric.iSuccess = aiSuccess;
        metric.iRetCode = aiRetCode;

        MonitorSDK.request(metric);
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }
}
