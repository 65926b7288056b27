package com.duowan.ark.util.thread;

/**
 * A task for the app's pools. {@link KThreadPoolExecutor} reports each run to
 * {@link #taskResult}, and keeps a throwable from reaching the worker thread when
 * {@link #shouldCatchException} says so.
 */
public abstract class KRunnable implements Runnable {

    public boolean shouldCatchException() {
        return false;
    }

    /** Called after the run: whether it ended without a throwable, that throwable, and the run and queue times in ms. */
    public void taskResult(boolean success, Throwable throwable, long costTime, long waitTime) {
    }
}
