/*
 * Buffers metric details in memory, writes them to a local metric cache in batches, and later
 * reads cached rows back to upload them as one encoded packet. addDetail fills a pending list, and
 * saveTask, posted on MonitorThread, drains it into the shared detailList, savedMetrics and the
 * cache manager. historyTask runs only in the main process. It cleans the cache, loads a bounded
 * batch, uploads it, and then either deletes the rows or marks them unsent. It reschedules itself
 * with a growing delay while data remains. The pending list is guarded by the monitor of
 * detailList.
 */
package com.duowan.monitor.core;

import android.content.Context;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.cache.ICacheManager;
import com.duowan.monitor.cache.MetricCacheManager;
import com.duowan.monitor.cache.MetricData;
import com.duowan.monitor.cache.MonitorResultDBHelper;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.MetricDetailSet;
import com.duowan.monitor.utility.MonitorThread;
import com.duowan.monitor.utility.ProcessUtils;
import com.duowan.monitor.utility.Utils;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.httputils.NetConfig;
import com.dallevex.mtp.httputils.NetworkUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MonitorCacheHelper {
    public String logTag = "MonitorCacheHelper";
    /**
     * base delay between two history reports
     */
    public long reportInterval = 20000;
    /**
     * taken when the class is loaded, used as the time bound when loading history data
     */
    public static final long startTimeMillis = System.currentTimeMillis() - 1;
    /**
     * Static, so setMaxReportItems on any instance changes the batch size used by every
     * historyTask.
     */
    public static int maxReportItems = 400;
    /**
     * Consecutive failed or offline history attempts. It stretches the reschedule delay and stops
     * the loop at 15.
     */
    public int retryCount = 0;

    /**
     * receives every detail once it is saved, also guards the pending list
     */
    public final List<MetricDetail> detailList;
    /**
     * Details waiting for the next saveTask run; read and written only while holding detailList.
     */
    public ArrayList<MetricDetail> pendingDetails = new ArrayList<>();
    /**
     * Stays true for as long as saveTask keeps reposting itself, so addDetail posts at most one
     * chain at a time.
     */
    public volatile boolean saveScheduled;
    /**
     * caches the metric data just written to the DB
     */
    public final ArrayList<MetricData> savedMetrics = new ArrayList<MetricData>();

    public ICacheManager cacheManager;
    public MonitorSDK.MonitorConfig config;
    /**
     * Running count of details handed to the cache manager. The log line shows the value before
     * the current batch is added.
     */
    public int totalSize;

    /**
     * Polls every second while details keep arriving. The first run that finds nothing pending
     * clears saveScheduled and ends the chain.
     */
    public final Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            synchronized (detailList) {
                if (pendingDetails.size() <= 0) {
                    saveScheduled = false;
                    return;
                }
            }
            // Each detail is serialized up front and given a fresh uuid and creation time; the
            // uuid is later used to delete or update the row.
            ArrayList<MetricData> jceDetailList = new ArrayList<>();
            synchronized (detailList) {
                detailList.addAll(pendingDetails);

                for (MetricDetail data : pendingDetails) {
                    MetricData metricData = new MetricData();
                    metricData.setData(data.toByteArray());
                    metricData.setUuid(Utils.generateUuid());
                    metricData.setCreateTime(System.currentTimeMillis());
                    metricData.setDetail(data);
                    jceDetailList.add(metricData);
                }

                savedMetrics.addAll(jceDetailList);
                pendingDetails.clear();
            }
            // The cache write happens outside the lock so addDetail callers are not blocked by it.
            boolean result = cacheManager.addMetrics(jceDetailList);
            MTPApi.LOGGER.info(logTag, "saveMetricList " + result + " this time size = " + jceDetailList.size() + " total size = " + totalSize + " writedb: " + config.enabled);
            totalSize = totalSize + jceDetailList.size();
            // Reposted even after a successful write, so details added meanwhile are picked up
            // without a new post from addDetail.
            MonitorThread.postDelayed(saveTask, 1000);

        }
    };

    /**
     * Loads at most maxReportItems rows, bounded by startTimeMillis, after removing expired and
     * oversized data. An empty or null result ends the loop without rescheduling.
     */
    public final Runnable historyTask = new Runnable() {
        @Override
        public void run() {
            cacheManager.cleanExpiredData();
            cacheManager.cleanOverSizeData();
            Collection<MetricData> datas = cacheManager.getMetrics(maxReportItems, startTimeMillis);
            if (datas != null) {
                MTPApi.LOGGER.info(logTag, "handleHistoryData datas.size() = " + datas.size());
            } else {
                MTPApi.LOGGER.info(logTag, "handleHistoryData datas = null");
            }
            if (datas != null && datas.size() > 0) {
                // The disk start count is recorded only on a fresh attempt, not on retries of the
                // same batch.
                if (retryCount <= 0) {
                    MonitorReportResultHelper.INSTANCE.onAddDiskStartCount(datas.size());
                }
                // After 15 consecutive failures the task returns without reposting, so history
                // reporting stops until scheduleHistoryReport runs again.
                if (retryCount >= 15) {
                    return;
                }
                if (NetworkUtil.isNetworkAvailable(context)) {
                    if (!uploadMetrics(datas)) {
                        retryCount++;
                    } else {
                        retryCount = 0;
                    }
                } else {
                    retryCount++;
                }
                // Delay grows linearly. With reportInterval 20000 and retryCount 2, the next run
                // comes after 60000 ms. After a success it is 20000 ms, to drain the next batch.
                MonitorThread.postDelayed(historyTask, reportInterval * (retryCount + 1));
            }
        }
    };

    public Context context;
    public final NetConfig netConfig;

    /**
     * Applies expiry time, DB write switch, batch size and interval from config before scheduling.
     * Non-positive config values keep the defaults of 400 items and 20000 ms.
     */
    public MonitorCacheHelper(final List<MetricDetail> detailList, MonitorSDK.MonitorConfig config, String dbName) {
        this.context = config.context;
        cacheManager = MetricCacheManager.acquire(dbName, context);
        cacheManager.setCacheValidTime(config.timeoutMs);
        cacheManager.setWriteDbEnable(config.enabled);
        MTPApi.LOGGER.error(logTag, " writeEnable: " + config.enabled);
        setMaxReportItems(config.maxCacheSize);
        setReportInterval(config.sampleIntervalMs);

        final NetConfig.Builder builder = new NetConfig.Builder();
        builder.setDebugMode(config.debugMode);
        builder.setBufferSize(10240);
        netConfig = builder.build();
        this.detailList = detailList;
        this.config = config;
        scheduleHistoryReport();
    }

    /**
     * Removes the entries from the cache manager's in-memory set, then deletes the same rows by
     * uuid. A null or empty list does nothing.
     */
    synchronized public void deleteMetrics(ArrayList<MetricData> deleteLists) {
        if (deleteLists != null && deleteLists.size() > 0) {
            int deleteDataLength = deleteLists.size();
            cacheManager.removeMetrics(deleteLists);
            Object[] deleteUUids = new Object[deleteDataLength];
            for (int i = 0; i < deleteDataLength; i++) {
                deleteUUids[i] = deleteLists.get(i).getUuid();
            }

            boolean result = cacheManager.deleteMetrics(deleteUUids);
            if (result) {
                MTPApi.LOGGER.info(logTag, "delete db result success " + " writedb: " + config.enabled);
            } else {
                MTPApi.LOGGER.error(logTag, "delete db error writedb: " + config.enabled);
            }
        }
    }

    /**
     * Decodes each stored byte array back into a MetricDetail and gathers their uuids in iteration
     * order. It sends all of them in one MetricDetailSet tagged with the user id and app id.
     * Returns false for null or empty input.
     */
    public boolean uploadMetrics(Collection<MetricData> datas) {
        long start = System.currentTimeMillis();
        long cost = 0;
        boolean result = false;
        if (datas != null && datas.size() > 0) {
            Iterator<MetricData> iterator = datas.iterator();
            ArrayList<MetricDetail> details = new ArrayList<>();

            int length = datas.size();
            Object[] deleteUUids = new Object[length];
            for (int i = 0; i < length; i++) {
                MetricData data = iterator.next();
                if (data != null) {
                    JceInputStream in = new JceInputStream(data.getData());
                    MetricDetail detail = new MetricDetail();
                    detail.readFrom(in);
                    details.add(detail);
                    deleteUUids[i] = data.getUuid();
                }
            }
            MetricDetailSet set = new MetricDetailSet();
            set.vMetricDetail = details;
            // Adds the from-dimension value "2" to every detail before encoding.
            Utils.addFromDimension(details, "2");
            set.tId = config.userInfoProvider.getUserId();
            set.sAppId = config.appId;
            byte[] body = Utils.buildUniPacket("metric", "reportDetailV2", "tReq", set).encode();
            MTPApi.LOGGER.error(logTag, "body length: " + Utils.bytesToKb(body) + "KB");
            // Any non-null response from the post counts as success. Only then are the rows
            // deleted; otherwise they are marked unsent and kept.
            if (NetworkUtil.post(config.appChannel, body, netConfig) != null) {
                cacheManager.deleteMetrics(deleteUUids);
                result = true;
                cost = System.currentTimeMillis() - start;
                MTPApi.LOGGER.info(logTag, "do work success " + " CostTime:" + cost + " size " + details.size() + " writedb: " + config.enabled);
                reportDiskResult(details.size(), true);
            } else {
                cacheManager.updateSendState(deleteUUids, false);
                MTPApi.LOGGER.error(logTag, "do work failed writedb: " + config.enabled);
                result = false;
                reportDiskResult(details.size(), false);
            }
        }
        return result;
    }

    public ArrayList<MetricData> getSavedMetrics() {
        return savedMetrics;
    }

    public synchronized long getCacheCount() {
        return cacheManager.getCount();
    }

    /**
     * Does nothing outside the main process. Otherwise it records the current cache row count and
     * starts historyTask after 2000 ms.
     */
    public final void scheduleHistoryReport() {
        if(!ProcessUtils.isMainProcess(context)){
            return;
        }
        MonitorReportResultHelper.INSTANCE.onAddDiskTotal((int) getCacheCount());
        MonitorThread.postDelayed(historyTask, 2000);
    }

    /**
     * Locks both this and detailList. saveTask takes only detailList, so the list stays consistent
     * with it.
     */
    synchronized public void addDetail(final MetricDetail metricDetail) {
        synchronized (detailList) {
            pendingDetails.add(metricDetail);
        }

        // Posts saveTask only when no chain is running; the flag is reset inside saveTask once the
        // list is empty.
        if (!saveScheduled) {
            saveScheduled = true;
            MonitorThread.postDelayed(saveTask, 1000);
        }
    }

    /**
     * Non-positive values are ignored and the previous interval is kept.
     */
    public final void setReportInterval(long time) {
        if (time > 0) {
            reportInterval = time;
        }
        MTPApi.LOGGER.info(logTag, " db report INTERVAL: " + reportInterval);
    }

    /**
     * Non-positive sizes are ignored. The static value is shared, so the last positive setting
     * wins across instances.
     */
    public final void setMaxReportItems(int size) {
        if (size > 0) {
            maxReportItems = size;
        }
        MTPApi.LOGGER.info(logTag, "MAX_REPORT_ITEM: " + maxReportItems);
    }

    /**
     * Removes the entries from the cache manager's in-memory set and marks their rows unsent by
     * uuid, leaving them in the store. A null or empty list does nothing.
     */
    public synchronized void updateCache(ArrayList<MetricData> caches) {
        if (caches != null && caches.size() > 0) {
            // A copy is passed to removeMetrics, while uuids are read from the caller's list in
            // the same order.
            ArrayList<MetricData> validCaches = new ArrayList<>(caches);
            int updateDataLength = validCaches.size();
            cacheManager.removeMetrics(validCaches);
            Object[] updateUUids = new Object[updateDataLength];
            for (int i = 0; i < updateDataLength; i++) {
                updateUUids[i] = caches.get(i).getUuid();
            }
            boolean resultUpdate = cacheManager.updateSendState(updateUUids, false);
            MTPApi.LOGGER.debug(logTag, "updateCache db result = " + resultUpdate + " writedb: " + config.enabled);
        }
    }

    /**
     * Updates the stored disk report result if one exists, otherwise inserts it. The value comes
     * from MonitorReportResultHelper for this count and outcome.
     */
    public void reportDiskResult(int dataCount, boolean success) {
        if (MonitorResultDBHelper.getInstance(context).isCacheExist()) {
            MonitorResultDBHelper.getInstance(context).updateReportResult(MonitorReportResultHelper.INSTANCE.uploadDiskReportResult(dataCount, success));
        } else {
            MonitorResultDBHelper.getInstance(context).insertReportResult(MonitorReportResultHelper.INSTANCE.uploadDiskReportResult(dataCount, success));
        }
    }
}
