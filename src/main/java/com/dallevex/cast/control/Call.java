/*
 * A cancellable handle for one asynchronous request that may hold a Future, an OkHttp call, a
 * result runnable posted to a handler, and child handles. cancel() stops each part that is set and
 * recurses into the children, so cancelling a parent also cancels every chained request.
 */
package com.dallevex.cast.control;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * 异步调用 <br><p/>
 */
public class Call {

    public Future future;
    public Runnable removeTask;
    public List<Call> children;
    public okhttp3.Call httpCall;
    /**
     * Volatile so that result runnables on other threads see a cancel() without taking the lock.
     */
    public volatile boolean cancelled;

    public synchronized void addChild(Call call) {
        if (children == null) {
            children = new ArrayList<Call>(3);
        }
        children.add(call);
    }

    public synchronized void cancel() {
        cancelled = true;
        if (httpCall != null) {
            httpCall.cancel();
        }
        if (removeTask != null) {
            // The runnable is removed from both handlers because the handle does not record which
            // one it was posted to.
            TaskExecutor.getMainHandler().removeCallbacks(removeTask);
            TaskExecutor.getWorkHandler().removeCallbacks(removeTask);
        }
        if (future != null) {
            future.cancel(true);
        }
        if (children != null) {
            for (Call call : children) {
                call.cancel();
            }
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
