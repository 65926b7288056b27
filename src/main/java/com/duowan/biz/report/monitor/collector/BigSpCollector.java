/*
 * Reports one "big_sp" metric per call while the "enabled" switch from config is on; a null config
 * turns it off. Each metric carries key as a dimension and detail in the extra log.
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

public class BigSpCollector implements OnStatusChangeListener {

    public boolean enabled;

    public BigSpCollector() {
    }

    public void reportBigSp(long duration, String key, String detail) {
        if(!enabled) {
            return;
        }
        ArrayList<Dimension> dimension = new ArrayList<>();
        ListEx.add(dimension, new Dimension("key", key));
        // duration is recorded with a millisecond unit, so callers must pass milliseconds.
        Metric m = MonitorSDK.createMetric("app", "big_sp", duration, EUnit.EUnit_Milliseconds);
        m.vDimension = dimension;
        ArrayList<Dimension> ex = new ArrayList<>();
        ListEx.add(ex, new Dimension("value", detail));
        m.vExLog = ex;
        MonitorSDK.request(m);
    }

    @Override
    public void onConfigChanged(JSONObject switcher) {
        enabled = switcher != null ? switcher.optBoolean("enabled") : false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
