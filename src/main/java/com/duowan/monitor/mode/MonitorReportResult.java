/*
 * Holds nine upload statistics as plain mutable values. The constructor sets them all at once,
 * each setter replaces one, and toString prints them in declaration order. Nothing here computes
 * or cross-checks them, so relations such as a total versus its success and fail counts depend
 * entirely on whoever builds the object.
 */
package com.duowan.monitor.mode;

/**
 * Counts of the monitor's uploads: live requests and the reports of stored (disk) metrics.
 */
public class MonitorReportResult {
    /**
     * There are eight int counters and one long. None is validated, so negative or inconsistent
     * values are stored exactly as given.
     */
    private int totalCount;
    private int requestCount;
    private int failCount;
    private int successCount;
    private int diskTotal;
    private int diskSuccessCount;
    private int diskFailCount;
    private int diskStartCount;
    /**
     * This is the only long field, and this class does not fix its time unit.
     */
    private long avgTime;

    /**
     * All nine parameters are positional and the first eight share the int type, so swapping two
     * of them compiles silently. The parameter order matches the field order.
     */
    public MonitorReportResult(int totalCount, int requestCount, int failCount, int successCount, int diskTotal,
                               int diskSuccessCount, int diskFailCount, int diskStartCount, long avgTime) {
        this.totalCount = totalCount;
        this.requestCount = requestCount;
        this.failCount = failCount;
        this.successCount = successCount;
        this.diskTotal = diskTotal;
        this.diskSuccessCount = diskSuccessCount;
        this.diskFailCount = diskFailCount;
        this.diskStartCount = diskStartCount;
        this.avgTime = avgTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Each setter overwrites a single value and touches no other field.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getDiskTotal() {
        return diskTotal;
    }

    public void setDiskTotal(int diskTotal) {
        this.diskTotal = diskTotal;
    }

    public int getDiskSuccessCount() {
        return diskSuccessCount;
    }

    public void setDiskSuccessCount(int diskSuccessCount) {
        this.diskSuccessCount = diskSuccessCount;
    }

    public int getDiskFailCount() {
        return diskFailCount;
    }

    public void setDiskFailCount(int diskFailCount) {
        this.diskFailCount = diskFailCount;
    }

    public int getDiskStartCount() {
        return diskStartCount;
    }

    public void setDiskStartCount(int diskStartCount) {
        this.diskStartCount = diskStartCount;
    }

    public long getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(long avgTime) {
        this.avgTime = avgTime;
    }

    /**
     * Prints every field as name=value in field order, for example
     * "MonitorReportResult{totalCount=3, requestCount=2, ... , avgTime=40}".
     */
    @Override
    public String toString() {
        return "MonitorReportResult{totalCount=" + totalCount + ", requestCount=" + requestCount
                + ", failCount=" + failCount + ", successCount=" + successCount + ", diskTotal=" + diskTotal
                + ", diskSuccessCount=" + diskSuccessCount + ", diskFailCount=" + diskFailCount
                + ", diskStartCount=" + diskStartCount + ", avgTime=" + avgTime + "}";
    }
}
