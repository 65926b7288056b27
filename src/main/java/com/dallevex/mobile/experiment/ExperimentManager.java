/*
 * Keeps one manager per app id, merges server and local parameters into a sorted, comma-joined
 * experiment string, and attaches that string to monitor metrics. The constructor registers a
 * metric filter on the default or named monitor instance. setServerParams stores changed
 * parameters and calls refresh, which rebuilds the string, passes it to the statistics SDK and
 * notifies the listener. The filter reads experimentString on every metric, so metrics carry
 * whatever string the latest refresh produced.
 */
package com.dallevex.mobile.experiment;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDKCompat;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class ExperimentManager {

    public ExperimentChange experimentChangeListener;

    public String experimentString = "";

    public Map<String, String> serverParams;

    public Map<String, String> localParams = new HashMap<>();

    public interface ExperimentChange {
        void onExperimentChanged(String experimentString);
    }

    public static Map<String, ExperimentManager> experimentManagers = new ConcurrentHashMap<>();

    /**
     * The check and insert run under the map's lock, so two threads cannot each construct a
     * manager for one id and register two filters.
     */
    public static ExperimentManager getInstance(String appId) {
        synchronized (experimentManagers) {
            if (!experimentManagers.containsKey(appId)) {
                experimentManagers.put(appId, new ExperimentManager(appId));
            }
            return experimentManagers.get(appId);
        }
    }

    public static ExperimentManager getDefaultInstance() {
        return getInstance("default");
    }

    public ExperimentManager(String appId) {
        serverParams = new HashMap<>();
        // The id "default", in any case, uses the default monitor instance; any other id uses the
        // monitor instance named by it.
        if (!"default".equalsIgnoreCase(appId)) {
            initMonitor(appId);
        } else {
            initDefault();
        }
    }

    public final void refresh() {
        experimentString = buildExperimentString();
        reportExperiment();
        if (experimentChangeListener != null) {
            experimentChangeListener.onExperimentChanged(experimentString);
        }
    }

    public String getExperiment() {
        return experimentString;
    }

    /**
     * Local values win for a shared key because they are added last, and TreeMap sorts the keys.
     * For example, server {b:2, a:1} with local {b:9} gives "a.1,b.9". Null or empty server params
     * give "" even when local params exist.
     */
    public final String buildExperimentString() {
        if (serverParams == null || serverParams.size() == 0) {
            return "";
        }
        TreeMap<String, String> combineMap = new TreeMap<>();
        combineMap.putAll(serverParams);
        combineMap.putAll(localParams);
        StringBuilder builder = new StringBuilder();
        for (String key : combineMap.keySet()) {
            builder.append(",");
            String value = combineMap.get(key);
            builder.append(key).append(".").append(value);
        }
        if (builder.length() > 0) {
            return builder.substring(1, builder.length());
        } else {
            return "";
        }
    }

    public final void initDefault() {
        initMonitor(null);
    }

    public final void initMonitor(String appId) {
        MetricFilter filter = new MetricFilter() {// 最后一个维度是所有实验
            @Override
            public boolean filter(MetricDetail metricDetail) {
                // Until refresh has produced a non-empty string, metrics pass through untouched.
                if (TextUtils.isEmpty(experimentString)) {
                    return false;
                }
                ArrayList<Dimension> dimensions = metricDetail.getVDimension();
                if (dimensions == null) {
                    dimensions = new ArrayList<>();
                }
                // The whole string goes in as one "oexp" dimension after any existing ones;
                // writing the list back replaces a null list.
                dimensions.add(new Dimension("oexp", experimentString));
                metricDetail.vDimension = dimensions;
                return false;
            }
        };
        (appId == null ? MonitorSDKCompat.getDefaultInstance() : MonitorSDKCompat.getNamedInstance(appId)).addFilter(filter);
    }

    public synchronized void setServerParams(Map<String, String> serverParams) {
        // Both null, or a map equal to the current one, is a no-op, so refresh runs only on a
        // change. Passing null over existing params clears them and refreshes to "".
        if (this.serverParams == null && serverParams == null) return;
        if (serverParams != null && serverParams.equals(this.serverParams)) {
            return;
        }
        this.serverParams = serverParams;
        refresh();
    }

    public final void reportExperiment() {
        LiveStaticsicsSdk.setExperiment(experimentString);
    }
}
