/*
 * Starts named Looper threads and wraps one per instance in a Handler, so its posts run one by one
 * on that thread. The static methods share a main-thread Handler, send plain async work to
 * KThreadPoolExecutor's shared pool, and send delayed async work through one scheduler thread that
 * forwards it there. The other pools are built on first request and kept for the process, each
 * from createThreadFactory.
 */
package com.duowan.ark.util.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A started worker thread that takes posted work like a Handler, plus the app's shared ways to run
 * work on the main thread, in the background and on the image pipeline's pools.
 */
public class KHandlerThread {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * At least 2, so the decode pool has 2 threads and the IO pool 4 even on one processor.
     */
    private static final int CPUS = Math.max(2, Runtime.getRuntime().availableProcessors());
    /**
     * Volatile for the double-checked locking in delayed(); the pools are set only inside
     * synchronized getters.
     */
    private static volatile ScheduledExecutorService sDelayed;
    private static volatile ExecutorService sIoPool;
    private static volatile ExecutorService sNetworkPool;
    private static volatile ExecutorService sDecodePool;
    private static volatile ExecutorService sBackgroundPool;

    private final HandlerThread mThread;
    private final Handler mHandler;

    public KHandlerThread(String name) {
        // Started before getLooper is asked for, since HandlerThread.getLooper waits for the
        // running thread to prepare its Looper.
        mThread = newStartHandlerThread(name);
        mHandler = new Handler(mThread.getLooper());
    }

    public boolean post(Runnable r) {
        // False when the Looper is quitting and r was not queued.
        return mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public boolean postAtFrontOfQueue(Runnable r) {
        return mHandler.postAtFrontOfQueue(r);
    }

    /**
     * Drops pending posts of r only; a run already under way goes on.
     */
    public void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public Looper getLooper() {
        return mThread.getLooper();
    }

    public Handler getHandler() {
        return mHandler;
    }

    public static HandlerThread newStartHandlerThread(String name) {
        return newStartHandlerThread(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    private static HandlerThread newStartHandlerThread(String name, int priority) {
        HandlerThread thread = new KHThread(name, priority);
        thread.start();
        return thread;
    }

    public static Handler newThreadHandler(String name) {
        return new Handler(newStartHandlerThread(name).getLooper());
    }

    public static Handler newThreadHandler(String name, int priority) {
        return new Handler(newStartHandlerThread(name, priority).getLooper());
    }

    public static void runOnMainThread(Runnable r) {
        sMainHandler.post(r);
    }

    public static void runOnMainThread(Runnable r, long delayMillis) {
        sMainHandler.postDelayed(r, delayMillis);
    }

    public static void removeRunOnMainThread(Runnable r) {
        sMainHandler.removeCallbacks(r);
    }

    public static void runAsync(Runnable r) {
        KThreadPoolExecutor.getNormInstance().execute(r);
    }

    public static void runAsync(final Runnable r, long delayMillis) {
        // The scheduler thread only hands r to the shared pool when the delay ends, so a slow r
        // never holds back other delayed tasks; its recorded queue wait counts from that handover.
        delayed().schedule(new Runnable() {
            @Override
            public void run() {
                runAsync(r);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on a pool thread that is free now, starting a new one when none is.
     */
    public static void runAsyncOnAvailableThread(Runnable r) {
        getBackgroundThreadPool().execute(r);
    }

    private static ScheduledExecutorService delayed() {
        // Checked again under the lock so two first callers build only one scheduler.
        if (sDelayed == null) {
            synchronized (KHandlerThread.class) {
                if (sDelayed == null) {
                    sDelayed = Executors.newSingleThreadScheduledExecutor(createThreadFactory(Thread.NORM_PRIORITY, "KDelay"));
                }
            }
        }
        return sDelayed;
    }

    public static ThreadFactory createThreadFactory(final int priority, final String name) {
        return new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // A null group takes the creating thread's group and stack size 0 the default; the
                // counter gives names like KIo-1, KIo-2 in creation order.
                Thread t = new KThread(null, r, name + "-" + mCount.getAndIncrement(), 0);
                t.setPriority(priority);
                return t;
            }
        };
    }

    public static synchronized ExecutorService getIoBoundThreadPool() {
        if (sIoPool == null) {
            // Twice the processor count, e.g. 4 processors give 8 threads; more tasks wait in the
            // queue.
            sIoPool = Executors.newFixedThreadPool(CPUS * 2, createThreadFactory(Thread.NORM_PRIORITY, "KIo"));
        }
        return sIoPool;
    }

    public static synchronized ExecutorService getNetworkFetcherThreadPool() {
        if (sNetworkPool == null) {
            // Starts a thread whenever none is idle, with no upper bound, and ends threads idle
            // for 60 s.
            sNetworkPool = Executors.newCachedThreadPool(createThreadFactory(Thread.NORM_PRIORITY, "KNetwork"));
        }
        return sNetworkPool;
    }

    public static synchronized ExecutorService getDecodeThreadPool() {
        if (sDecodePool == null) {
            sDecodePool = Executors.newFixedThreadPool(CPUS, createThreadFactory(Thread.NORM_PRIORITY, "KDecode"));
        }
        return sDecodePool;
    }

    public static synchronized ExecutorService getBackgroundThreadPool() {
        if (sBackgroundPool == null) {
            sBackgroundPool = Executors.newCachedThreadPool(createThreadFactory(Thread.MIN_PRIORITY, "KBackground"));
        }
        return sBackgroundPool;
    }
}
