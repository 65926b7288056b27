package com.duowan.helper.homepage;

/**
 * Flushes both batches under the same key, live cards first.
 */
class HuyaReportHelper$14 implements Runnable {
    String key;
    String subChannel;
    String statParam;
    HuyaReportHelper reporter;

    @Override
    public void run() {
        reporter.realReportLiveCard(key, subChannel, statParam);
        reporter.realReportBanner(key, subChannel, statParam);
    }
}
