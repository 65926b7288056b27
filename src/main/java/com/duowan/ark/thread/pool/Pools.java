/*
 * Builds ScheduledExecutor instances from a standard ThreadPoolExecutor wrapped in
 * ScheduledExecutorAdapter.
 */
package com.duowan.ark.thread.pool;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Pools {

    public static ScheduledExecutor createPool(final int corePoolSize, final int maxPoolSize, final String threadName) {
        // A SynchronousQueue holds no tasks, so each submit goes straight to an idle thread or
        // starts a new one up to maxPoolSize; threads idle for 60 seconds end.
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                60,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new java.util.concurrent.ThreadFactory() {
                    private final AtomicInteger threadCounter = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable runnable) {
                        // Threads are named threadName-1-thread, threadName-2-thread and so on,
                        // and the counter is atomic across concurrent thread creation.
                        return new Thread(runnable, threadName + "-" + threadCounter.getAndIncrement() + "-thread");
                    }
                });
        // Core threads may also time out, so an idle pool can shrink to zero threads.
        tpe.allowCoreThreadTimeOut(true);

        return new ScheduledExecutorAdapter(tpe);
    }

}
