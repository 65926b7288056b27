/*
 * Sends a video preview_load_time MetricDetail with url, anchor uid and success as dimensions and
 * the cost as its single field. No flag gates it: the class keeps no state, onStart and onStop are
 * empty, and reportPreviewLoadTime sends on every call.
 */
package com.duowan.biz.report.monitor.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreviewCollector implements OnStatusChangeListener{


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void reportPreviewLoadTime(int isSuccess, int cost, String url, String anchoruid){

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("video", "preview_load_time");
        //维度
        ArrayList<Dimension> dimensions = new ArrayList<>();
        ListEx.add(dimensions, new Dimension("url", url));
        ListEx.add(dimensions, new Dimension("anchoruid", anchoruid));
        // Success is turned into a string by concatenation; for example, 1 becomes "1".
        ListEx.add(dimensions, new Dimension("success", isSuccess+""));

        //浮点数值
        ArrayList<Field> fields = new ArrayList<>();
        // The integer cost is widened to double, the type passed to Field here.
        ListEx.add(fields, new Field("value", (double) cost));

        metricDetail.vFiled = fields;
        metricDetail.vDimension = dimensions;
        MonitorSDK.request(metricDetail);
    }

    @Override
    public void onConfigChanged(JSONObject jsonObject) {
        if (jsonObject != null) {
            jsonObject.optBoolean("enabled");
        }
    }
}
