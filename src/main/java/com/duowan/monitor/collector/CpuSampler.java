/*
 * Keeps a rolling log of the last ten CPU readings so that dumpSamplesSince can print the ones
 * taken at or after a given time. Every 1000 ms cycle, doCollect asks DeviceInfo to sample over
 * interval milliseconds. onCpuInfo formats the reading and stores it under the current wall-clock
 * time. Both the writer and the dump lock the samples map, so a dump never sees it mid-update.
 */
package com.duowan.monitor.collector;

import com.duowan.monitor.core.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CpuSampler extends CycleCollector implements DeviceInfo.CollectCpuCallback {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Insertion order makes the first entry the oldest. Two readings in the same millisecond share
     * a key, and the later text replaces the earlier one.
     */
    public final LinkedHashMap<Long, String> samples = new LinkedHashMap<>();

    public long interval = 100L;

    public CpuSampler() {
        super(1000);
    }

    /**
     * Config changes are ignored here; the sample window changes only through setInterval.
     */
    @Override
    public void onStatusChange(JSONObject params) {

    }

    @Override
    public void doCollect() {
        DeviceInfo.getInstance().collectCpu(interval, this);
    }

    @Override
    public void onCpuInfo(DeviceInfo.CpuInfo info) {
        StringBuilder builder = new StringBuilder();
        builder.append("cpu:").append(info.cpuUsage).append("% ")
                .append("app:").append(info.appUsage).append("% ")
                .append("[")
                .append("user:").append(info.userUsage).append("% ")
                .append("system:").append(info.systemUsage).append("% ")
                .append("ioWait:").append(info.ioWaitUsage).append("% ")
                .append("]");

        synchronized (samples) {
            samples.put(System.currentTimeMillis(), builder.toString());

            // 只保留最近10条，超出时移除最早的一条
            if (samples.size() > 10) {
                Set<Map.Entry<Long, String>> samples = this.samples.entrySet();
                Iterator<Map.Entry<Long, String>> iterator = samples.iterator();
                if (iterator.hasNext()) {
                    Map.Entry<Long, String> oldestEntry = iterator.next();
                    Long oldestKey = oldestEntry.getKey();
                    this.samples.remove(oldestKey);
                }
            }
        }
    }

    /**
     * The bound is inclusive. Each matching entry becomes a line of month-day
     * time-to-the-millisecond followed by its reading, in oldest-first order.
     */
    public String dumpSamplesSince(long time) {
        StringBuilder builder = new StringBuilder();
        synchronized (samples) {
            for (Map.Entry<Long, String> entry : samples.entrySet()) {
                Long key = entry.getKey();
                if (key >= time) {
                    builder.append(timeFormat.format(key));
                    builder.append(' ').append(entry.getValue()).append("\n");
                }
            }
        }
        return builder.toString();
    }

    public void setInterval(long interval) {
        // Values below 100 ms are raised to 100; for example 40 becomes 100, while 250 is kept.
        this.interval = interval < 100L ? 100L : interval;
    }
}
