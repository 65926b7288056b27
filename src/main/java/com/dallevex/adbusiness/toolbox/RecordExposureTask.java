/*
 * Forwards adId to AdExposureManager.b on the running thread.
 */
package com.dallevex.adbusiness.toolbox;

final class RecordExposureTask implements Runnable {
    String adId;

    @Override
    public void run() {
        AdExposureManager.b(adId);
    }
}
