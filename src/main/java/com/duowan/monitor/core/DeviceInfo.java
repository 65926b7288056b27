/*
 * Holds the app's version name, read once when init builds the singleton, and measures CPU use by
 * reading /proc twice around a delay. collectCpu takes the first readings on the calling thread
 * and the second on the monitor thread, then turns the differences into percentages. getInstance
 * returns null until init has run.
 */
package com.duowan.monitor.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.SystemClock;

import com.duowan.monitor.utility.MonitorLog;
import com.duowan.monitor.utility.MonitorThread;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The app's version and CPU use, sampled from /proc.
 */
public final class DeviceInfo {

    /** CPU use in percent over one sampling interval. */
    public static class CpuInfo {
        /**
         * Share of all ticks that were neither idle nor iowait.
         */
        public double cpuUsage;
        /**
         * Share of all system ticks; when /proc/stat can't be read, share of the interval's ticks
         * across all cores.
         */
        public double appUsage;
        public double userUsage;
        public double systemUsage;
        public double ioWaitUsage;
    }

    public interface CollectCpuCallback {
        void onCpuInfo(CpuInfo info);
    }

    private static final String TAG = "DeviceInfo";
    /**
     * Set once under the class lock; volatile so getInstance sees it without locking.
     */
    private static volatile DeviceInfo sInstance;
    private final String mVersionName;

    private DeviceInfo(Context context) {
        String name = "";
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            MonitorLog.error(TAG, "versionName", e);
        }
        // A missing package or a null versionName leaves an empty string.
        mVersionName = name == null ? "" : name;
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceInfo(context);
        }
    }

    public static DeviceInfo getInstance() {
        return sInstance;
    }

    public String getVersionName() {
        return mVersionName;
    }

    /**
     * Reads the CPU times, again after intervalMs on the monitor thread, and hands the use between
     * them to the callback. Where /proc/stat can't be read, only the app's use is known.
     */
    public void collectCpu(final long intervalMs, final CollectCpuCallback callback) {
        // Taken on the caller's thread; null when /proc/stat can't be read, and the app reading is
        // 0 when its stat can't be.
        final long[] first = readSystem();
        final long firstApp = readApp();
        final long firstTime = SystemClock.elapsedRealtime();
        MonitorThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                long[] second = readSystem();
                long app = readApp() - firstApp;
                CpuInfo info = new CpuInfo();
                if (first != null && second != null) {
                    // total is the sum of all columns; if it hasn't grown, every field stays 0.
                    long total = second[0] - first[0];
                    if (total > 0) {
                        // E.g. total grew 1000, idle 600 and iowait 50: 100*(1000-600-50)/1000 =
                        // 35.
                        info.cpuUsage = 100.0 * (total - (second[4] - first[4]) - (second[5] - first[5])) / total;
                        // User time here includes nice time.
                        info.userUsage = 100.0 * (second[1] - first[1] + second[2] - first[2]) / total;
                        info.systemUsage = 100.0 * (second[3] - first[3]) / total;
                        info.ioWaitUsage = 100.0 * (second[5] - first[5]) / total;
                        info.appUsage = 100.0 * app / total;
                    }
                } else {
                    // Clock ticks are 1/100 s; elapsed ms / 10 gives the ticks of one core.
                    long ticks = (SystemClock.elapsedRealtime() - firstTime) / 10;
                    int cores = Runtime.getRuntime().availableProcessors();
                    // An interval under 10 ms gives 0 ticks and leaves appUsage at 0.
                    if (ticks > 0) {
                        // E.g. 1000 ms is 100 ticks; with 4 cores and 40 app ticks that is
                        // 100*40/400 = 10.
                        info.appUsage = 100.0 * app / (ticks * cores);
                    }
                }
                // The callback always runs, on the monitor thread, even when every field is 0.
                callback.onCpuInfo(info);
            }
        }, intervalMs);
    }

    /** total, user, nice, system, idle, iowait ticks of /proc/stat, or null. */
    private static long[] readSystem() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            // Only the first line, the aggregate cpu row, is read; parts[0] is its label, so the
            // values start at index 1.
            String[] parts = reader.readLine().trim().split("\\s+");
            long[] v = new long[6];
            long total = 0;
            // total sums every column after the label, which can be more than the five that are
            // kept.
            for (int i = 1; i < parts.length; i++) {
                total += Long.parseLong(parts[i]);
            }
            v[0] = total;
            // Columns past the end of a short line stay 0.
            for (int i = 1; i <= 5 && i < parts.length; i++) {
                v[i] = Long.parseLong(parts[i]);
            }
            return v;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** utime + stime ticks of this process. */
    private static long readApp() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/stat"))) {
            String line = reader.readLine();
            // Cutting after the last ')' keeps a command name with spaces or parentheses from
            // shifting columns; counting from the state field, indexes 11 and 12 are utime and
            // stime.
            String[] parts = line.substring(line.lastIndexOf(')') + 2).split("\\s+");
            return Long.parseLong(parts[11]) + Long.parseLong(parts[12]);
        } catch (IOException | RuntimeException e) {
            // Any read or parse failure gives 0.
            return 0;
        }
    }
}
