package com.duowan.helper.homepage;

public class HuyaReportHelper$7 implements Runnable {
    public HuyaReportHelper reportHelper;
    public String key;
    public String source;
    public String extra;

    @Override
    public void run() {
        // Sends the buffered live-card list for key with source and extra, then clears it.
        HuyaReportHelper.reportLiveCard(reportHelper, key, source, extra);
    }
}
