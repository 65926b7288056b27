/*
 * Runs work off and on the main thread using two shared objects: a Handler bound to the main
 * looper and a cached pool whose threads are named mtp-async-1, mtp-async-2 and so on. Delayed
 * background work is timed by the main handler and then handed to the pool. The other helpers
 * create handler threads and thread pools that the caller owns and must stop.
 */
package com.dallevex.mtp.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background and main-thread execution.
 */
public final class ThreadUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses idle threads and starts a new one for each task when none is idle, so
     * the thread count has no cap.
     */
    private static final ExecutorService sAsync = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "mtp-async-" + mCount.incrementAndGet());
        }
    });

    private ThreadUtils() {
    }

    public static void runAsync(Runnable runnable) {
        sAsync.execute(runnable);
    }

    /** Runs off the main thread after delayMillis. */
    public static void runAsync(final Runnable runnable, long delayMillis) {
        if (delayMillis <= 0) {
            runAsync(runnable);
            return;
        }
        // The main looper keeps the delay and runs only the hand-off; the task itself still runs
        // on the pool.
        sMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runAsync(runnable);
            }
        }, delayMillis);
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the runnable runs before this returns; from any other thread it
            // is queued and this returns at once.
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        // Always posts, even on the main thread, so the runnable never runs inside this call.
        sMainHandler.postDelayed(runnable, delayMillis);
    }

    public static HandlerThread newStartHandlerThread(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        return thread;
    }

    /** A handler on a new started thread of that name. */
    public static Handler newThreadHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        // getLooper blocks until the new thread has prepared its looper. Afterwards the thread is
        // reachable only through the handler's looper, and calling quit on it ends the thread.
        return new Handler(thread.getLooper());
    }

    /** A pool whose idle threads above the core size end after keepAliveSeconds. */
    public static ThreadPoolExecutor getExecutorService(int coreSize, int maxSize, long keepAliveSeconds,
                                                        BlockingQueue<Runnable> queue, ThreadFactory factory) {
        return new ThreadPoolExecutor(coreSize, maxSize, keepAliveSeconds, TimeUnit.SECONDS, queue, factory);
    }
}
