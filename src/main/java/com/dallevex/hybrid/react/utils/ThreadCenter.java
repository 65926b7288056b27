package com.dallevex.hybrid.react.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dallevex.hybrid.react.ReactLog;

/**
 * The React SDK's threads: the main thread, one "post" thread for bundle and bridge work, and one
 * for crash handling. The worker threads start on first use.
 */
public class ThreadCenter {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Handler sPostHandler;
    private static volatile Handler sCrashHandler;

    public static Handler mainHandler() {
        return MAIN;
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    public static Handler postHandler() {
        if (sPostHandler == null) {
            synchronized (ThreadCenter.class) {
                if (sPostHandler == null) {
                    sPostHandler = newHandler("hy-react-post");
                }
            }
        }
        return sPostHandler;
    }

    public static Handler crashHandler() {
        if (sCrashHandler == null) {
            synchronized (ThreadCenter.class) {
                if (sCrashHandler == null) {
                    sCrashHandler = newHandler("hy-react-crash");
                }
            }
        }
        return sCrashHandler;
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Logs an error when called off the post thread.
     */
    public static void assertOnPostThread() {
        if (Looper.myLooper() != postHandler().getLooper()) {
            ReactLog.error("ThreadCenter", "expected on post thread, but on %s", Thread.currentThread().getName());
        }
    }

    private static Handler newHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
