package com.duowan.helper.homepage;

/**
 * Flushes the live-card batch for key with its channel parameters.
 */
class HuyaReportHelper$13 implements Runnable {
    String key;
    String subChannel;
    String statParam;
    HuyaReportHelper reporter;

    @Override
    public void run() {
        reporter.realReportLiveCard(key, subChannel, statParam);
    }
}
