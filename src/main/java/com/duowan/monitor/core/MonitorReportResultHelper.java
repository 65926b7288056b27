package com.duowan.monitor.core;

import com.duowan.monitor.mode.MonitorReportResult;

/**
 * Counts the reports of stored metrics in this run: how many were waiting, how many each history
 * round started with, and how many went up or failed.
 */
public final class MonitorReportResultHelper {

    public static final MonitorReportResultHelper INSTANCE = new MonitorReportResultHelper();

    private int diskTotal;
    private int diskStartCount;
    private int diskSuccessCount;
    private int diskFailCount;

    private MonitorReportResultHelper() {
    }

    /** The stored metrics waiting when history reporting starts. */
    public synchronized void onAddDiskTotal(int total) {
        diskTotal = total;
    }

    /** A history round starts with this many stored metrics. */
    public synchronized void onAddDiskStartCount(int count) {
        diskStartCount += count;
    }

    /** A history round ended; the counts so far. */
    public synchronized MonitorReportResult uploadDiskReportResult(int dataCount, boolean success) {
        if (success) {
            diskSuccessCount += dataCount;
        } else {
            diskFailCount += dataCount;
        }
        return new MonitorReportResult(0, 0, 0, 0, diskTotal, diskSuccessCount, diskFailCount, diskStartCount, 0L);
    }
}
