package com.dallevex.mtp.hyns;

import java.util.concurrent.CountDownLatch;

/**
 * The latch counts once, so after the first countDown every await returns at once. A second
 * execute on the same instance does not block.
 */
public abstract class AsyncToSync<Req, Rsp, Error extends Throwable> {
    public CountDownLatch latch = new CountDownLatch(1);
    public volatile Rsp result;
    public volatile Error error;

    public final void countDown() {
        latch.countDown();
    }

    public abstract void startRequest(Req request);

    /**
     * Blocks until setResult, setError or reset runs. An interrupt ends the wait early and
     * leaves the thread's interrupt flag set, so this can return a null result.
     */
    public Rsp execute(Req request) throws Error {
        startRequest(request);
        await();
        if (error != null) {
            throw error;
        }
        return result;
    }

    /**
     * Releases any waiter with both fields null, so execute returns null.
     */
    public void reset() {
        result = null;
        error = null;
        countDown();
    }

    public void setError(Error ex) {
        result = null;
        error = ex;
        countDown();
    }

    public void setResult(Rsp rsp) {
        result = rsp;
        error = null;
        countDown();
    }

    public final void await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }
}
