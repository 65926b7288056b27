/*
 * Implements the monitor SDK facade. init builds one MonitorCacheHelper from the config and marks
 * the instance started. After that, request(MetricDetail) runs each detail through the registered
 * filters and hands the ones that pass to the helper. createMetric pairs a new Metric with a
 * MetricDetail held in a weak map until request(Metric) copies the Metric's dimensions, logs,
 * success and return code into that detail. Listeners are keyed by id: they get onStart at init or
 * at once if added later, onStop on removal after start, and the merged params on each
 * setConfigParams call.
 */
package com.duowan.monitor;

import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.MonitorCacheHelper;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One monitor instance: after {@link #init} each metric passes the filters and goes to its
 * {@link MonitorCacheHelper}, which stores it and uploads it to the config's report server. The
 * listeners start with the instance and are told of its config params.
 */
public class MonitorSDKCompatImpl extends MonitorSDKCompat {

    private static final String TAG = "MonitorSDK";

    private String instanceId;
    private MonitorSDK.MonitorConfig config;
    private MonitorCacheHelper cacheHelper;
    /**
     * Handed to the cache helper at init; this class never reads it itself.
     */
    private final List<MetricDetail> detailList = new ArrayList<>();
    /**
     * Keyed by id, so adding a second listener under the same id replaces the first without
     * calling its onStop.
     */
    private final Map<String, OnStatusChangeListener> listeners = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so request can iterate while filters are added or removed on other threads.
     */
    private final List<MetricFilter> filters = new CopyOnWriteArrayList<>();
    /**
     * Accumulates across setConfigParams calls; keys are only overwritten, never removed.
     */
    private final Map<String, String> configParams = new ConcurrentHashMap<>();
    /** The name and value that createMetric gave each metric, until it is requested. */
    private final Map<Metric, MetricDetail> created = Collections.synchronizedMap(new WeakHashMap<Metric, MetricDetail>());
    /**
     * Set once by init and never cleared; request and removeListener read it without the lock,
     * hence volatile.
     */
    private volatile boolean started;

    /**
     * Only replaces the stored id; the cache helper built at init keeps the name it was given.
     */
    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public synchronized void init(MonitorSDK.MonitorConfig config, String instanceId) {
        // A second init is ignored, so the first config and cache helper stay in force.
        if (started) {
            return;
        }
        this.config = config;
        this.instanceId = instanceId;
        MonitorLog.printToLogcat = config.debugMode;
        // The third argument joins appId and instanceId, e.g. app "7" and instance "a" give "7_a".
        cacheHelper = new MonitorCacheHelper(detailList, config, config.appId + "_" + instanceId);
        // Both init and addListener hold the instance lock, so each listener gets exactly one
        // onStart whichever of the two runs first.
        started = true;
        for (OnStatusChangeListener listener : listeners.values()) {
            listener.onStart();
        }
    }

    @Override
    public void setLog(ILog log) {
        MonitorLog.setLogger(log);
    }

    @Override
    public void setConfigParams(Map<String, String> paramMap) {
        if (paramMap != null) {
            configParams.putAll(paramMap);
        }
        // A copy of the merged params, so every listener sees the same fixed object; listeners are
        // notified even when paramMap is null.
        JSONObject config = new JSONObject(new HashMap<>(configParams));
        for (OnStatusChangeListener listener : listeners.values()) {
            listener.onConfigChanged(config);
        }
    }

    @Override
    public synchronized void addListener(String id, OnStatusChangeListener listener) {
        if (id == null || listener == null) {
            return;
        }
        listeners.put(id, listener);
        if (started) {
            listener.onStart();
        }
    }

    @Override
    public void removeListener(String id) {
        // A null id removes nothing; onStop goes only to a listener that was present, and only
        // once the SDK has started.
        OnStatusChangeListener listener = id == null ? null : listeners.remove(id);
        if (listener != null && started) {
            listener.onStop();
        }
    }

    @Override
    public void addFilter(MetricFilter filter) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter);
        }
    }

    @Override
    public void removeFilter(MetricFilter filter) {
        filters.remove(filter);
    }

    @Override
    public Metric createMetric(String appId, String platId, double value, EUnit unit) {
        // The returned Metric carries only empty dimension and log lists; the name, timestamp,
        // value and unit live in the paired detail until request.
        Metric metric = new Metric();
        metric.vDimension = new ArrayList<>();
        metric.vExLog = new ArrayList<>();
        // The name is appId + "." + platId, e.g. "app" and "cold" give "app.cold"; the timestamp
        // is taken now.
        MetricDetail detail = createMetricDetail(appId, platId);
        detail.vFiled.add(new Field("value", value));
        if (unit != null) {
            detail.vDimension.add(new Dimension("unit", unit.toString()));
        }
        created.put(metric, detail);
        return metric;
    }

    @Override
    public MetricDetail createMetricDetail(String appId, String platId) {
        return createMetricDetail(appId + "." + platId);
    }

    @Override
    public MetricDetail createMetricDetail(String appId) {
        // The timestamp is the creation time, not the request time; the three lists are fresh and
        // mutable, so callers and request can append to them.
        return new MetricDetail(appId, System.currentTimeMillis(), new ArrayList<Dimension>(),
                new ArrayList<Field>(), new ArrayList<Dimension>());
    }

    @Override
    public void request(Metric metric) {
        // Removing the entry means each created Metric can be requested once; a second request
        // finds nothing and is logged as an error.
        MetricDetail detail = metric == null ? null : created.remove(metric);
        if (detail == null) {
            MonitorLog.error(TAG, "request of a metric that createMetric didn't make", null);
            return;
        }
        if (metric.vDimension != null) {
            detail.vDimension.addAll(metric.vDimension);
        }
        if (metric.vExLog != null) {
            detail.vExLog.addAll(metric.vExLog);
        }
        // iSuccess and iRetCode are read at request time, so callers set them on the Metric after
        // createMetric.
        detail.vFiled.add(new Field("success", metric.iSuccess));
        detail.vFiled.add(new Field("retCode", metric.iRetCode));
        request(detail);
    }

    @Override
    public void requestMetrics(List<Metric> metrics) {
        if (metrics != null) {
            for (Metric metric : metrics) {
                request(metric);
            }
        }
    }

    /** Dropped before init, when disabled, or when a filter drops it. */
    @Override
    public void request(MetricDetail metricDetail) {
        // Read once into a local; it is null before init, but the started check short-circuits
        // first.
        MonitorSDK.MonitorConfig config = this.config;
        if (metricDetail == null || !started || !config.enabled) {
            return;
        }
        // Filters run in the order they were added; the first one that returns true stops the
        // loop, so later filters never see that detail.
        for (MetricFilter filter : filters) {
            if (filter.filter(metricDetail)) {
                return;
            }
        }
        cacheHelper.addDetail(metricDetail);
    }

    @Override
    public void requestMetricDetails(List<MetricDetail> metricDetails) {
        if (metricDetails != null) {
            for (MetricDetail detail : metricDetails) {
                request(detail);
            }
        }
    }
}
