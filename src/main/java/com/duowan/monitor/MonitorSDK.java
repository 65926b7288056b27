/*
 * A static facade that forwards every call to a MonitorSDKCompat instance taken from that class's
 * registry. initMulti works on the instance named "multi". Every other method works on "default",
 * so after initMulti the only shown call that reaches "multi" is its init. MonitorConfig collects
 * the settings passed to init, and its constructor reads device info from the Context while it is
 * being built.
 */
package com.duowan.monitor;

import android.content.Context;

import com.duowan.monitor.core.DeviceInfo;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;

import java.util.List;
import java.util.Map;

/**
 * Monitor SDK main entrance.
 *
 * <p>
 * Initialize first, then call the request methods to pass
 * jce::Metric or jce::MetricDetail to the SDK.
 * </p>
 */
public final class MonitorSDK {

    /**
     * Init Monitor SDK.
     */
    synchronized public static void init(MonitorConfig monitorConfig) {
        // getDefaultInstance creates the "default" instance on first use, so a call such as setLog
        // made before init also creates it. init later receives the same instance.
        MonitorSDKCompat.getDefaultInstance().init(monitorConfig, "default");
    }

    /**
     * Init the "multi" Monitor SDK instance.
     */
    synchronized public static void initMulti(MonitorConfig monitorConfig) {
        // The "multi" instance is stored separately in the registry, and none of this facade's
        // request or listener methods forward to it.
        MonitorSDKCompat.getNamedInstance("multi").init(monitorConfig, "multi");
    }

    /**
     *
     * <p>
     * Inject a log instance to Monitor SDK.
     * </p>
     */
    public static void setLog(ILog logI) {
        MonitorSDKCompat.getDefaultInstance().setLog(logI);
    }

    public static void setConfigParams(Map<String, String> paramMap) {
        MonitorSDKCompat.getDefaultInstance().setConfigParams(paramMap);
    }

    public static void addListener(String id, OnStatusChangeListener listener){
        MonitorSDKCompat.getDefaultInstance().addListener(id, listener);
    }

    public static void removeListener(String id){
        MonitorSDKCompat.getDefaultInstance().removeListener(id);
    }

    public static void addFilter(MetricFilter filter) {
        MonitorSDKCompat.getDefaultInstance().addFilter(filter);
    }

    public static void removeFilter(MetricFilter filter) {
        MonitorSDKCompat.getDefaultInstance().removeFilter(filter);
    }

    public static Metric createMetric(String appId, String platId, double value, EUnit unit) {
        return MonitorSDKCompat.getDefaultInstance().createMetric(appId, platId, value, unit);
    }

    public static MetricDetail createMetricDetail(String appId, String platId) {
        return MonitorSDKCompat.getDefaultInstance().createMetricDetail(appId, platId);
    }

    public static MetricDetail createMetricDetail(String appId) {
        return MonitorSDKCompat.getDefaultInstance().createMetricDetail(appId);
    }

    /**
     * Monitor SDK config.
     */
    public static class MonitorConfig {

        /**
         * Application context.
         */
        public Context context;
        
        public String appId, appKey, appChannel;
        
        /**
         * User info provider.
         */
        public UserInfoProvider userInfoProvider;

        /**
         * Application package name.
         */
        public String packageName;

        /**
         * Application version name.
         */
        public String versionName;
        
        /**
         * The five-argument constructor sets both of these to 0.
         */
        public long reportIntervalMs, timeoutMs;
        
        public int maxCacheSize;
        
        /**
         * The long constructor takes this as an int and widens it to a long.
         */
        public long sampleIntervalMs;

        /**
         * The field default only matters to code that skips the constructors, because both
         * constructors assign enabled.
         */
        public boolean enabled = true;

        public boolean debugMode;

        public MonitorConfig(Context context, String appId, String appKey, String appChannel,
                             long reportIntervalMs, int maxCacheSize, int sampleIntervalMs, long timeoutMs, boolean enabled,
                             UserInfoProvider userInfoProvider, boolean debugMode){
            this.context = context;
            this.appId = appId;
            this.appKey = appKey;
            this.appChannel = appChannel;
            this.userInfoProvider = userInfoProvider;
            // This must run before getInstance() below, because versionName is read from
            // DeviceInfo. context must not be null, since getPackageName is called on it.
            DeviceInfo.init(context);
            this.packageName = context.getPackageName();
            this.versionName = DeviceInfo.getInstance().getVersionName();
            this.reportIntervalMs = reportIntervalMs;
            this.maxCacheSize = maxCacheSize;
            this.sampleIntervalMs = sampleIntervalMs;
            this.timeoutMs = timeoutMs;

            this.debugMode = debugMode;
            this.enabled = enabled;
        }

        public MonitorConfig(Context context, String appId, String appKey, String appChannel, UserInfoProvider userInfoProvider){
            // Defaults: zero report interval, cache size, sample interval and timeout, enabled
            // true, debug false.
            this(context, appId, appKey, appChannel, 0, 0, 0, 0, true, userInfoProvider, false);
        }
    }

    public static void request(Metric metric) {
        MonitorSDKCompat.getDefaultInstance().request(metric);
    }
    
    /**
     * The list is passed on unchanged, and no batching happens in this facade.
     */
    public static void requestMetrics(List<Metric> metric) {
        MonitorSDKCompat.getDefaultInstance().requestMetrics(metric);
    }
    
    public static void request(MetricDetail metricDetail) {
        MonitorSDKCompat.getDefaultInstance().request(metricDetail);
    }

    public static void requestMetricDetails(List<MetricDetail> metricDetail) {
        MonitorSDKCompat.getDefaultInstance().requestMetricDetails(metricDetail);
    }
}
