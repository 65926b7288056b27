/*
 * Forwards key to HyAdManagerInner.installDownload on the running thread.
 */
package com.dallevex.adbusiness.toolbox;

final class InstallDownloadTask implements Runnable {
    String key;

    @Override
    public void run() {
        HyAdManagerInner.installDownload(key);
    }
}
