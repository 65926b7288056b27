package com.aspsine.multithreaddownload.core;

import android.os.Handler;

import com.aspsine.multithreaddownload.architecture.DownloadStatusDelivery;

/**
 * Delivers status changes through a Handler, the main thread's in DownloadManager.
 */
public class DownloadStatusDeliveryImpl implements DownloadStatusDelivery {
    private final Handler handler;

    public DownloadStatusDeliveryImpl(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void post(Runnable statusChange) {
        handler.post(statusChange);
    }
}
