/*
 * Sends metric caching for one key to a disk store and also keeps an in-memory list. addMetrics
 * writes each batch to the database first and then appends it to metrics, while reads, send-state
 * updates, counts and cleanups are passed straight to diskCache. Instances are shared per key
 * through a static registry, so callers that pass the same key work on the same database and the
 * same list.
 */
package com.duowan.monitor.cache;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetricCacheManager implements ICacheManager {

    /**
     * Registry keyed by the encrypted id. getInstance locks on this map itself, so the
     * check-and-put runs once per key even when threads race.
     */
    public static Map<String, MetricCacheManager> instances = new ConcurrentHashMap<>();

    public IDiskCacheManager diskCache;

    public final LinkedList<MetricData> metrics = new LinkedList<>();

    public MetricCacheManager(Context context, String key) {
        diskCache = new MetricDetailDBManager(context, key);
        MTPApi.LOGGER.error("MetricCacheManager", "KEY: " + key);
    }

    /**
     * Creates the manager on the first call for a key. Later calls return the existing one and
     * ignore the context passed in.
     */
    public static MetricCacheManager getInstance(String encryptId, Context context) {
        synchronized (instances) {
            if (!instances.containsKey(encryptId)) {
                instances.put(encryptId, new MetricCacheManager(context, encryptId));
            }
            return instances.get(encryptId);
        }
    }

    public static MetricCacheManager acquire(String encryptAppId, Context context) {
        return MetricCacheManager.getInstance(encryptAppId, context);
    }

    @Override
    public synchronized void setWriteDbEnable(boolean writeDbEnable) {
        diskCache.setWriteDbEnable(writeDbEnable);
    }

    @Override
    public synchronized boolean addMetrics(List<MetricData> metric) {
        diskCache.saveMetrics(metric);
        // The list has its own lock, matching removeMetrics. When writes are disabled at the disk
        // layer, saveMetrics skips the database but the batch is still appended here.
        synchronized (metrics) {
            metrics.addAll(metric);
            return true;
        }
    }

    @Override
    public void setCacheValidTime(long time) {
        diskCache.setCacheValidTime(time);
    }

    @Override
    public synchronized boolean updateSendState(Object[] uuids, boolean isSuccess) {

        return diskCache.updateSendState(uuids , isSuccess);
    }

    @Override
    public synchronized Collection<MetricData> getMetrics(int limit, long failTime) {
        return diskCache.getMetrics(limit , failTime);
    }

    @Override
    public synchronized void cleanExpiredData() {
        diskCache.cleanExpiredData();
    }


    @Override
    public void cleanOverSizeData() {
        diskCache.cleanOverSizeData();
    }

    @Override
    public long getCount() {
        return diskCache.getCount();
    }

    @Override
    public synchronized boolean deleteMetrics(Object[] uuids) {

        return diskCache.deleteMetrics(uuids);
    }

    /**
     * The parameter shadows the field, hence this.metrics. Removal matches by MetricData.equals
     * (uuid plus data bytes). A null or empty argument returns false and leaves the list
     * untouched.
     */
    @Override
    public synchronized boolean removeMetrics(ArrayList<MetricData> metrics) {
        if (metrics != null && metrics.size() > 0) {
            synchronized (this.metrics) {
                this.metrics.removeAll(metrics);
                return true;
            }
        }
        return false;
    }

}
