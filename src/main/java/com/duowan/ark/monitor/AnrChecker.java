/*
 * Watches for a stalled main thread. startCheck launches a single daemon watchdog; in each period
 * it clears a shared flag, posts a tick that sets the flag, sleeps for the timeout, and then
 * checks whether the main looper ran the tick. After a miss the report is not repeated until a
 * tick gets through again.
 */
package com.duowan.ark.monitor;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.util.KLog;

/**
 * Main-thread watchdog: a daemon thread posts a tick to the main looper and, when the tick has not
 * run within the timeout, logs the main thread's stack once for that block.
 */
public class AnrChecker {
    private static final String TAG = "AnrChecker";
    private static Thread sWatchdog;
    /**
     * volatile so that the watchdog thread sees the write the main thread makes in the tick.
     */
    private static volatile boolean sTicked;

    public static synchronized void startCheck(final int timeoutMillis) {
        // Later calls, even with a different timeout, keep the first watchdog.
        if (sWatchdog != null) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                sTicked = true;
            }
        };
        sWatchdog = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean reported = false;
                while (true) {
                    // Cleared before posting so that the check below sees this period's tick.
                    sTicked = false;
                    mainHandler.post(tick);
                    try {
                        Thread.sleep(timeoutMillis);
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop, but sWatchdog stays set, so startCheck will
                        // not start another watchdog.
                        return;
                    }
                    if (sTicked) {
                        reported = false;
                    } else if (!reported) {
                        reported = true;
                        reportBlocked(timeoutMillis);
                    }
                }
            }
        }, TAG);
        sWatchdog.setDaemon(true);
        sWatchdog.start();
    }

    private static void reportBlocked(int timeoutMillis) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : Looper.getMainLooper().getThread().getStackTrace()) {
            sb.append("\n\tat ").append(e);
        }
        KLog.error(TAG, "main thread blocked over " + timeoutMillis + "ms:" + sb);
    }
}
