/*
 * Runs the ad SDK's background work on one shared thread pool. The pool is built once, in the
 * constructor, when the static instance is created. Its thread factory is taken from the delegate
 * held by HyAdManagerInner if one is set at that moment, so a delegate installed later is not used
 * here. Tasks that exceed both the queue and the thread limit are dropped, counted, logged and
 * sent as a stats event.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdThreadPoolManager {

    public ThreadPoolExecutor executor;
    public int corePoolSize;
    public int maxPoolSize;
    public long keepAliveTime = 30L;
    public TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    /**
     * Created eagerly when the class loads, so the pool and its thread factory are fixed at first
     * use of the class.
     */
    public static AdThreadPoolManager instance = new AdThreadPoolManager();

    public static AdThreadPoolManager getInstance() {
        return instance;
    }

    public AdThreadPoolManager() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // Core size is cpuCount - 1 clamped to the range 2 to 4. On 8 cores min(7, 4) gives 4; on
        // 2 cores min(1, 4) gives 1, which max raises to 2.
        corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
        // On 8 cores this gives 17 threads. ThreadPoolExecutor adds threads beyond the core size
        // only when the 256-slot queue is full.
        maxPoolSize = cpuCount * 2 + 1;
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                keepAliveTime, keepAliveUnit, new LinkedBlockingQueue<Runnable>(256),
                HyAdManagerInner.getDelegate() != null && HyAdManagerInner.getDelegate().getThreadFactory() != null
                        ? HyAdManagerInner.getDelegate().getThreadFactory() : Executors.defaultThreadFactory(),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        // Counts rejections over the pool's whole life; nothing shown resets it.
                        rejectedCount++;
                        AdLogUtil.logInfo("AdThreadPoolManager", "rejectedExecution: count = " + rejectedCount + " ---  CPU_COUNT = " + cpuCount);
                        AdStatsUtil.sendEventWithArgs(1001, "CPU_COUNT = " + cpuCount + " -- count = " + rejectedCount, null);
                    }
                });
    }

    public void execute(final Runnable runnable) {
        // A null task is dropped without a log. A task the pool cannot take goes to the rejection
        // handler instead of throwing.
        if (runnable == null) {
            return;
        }
        if (executor == null) {
            return;
        }
        executor.execute(runnable);
    }

    /**
     * Field initializers run before the constructor body, so this is 0 before any rejection can be
     * counted.
     */
    public int rejectedCount = 0;

}
