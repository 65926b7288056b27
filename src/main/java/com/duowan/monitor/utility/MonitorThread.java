/*
 * Provides two shared background paths: a bounded thread pool for fire-and-forget work, and a
 * single looper thread for runnables that are posted, delayed or cancelled. Every thread created
 * here runs at maximum priority and has a name starting with MonitorThread-. The looper thread
 * starts when the class loads, so its handler is ready before the first post, postDelayed or
 * removeCallbacks call.
 */
package com.duowan.monitor.utility;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class MonitorThread {
    public final static ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // The counter starts at 1, so pool threads are named MonitorThread-1, MonitorThread-2
            // and so on.
            Thread thread = new Thread(r, "MonitorThread-" + threadCounter.getAndIncrement());
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    };

    /**
     * With zero core threads, a task goes into the 10-slot queue and one worker starts if none is
     * running. More threads, up to 10, start only once the queue is full. When 10 threads are busy
     * and 10 tasks are queued, the oldest queued task is dropped silently. Idle threads end after
     * 60 seconds.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 10, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(10), threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
    public static HandlerThreadWrapper handlerThread = new HandlerThreadWrapper("loop");

    public MonitorThread() {
        throw new InstantiationError("Must not instantiate this class");
    }

    public static void execute(Runnable r) {
        if (r != null) {
            executor.execute(r);
        }
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        if (r != null) {
            handlerThread.getHandler().postDelayed(r, delayMillis);
        }
    }

    public static void removeCallbacks(Runnable r) {
        if (r != null) {
            handlerThread.getHandler().removeCallbacks(r);
        }
    }

    // 已在loop线程上时直接执行,否则投递到loop线程
    public static void post(Runnable r) {
        // When called from the loop thread itself, the runnable runs synchronously before post
        // returns, instead of after the current message.
        if (Thread.currentThread() == handlerThread.getThread()) {
            r.run();
        } else {
            handlerThread.getHandler().post(r);
        }
    }

    public static class HandlerThreadWrapper {
        public HandlerThread thread;
        public Handler handler;

        public HandlerThreadWrapper(String name) {
            this(name, null);
        }

        public Handler getHandler() {
            return handler;
        }

        public Thread getThread() {
            return thread;
        }

        public HandlerThreadWrapper(String name, Handler.Callback callback) {
            thread = new HandlerThread("MonitorThread-" + name);
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
            // getLooper blocks until the started thread has prepared its looper, so the handler is
            // bound before the constructor returns.
            handler = new Handler(thread.getLooper(), callback);
        }

    }
}
