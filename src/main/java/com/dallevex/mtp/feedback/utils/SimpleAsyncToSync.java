/*
 * Blocks the caller of execute until the subclass's doAsync work calls countDown. The latch counts
 * one and is never reset, so each instance serves a single wait.
 */
package com.dallevex.mtp.feedback.utils;

import java.util.concurrent.CountDownLatch;

/**
 * 将异步代码转为同步代码
 *
 */
public abstract class SimpleAsyncToSync {
    public CountDownLatch latch = new CountDownLatch(1);

    public void countDown() {
        latch.countDown();
    }

    public abstract void doAsync();

    public void execute() {
        doAsync();
        awaitLatch();
    }

    public final void awaitLatch() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
}
