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

    @Override
    public void run() {
        // Must come before the handler is built, because a Handler binds to the current thread's
        // Looper.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints, scanMode);
        // Released only after the handler field is assigned, so whoever waits on the latch can
        // read it. The latch must be set before start().
        latch.countDown();
        Looper.loop();
    }
}
