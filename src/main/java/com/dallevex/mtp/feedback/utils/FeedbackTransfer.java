/*
 * Keeps feedback state per app key: the init callback, the log and file-list callbacks, and an
 * executor for background feedback work. getInstance maps each non-empty key to one lazily created
 * instance and maps an empty or null key to a single default instance. getInitCallback throws
 * until setInitCallback has been called on that same instance, so init must come first for each
 * key. Every instance starts with the same static bounded thread pool.
 */
package com.dallevex.mtp.feedback.utils;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IGetLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FeedbackTransfer {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the processor count minus one, clamped to 2..4. With 8 processors the core size
     * is min(7,4)=4 and the maximum is 17. With 2 processors the core size is max(2,1)=2 and the
     * maximum is 5.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };

    /**
     * Bounded at 128 tasks. Once the core threads are busy, tasks wait here. Extra threads up to
     * MAXIMUM_POOL_SIZE start only when the queue is full, and past that the handler below logs
     * and drops the task.
     */
    public static final BlockingQueue<Runnable> POOL_WORK_QUEUE =
            new LinkedBlockingQueue<>(128);

    public static final Executor THREAD_POOL_EXECUTOR;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                30, TimeUnit.SECONDS, POOL_WORK_QUEUE,
                THREAD_FACTORY, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                MTPApi.LOGGER.error("feedback", "rejected execution");
            }
        });
        // Lets even the core threads end after 30 idle seconds, so the pool holds no threads while
        // feedback is idle.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
    }

    public Executor executor = THREAD_POOL_EXECUTOR;

    public FeedbackInitCallback initCallback;

    public static FeedbackTransfer sInstance = new FeedbackTransfer();
    public static Map<String, FeedbackTransfer> instances = new HashMap<>();

    public static FeedbackTransfer getInstance(String appKey) {
        if (TextUtils.isEmpty(appKey)) return sInstance;

        // Locking on the map makes the check and the put one atomic step, so concurrent callers
        // with the same key get the same instance.
        synchronized (instances) {
            if (instances.containsKey(appKey)) {
                return instances.get(appKey);
            }
            FeedbackTransfer instance = new FeedbackTransfer();
            instances.put(appKey, instance);
            return instance;
        }
    }

    public void setInitCallback(FeedbackInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    /**
     * Throws RuntimeException when init has not set a callback on this instance. The FeedbackUtils
     * getters that read init info fail this way too.
     */
    public FeedbackInitCallback getInitCallback() {
        if (initCallback == null)
            throw new RuntimeException("should call FeedbackManager init method");
        return initCallback;
    }

    public IGetLog logCallback;
    public IFeedbackFileListCallback fileListCallback;

    public IGetLog getLogCallback() {
        return logCallback;
    }

    public IFeedbackFileListCallback getFileListCallback() {
        return fileListCallback;
    }

    /**
     * If the task is rejected because the queue and the maximum thread count are both full, it is
     * only logged and never run, and the caller gets no error.
     */
    public void execute(final Runnable runnable) {
        executor.execute(runnable);
    }
}
