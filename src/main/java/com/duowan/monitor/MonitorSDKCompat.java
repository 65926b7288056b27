/*
 * Base class for monitor SDK instances plus a static registry of named instances. Every instance
 * method here is empty or returns null, so real behaviour comes from the subclass
 * MonitorSDKCompatImpl, which getInstance creates. getInstance creates an instance lazily, one per
 * id, under a lock on the registry. getDefaultInstance and getNamedInstance are thin wrappers
 * around it.
 */
package com.duowan.monitor;

import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MonitorSDKCompat {
    /**
     * ConcurrentHashMap rejects null keys, so a null instanceId makes containsKey throw
     * NullPointerException.
     */
    public static Map<String, MonitorSDKCompat> instances = new ConcurrentHashMap<String, MonitorSDKCompat>();

    /**
     * Does nothing here, and the registered subclass supplies the behaviour.
     */
    public synchronized void init(MonitorSDK.MonitorConfig config, String instanceId){

    }

    public void setLog(ILog log) {

    }

    public void setConfigParams(Map<String, String> paramMap) {

    }


    public void addListener(String id, OnStatusChangeListener listener){

    }

    public void removeListener(String id){

    }

    public void addFilter(MetricFilter filter) {

    }

    public void removeFilter(MetricFilter filter) {

    }

    /**
     * The base class returns null, so callers must not assume a Metric unless a subclass overrides
     * this.
     */
    public Metric createMetric(String appId, String platId, double value, EUnit unit) {
        return null;
    }

    public MetricDetail createMetricDetail(String appId, String platId) {
        return null;
    }

    public MetricDetail createMetricDetail(String appId) {
        return null;
    }

    public void request(Metric metric) {

    }

    public void requestMetrics(List<Metric> metric) {

    }

    public void request(MetricDetail metricDetail) {

    }

    public void requestMetricDetails(List<MetricDetail> metricDetail) {

    }

    public static MonitorSDKCompat getInstance(String instanceId) {
        // The lock makes check-then-put atomic between getInstance callers, so two threads asking
        // for the same new id get the same instance.
        synchronized (instances) {
            if (!instances.containsKey(instanceId)) {
                MonitorSDKCompatImpl compat = new MonitorSDKCompatImpl();
                // The id is set before the instance is published in the map.
                compat.setInstanceId(instanceId);
                instances.put(instanceId, compat);
            }
            return instances.get(instanceId);
        }
    }

    public static MonitorSDKCompat getDefaultInstance()
    {
        // "default" is the id that MonitorSDK.init passes.
        return getInstance("default");
    }

    public static MonitorSDKCompat getNamedInstance(String instanceId) {
        return getInstance(instanceId);
    }
}
