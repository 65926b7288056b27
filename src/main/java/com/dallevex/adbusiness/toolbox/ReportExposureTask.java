/*
 * Forwards adId to HyAdManagerInner.reportExposure on the running thread.
 */
package com.dallevex.adbusiness.toolbox;

final class ReportExposureTask implements Runnable {
    String adId;

    @Override
    public void run() {
        HyAdManagerInner.reportExposure(adId);
    }
}
