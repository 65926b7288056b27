/*
 * Turns network response-time samples into monitor metrics, gated by a remote on/off switch.
 * Samples that arrive through a(String, ...) before the switch answer are built into MetricDetail
 * objects and held in a small buffer. onConfigChanged(JSONObject) then records the switch, sends the buffer when
 * it turns on, and calls clearPending. After that first answer, samples go straight to
 * MonitorSDK.request while the switch is enabled and are dropped otherwise. The pending list is
 * guarded by the instance lock, while the two flags are plain fields.
 */
package com.duowan.biz.report.monitor.collector;

import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.hysignal.listener.HySignalReportListener;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.NetworkUtils;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;
import com.tencent.mars.comm.NetStatusUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class HysignalCollector implements OnStatusChangeListener, HySignalReportListener {

    private static final HysignalCollector instance = new HysignalCollector();
    private static final int MAX_PENDING_COUNT = 5;

    private ArrayList<MetricDetail> pendingDetails = new ArrayList<>();

    private boolean enabled;
    private boolean hasReported;   //是否请求过上报开关

    private HysignalCollector() {

    }

    public static HysignalCollector getInstance() {
        return instance;
    }

    @Override
    public void onConfigChanged(JSONObject jsonObject) {
        // A null response counts as disabled, and optBoolean also reads a missing enabled key as
        // false.
        boolean enable = jsonObject != null ? jsonObject.optBoolean("enabled") : false;
        // Buffered samples are sent only on a change in the flag. Since enabled starts false, a
        // first answer of true flips it and sends the buffer once.
        if (enable != enabled) {
            enabled = enable;
            if (enabled) {
                sendPending();
            }
        }
        // Runs on every switch answer, after any send and before hasReported is set, so samples
        // arriving in between still go to addPending.
        clearPending();
        hasReported = true;
    }

    private void clearPending() {
        synchronized (this) {
            ListEx.clear(pendingDetails);
        }
    }

    private void sendPending() {
        ArrayList<MetricDetail> temp = new ArrayList<>();
        // Copies under the lock and sends outside it, so MonitorSDK.request never runs while
        // holding the lock that addPending needs.
        synchronized (this) {
            temp.addAll(pendingDetails);
        }
        for (MetricDetail detail : temp) {
            MonitorSDK.request(detail);
        }
    }

    private void addPending(MetricDetail item) {
        if (item == null) {
            return;
        }
        synchronized (this) {
            // With MAX_PENDING_COUNT of 5, once five details are held the oldest, at the head of
            // the list, is removed before the new detail is added.
            if (pendingDetails.size() >= MAX_PENDING_COUNT) {
                ListEx.removeAt(pendingDetails,0);
            }
            ListEx.add(pendingDetails,item);
        }
    }

    private MetricDetail buildMetricDetail(Map<String, String> dims, Map<String,Double> fields) {
        String _netType = NetStatusUtil.getISPName(BaseApp.gContext);
        // An empty ISP name is reported as none.
        if ("".equals(_netType)) {
            _netType = "none";
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        dimensions.add(new Dimension("logVer", "2"));
        dimensions.add(new Dimension("deviceId", DeviceUtils.getDeviceId(BaseApp.gContext)));
        dimensions.add(new Dimension("device", StringUtil.sanitize(Build.BRAND + "_" + Build.MODEL)));
        dimensions.add(new Dimension("osVer", String.valueOf(Build.VERSION.SDK_INT)));
        dimensions.add(new Dimension("ispName", _netType));
        dimensions.add(new Dimension("ispCode", String.valueOf(NetStatusUtil.getISPCode(BaseApp.gContext))));
        dimensions.add(new Dimension("netType", NetStatusUtil.getNetTypeString(BaseApp.gContext)));
        dimensions.add(new Dimension("signal", String.valueOf(NetStatusUtil.getStrength(BaseApp.gContext))));
        // Caller dimensions follow the eight standard ones, one Dimension per key; a null key set
        // adds none.
        Set<String> keys = MapEx.keySet(dims);
        if (keys != null) {
            for (String key : keys) {
                ListEx.add(dimensions,new Dimension(key, MapEx.getOrDefault(dims, key, (String) null)));
            }
        }
        ArrayList<Field> valueFields = new ArrayList<>();
        keys = MapEx.keySet(fields);
        if (keys != null) {
            for (String key : keys) {
                valueFields.add(new Field(key, MapEx.getOrDefault(fields, key, (Double) 0d)));
            }
        }
        MetricDetail detail = MonitorSDK.createMetricDetail("huya.hysignal", "tx_response_time");
        // A null from createMetricDetail is passed on, and both callers skip a null result.
        if (detail == null) {
            return null;
        }
        detail.vDimension = dimensions;
        detail.vFiled = valueFields;
        return detail;
    }

    @Override
    public void a(String tag, String subtag, Map<String, String> dims, Map<String, Double> fields, Map<String, String> others) {
        // Samples missing either map, or taken while offline, are ignored rather than buffered.
        if (dims == null || fields == null) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Until the switch has been answered, samples are buffered whatever the value of enabled.
        if (hasReported) {
            if(enabled) {
                MetricDetail detail = buildMetricDetail(dims, fields);
                if (detail != null) {
                    MonitorSDK.request(detail);
                }
            }
        } else {
            MetricDetail detail = buildMetricDetail(dims, fields);
            if (detail != null) {
                addPending(detail);
            }
        }


    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
