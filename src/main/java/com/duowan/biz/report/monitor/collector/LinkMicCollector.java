/*
 * Sends one join_mic_ratio metric per call, labelled with session id, anchor uid, state and return
 * code. Only onConfigChanged changes the enabled flag. onStart and onStop do nothing, so reporting
 * follows the config alone.
 */
package com.duowan.biz.report.monitor.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

import org.json.JSONObject;

public class LinkMicCollector implements OnStatusChangeListener {

    public boolean enabled;

    /**
     * 上报连麦上麦成功率
     */
    public void reportJoinMicRatio(int aiType, long aiSsid, long aiAuid, int iState, int iRetCode) {
        if (!enabled) return;
        ArrayList<Dimension> vDimension = new ArrayList<Dimension>();
        // Numeric ids and codes become strings through String.valueOf; for example, a session id
        // of 42 becomes "42".
        ListEx.add(vDimension, new Dimension("session_id", String.valueOf(aiSsid)));
        ListEx.add(vDimension, new Dimension("auid", String.valueOf(aiAuid)));
        ListEx.add(vDimension, new Dimension("state", String.valueOf(iState)));
        ListEx.add(vDimension, new Dimension("retCode", String.valueOf(iRetCode)));
        // An aiType of 1 files the metric under fmlive, and any other value files it under gangup.
        // The metric value is fixed at 0, so the information travels in the dimensions.
        Metric metric = MonitorSDK.createMetric(aiType == 1 ? "fmlive" : "gangup", "join_mic_ratio", 0d, EUnit.EUnit_CountPerSecond);
        metric.vDimension = vDimension;
        MonitorSDK.request(metric);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onConfigChanged(JSONObject jsonObject) {
        enabled = jsonObject != null ? jsonObject.optBoolean("enabled") : false;
    }
}
