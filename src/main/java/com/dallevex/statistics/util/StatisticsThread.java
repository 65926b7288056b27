/*
 * Owns three long-lived background HandlerThreads, named make, work and heart, which are created
 * and started when the class is first loaded and are never quit. Callers hand work to them through
 * the static post, postDelayed and remove helpers. Each queue runs its tasks one at a time, in
 * order, on its own thread.
 */
package com.dallevex.statistics.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * desc   : sdk线程管理
 */
public class StatisticsThread {
    public static final HandlerThreadWrapper makeThread = new HandlerThreadWrapper("Make");
    public static final HandlerThreadWrapper workThread = new HandlerThreadWrapper("work");
    public static final HandlerThreadWrapper heartThread = new HandlerThreadWrapper("heart");

    public static void runOnMakeThread(Runnable runnable) {
        // Compares the looper thread's Linux thread id with the caller's. A call already on the
        // make thread runs inline and at once, while the post helpers below always queue, even
        // when called from that thread.
        if (HandlerThreadWrapper.threadOf(makeThread).getThreadId() == Process.myTid()) {
            runnable.run();
        } else {
            HandlerThreadWrapper.handlerOf(makeThread).post(runnable);
        }
    }

    public static void postToMakeThread(Runnable runnable) {
        makeThread.getHandler().post(runnable);
    }

    public static void postToMakeThreadDelayed(Runnable runnable, long delayMillis) {
        makeThread.getHandler().postDelayed(runnable, delayMillis);
    }

    public static void postToWorkThread(Runnable runnable) {
        workThread.getHandler().post(runnable);
    }

    public static void postToWorkThreadDelayed(Runnable runnable, long delayMillis) {
        workThread.getHandler().postDelayed(runnable, delayMillis);
    }

    public static Handler getHeartHandler(){
        return heartThread.getHandler();
    }

    /**
     * Only drops tasks still waiting in the queue; a task that is already running finishes.
     */
    public static void removeFromMakeThread(Runnable runnable) {
        makeThread.getHandler().removeCallbacks(runnable);
    }

    public static void removeFromWorkThread(Runnable runnable) {
        workThread.getHandler().removeCallbacks(runnable);
    }

    public static class HandlerThreadWrapper {
        public HandlerThread thread;
        public Handler handler;

        public HandlerThreadWrapper(String namePostfix) {
            this(namePostfix, null);
        }

        public Handler getHandler() {
            return handler;
        }

        public HandlerThreadWrapper(String namePostfix, Handler.Callback callback) {
            thread = new HandlerThread("StatisticsThread-" + namePostfix);
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
            // getLooper blocks until the new thread has prepared its looper, so the handler can be
            // used as soon as the constructor returns; a null callback leaves message handling to
            // the Handler's default.
            handler = new Handler(thread.getLooper(), callback);
        }

        public static HandlerThread threadOf(HandlerThreadWrapper handlerThreadWrapper) {
            return handlerThreadWrapper.thread;
        }

        public static Handler handlerOf(HandlerThreadWrapper handlerThreadWrapper) {
            return handlerThreadWrapper.handler;
        }
    }
}
