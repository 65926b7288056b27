/*
 * Converts a web page load report entry into a hyweb load_time MetricDetail and sends it through
 * MonitorSDK. The entry supplies two string maps: one is copied unchanged into dimensions, and the
 * other is parsed into numeric fields. Reporting happens only while enabled, from config, and
 * started, from onStart, are both true.
 */
package com.duowan.biz.report.monitor.collector;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;
import com.raldavex.number.NumberEx;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class HYWebCollector implements OnStatusChangeListener {

    public boolean enabled;
    public boolean started;

    public final boolean isActive() {
        return enabled && started;
    }

    @Override
    public void onConfigChanged(JSONObject config) {
        enabled = config != null ? config.optBoolean("enabled") : false;
    }

    public void reportLoadTime(ISDKEventHandler.WebReportLoadTimeEntry entry) {
        // A null entry is dropped before the active check, so toMap and the two maps are never
        // read from null.
        if (entry == null) {
            return;
        }
        if (!isActive())
            return;
        KLog.debug("HYWebCollector", "reportLoadTime, entry = %s", entry.toMap());
        ArrayList<Dimension> dimensions = new ArrayList<Dimension>();
        Map<String, String> map = entry.dimensionsMap();
        Set<String> keys = MapEx.keySet(map);
        if (!FP.empty(keys)) {
            for (String key : keys) {
                // Each key in the dimensions map becomes one dimension, with its value copied
                // unchanged.
                ListEx.add(dimensions, new Dimension(key, MapEx.getOrDefault(map, key, null)));
            }
        }

        ArrayList<Field> fields = new ArrayList<Field>();
        Map<String, String> fieldsMap = entry.fieldsMap();
        Set<String> fkeys = MapEx.keySet(fieldsMap);
        if (!FP.empty(fkeys)) {
            for (String key : fkeys) {
                // Empty values are skipped, so a field key with no value produces no field at all.
                String value = MapEx.getOrDefault(fieldsMap, key, "");
                if (!FP.empty(value)) {
                    // Values are parsed as doubles with 0.0 passed as the fallback; for example,
                    // "12.5" gives 12.5.
                    ListEx.add(fields, new Field(key, NumberEx.parseDouble(value, 0.0)));
                }
            }
        }
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("hyweb", "load_time");
        metricDetail.vDimension = dimensions;
        metricDetail.vFiled = fields;
        MonitorSDK.request(metricDetail);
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
