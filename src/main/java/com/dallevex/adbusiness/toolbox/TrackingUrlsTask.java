/*
 * Sends the URL sets from config.E() and then config.F() through
 * HyAdManagerInner.sendTrackingUrls.
 */
package com.dallevex.adbusiness.toolbox;

final class TrackingUrlsTask implements Runnable {
    AdConfig config;

    @Override
    public void run() {
        HyAdManagerInner.sendTrackingUrls(config.E());
        HyAdManagerInner.sendTrackingUrls(config.F());
    }
}
