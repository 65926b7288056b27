/*
 * Sends delay measurements and arbitrary events through two channels. reportDelayApp and
 * reportHiicat emit JSON events via HiicatHelper, while reportDelayMetric emits a MonitorSDK
 * metric tagged with success. No config switch gates these calls, and the lifecycle callbacks do
 * nothing.
 */
package com.duowan.biz.report.monitor.collector;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.biz.report.monitor.util.HiicatHelper;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.google.gson.JsonObject;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommonCollector implements OnStatusChangeListener {

    public CommonCollector() {}

    public void reportDelayApp(String type, double value, int success, String desc) {
        // For example, type "launch" gives the event action "delay_app_launch". The payload
        // carries value, success, the hotfix version and extDesc, the last only when desc is
        // non-empty.
        String action = String.format("delay_app_%s", type);
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        object.addProperty("success", success);
        if (!TextUtils.isEmpty(desc)) {
            object.addProperty("extDesc", desc);
        }
        object.addProperty("versionCode", ArkValue.hotfixVersion());
        HiicatHelper.reportEvent(action, object.toString());
    }

    public void reportDelayMetric(String type, double value, int success, String sExtDesc) {
        // For example, type "launch" gives the metric name "app.launch" in the "delay" group,
        // recorded in milliseconds.
        String name = String.format("app.%s", type);
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Metric metric = MonitorSDK.createMetric("delay", name, value, EUnit.EUnit_Milliseconds);
        ListEx.add(dimensions, new Dimension("success", Integer.toString(success)));
        metric.vDimension = dimensions;
        if (!TextUtils.isEmpty(sExtDesc)) {
            metric.sExtDesc = sExtDesc;
        }
        MonitorSDK.request(metric);
    }

    public void reportHiicat(String remark, String json) {
        HiicatHelper.reportEvent(remark, json);
    }

    @Override
    public void onConfigChanged(JSONObject switcher) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
