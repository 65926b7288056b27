package com.duowan.kiwi.scan.impl;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {

    private Map<DecodeHintType, Object> hints;
    private Handler handler;
    private CountDownLatch latch;
    private CaptureActivity activity;
    public int scanMode;

    public DecodeThread(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        this.hints = hints;
        latch = new CountDownLatch(1);
    }

    /**
     * Waits until run() has built the handler on this thread's Looper.
     */
    public Handler getHandler() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // Must come before the handler is built, because a Handler binds to the current thread's
        // Looper.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints, scanMode);
        // Released only after the handler field is assigned, so getHandler can read it.
        latch.countDown();
        Looper.loop();
    }
}
