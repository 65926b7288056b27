/*
 * Measures battery drain across a started period. onStart records uptime and battery level, and
 * onStop records them again. If config enabled it, onStop then sends all four values as one
 * battery event through HiicatHelper. Readings are taken even while disabled; the enabled flag
 * only decides whether onStop reports.
 */
package com.duowan.biz.report.monitor.collector;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.report.monitor.util.HiicatHelper;
import com.duowan.monitor.core.OnStatusChangeListener;

import org.json.JSONObject;

public class PowerCollector implements OnStatusChangeListener {

    public long startTime;
    public long endTime;
    public double startBattery;
    public double endBattery;
    public boolean enabled = false;

    @Override
    public void onConfigChanged(JSONObject config) {
        enabled = config != null ? config.optBoolean("enabled") : false;
    }

    @Override
    public void onStart() {
        // SystemClock.uptimeMillis stops counting during deep sleep, so the recorded span covers
        // awake time only.
        startTime = SystemClock.uptimeMillis();
        startBattery = getBatteryLevel();
    }

    @Override
    public void onStop() {
        endTime = SystemClock.uptimeMillis();
        endBattery = getBatteryLevel();
        if (enabled) {
            reportBatteryUsage();
        }
    }

    public final double getBatteryLevel() {
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without subscribing to updates.
            Intent batteryStatus = BaseApp.gContext.registerReceiver(null, ifilter);
            if (batteryStatus != null) {
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                if (level >= 0 && scale > 0) {
                    // Level divided by scale gives a fraction, not a percent; for example, 45 of
                    // 100 yields 0.45.
                    return ((float) level / (float) scale);
                }
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "battery");

        }
            // A result of -1 marks an unreadable level: no intent, bad extras, or a thrown
            // exception.
            return -1;
    }

    public final void reportBatteryUsage() {
        StringBuffer buffer = new StringBuffer();
        // Values are joined as key=value pairs separated by &, for example
        // startTime=1000&startBattery=0.8&endTime=5000&endBattery=0.75.
        buffer.append("startTime").append("=").append(String.valueOf(startTime)).append("&")
                .append("startBattery").append("=").append(String.valueOf(startBattery)).append("&")
                .append("endTime").append("=").append(String.valueOf(endTime)).append("&")
                .append("endBattery").append("=").append(String.valueOf(endBattery));

        HiicatHelper.reportEvent("battery", buffer.toString());
    }
}
