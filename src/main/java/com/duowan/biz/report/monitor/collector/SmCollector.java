/*
 * Reports list smoothness as the performance list_sm metric, labelled by list name, whenever
 * config has enabled it. onStart and onStop do nothing, so the enabled flag from onConfigChanged
 * alone decides whether anything is sent.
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

public class SmCollector implements OnStatusChangeListener{


    public boolean enabled;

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

    /**
     * @param listName 列表类型
     */
    public void reportListSmMetric(double tp, String listName, String newData) {
        if(!enabled)
            return;


        ArrayList<Dimension> vDimension = new ArrayList<Dimension>();
        ListEx.add(vDimension, new Dimension("list_name", listName));
        // tp is sent unchanged as the metric value.
        Metric metric = MonitorSDK.createMetric("performance", "list_sm", tp, EUnit.EUnit_CountPerSecond);
        metric.vDimension = vDimension;

        ArrayList<Dimension> vExLog = new ArrayList<Dimension>();
        // newData goes into vExLog instead of vDimension, which keeps it apart from the list_name
        // dimension.
        ListEx.add(vExLog, new Dimension("new_data", newData));
        metric.vExLog = vExLog;
        MonitorSDK.request(metric);
    }
}
