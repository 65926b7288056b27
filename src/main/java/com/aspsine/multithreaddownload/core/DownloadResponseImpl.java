/*
 * Fans each download event out to every registered callback. Each on-method wraps the matching
 * CallBack call in an Event, and post hands one Runnable per event to the delivery, which runs it
 * on the delivery's thread. The Runnable reads the callback list only when it runs, so a callback
 * attached after an event was posted but before it ran still receives that event.
 */
package com.aspsine.multithreaddownload.core;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.architecture.DownloadResponse;
import com.aspsine.multithreaddownload.architecture.DownloadStatusDelivery;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes a task's reports, through the delivery, to the callback it started with and to every
 * callback attached later.
 */
public class DownloadResponseImpl implements DownloadResponse {
    private final DownloadStatusDelivery delivery;
    /**
     * Copy-on-write lets the delivery thread iterate while another thread attaches a callback,
     * without a ConcurrentModificationException.
     */
    private final List<CallBack> callBacks = new CopyOnWriteArrayList<>();

    public DownloadResponseImpl(DownloadStatusDelivery delivery, CallBack callBack) {
        this.delivery = delivery;
        attachCallBack(callBack);
    }

    @Override
    public void attachCallBack(CallBack callBack) {
        // Null and already attached callbacks are skipped, so attaching the same one twice still
        // gives one report per event.
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    /**
     * One callback call with its arguments captured, so post can replay it for each callback in
     * turn.
     */
    private interface Event {
        void sendTo(CallBack callBack);
    }

    private void post(final Event event) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                // Callbacks are called in the order they were attached, and the one given to the
                // constructor comes first.
                for (CallBack callBack : callBacks) {
                    event.sendTo(callBack);
                }
            }
        });
    }

    @Override
    public void onStarted() {
        post(CallBack::onStarted);
    }

    @Override
    public void onConnecting() {
        post(CallBack::onConnecting2);
    }

    @Override
    public void onConnected(final long length, final boolean isRangeSupport) {
        post(callBack -> callBack.onConnected2(length, isRangeSupport));
    }

    @Override
    public void onProgress(final long finished, final long length, final float speedKb) {
        post(callBack -> callBack.onProgress(finished, length, speedKb));
    }

    @Override
    public void onCompleted() {
        post(CallBack::onCompleted2);
    }

    @Override
    public void onPaused() {
        post(CallBack::onPaused);
    }

    @Override
    public void onCanceled() {
        post(CallBack::onCanceled);
    }

    @Override
    public void onFailed(final DownloadException exception) {
        post(callBack -> callBack.onFailed2(exception));
    }
}
