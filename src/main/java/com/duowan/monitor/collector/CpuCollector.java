/*
 * Measures the app's CPU usage once a minute through CycleCollector's 60000 ms cycle. The app
 * percentage is reported as a "performance"/"cpu" metric. Each cycle, doCollect asks DeviceInfo to
 * sample over interval milliseconds and the reading comes back through onCpuInfo. Remote config
 * can change that sample window through its "duration" value.
 */
package com.duowan.monitor.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.DeviceInfo;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.utility.MonitorLog;

import org.json.JSONObject;

/**
 * CPU信息收集
 */
public class CpuCollector extends CycleCollector implements DeviceInfo.CollectCpuCallback {

    public long interval = 500L;

    public CpuCollector() {
        super(1 * 60 * 1000);
    }

    @Override
    public void onCpuInfo(DeviceInfo.CpuInfo info) {

        MonitorSDK.request(MonitorSDK.createMetric("performance",
                "cpu", info.appUsage, EUnit.EUnit_Percent));
    }

    @Override
    public void onStatusChange(JSONObject params) {
        super.onStatusChange(params);
        // A null config or a missing key gives 0, which clampDuration turns into the 500 ms
        // default.
        long duration = params != null ? params.optLong("duration") : 0;
        duration = clampDuration(duration);
        if (interval != duration) {
            interval = duration;
        }
    }

    @Override
    public void doCollect() {
        MonitorLog.debug("CpuCollector", "doCollect");
        DeviceInfo.getInstance().collectCpu(interval, this);
    }

    /**
     * Example: 0 becomes 500, 50 or a negative value becomes 100, and 800 is kept.
     */
    public final long clampDuration(long duration) {
        if (duration == 0) {
            duration = 500;
        }
        if (duration < 100) {
            duration = 100;
        }
        return duration;
    }
}
