package com.duowan.helper.homepage;

public class HuyaReportHelper$8 implements Runnable {
    public HuyaReportHelper reportHelper;
    public String key;
    public String source;
    public String extra;

    @Override
    public void run() {
        // Flushes both maps for the same key; a missing or empty list in either is skipped.
        HuyaReportHelper.reportLiveCard(reportHelper, key, source, extra);
        HuyaReportHelper.reportBanner(reportHelper, key, source, extra);
    }
}
