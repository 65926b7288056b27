/*
 * Forwards key to HyAdManagerInner.finishDownload on the running thread.
 */
package com.dallevex.adbusiness.toolbox;

final class FinishDownloadTask implements Runnable {
    String key;

    @Override
    public void run() {
        HyAdManagerInner.finishDownload(key);
    }
}
