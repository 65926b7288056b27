/*
 * Keeps a process-wide flag that holds reports back for up to 1500 ms after startDelay;
 * checkDelayTimeout clears it once that time has passed and cancelDelay clears it at once. While
 * delayDisabled is set, isDelayed answers false and startDelay instead asks LiveStaticsicsSdk to
 * pause reporting with 1500.
 */
package com.duowan.kiwi.base.report;

import com.dallevex.statistics.LiveStaticsicsSdk;

/**
 * 上报信息延迟器
 */

public class ReportDelayer {
    public static volatile boolean delayed;
    public static long delayStartTime;

    public static boolean delayDisabled;

    public static boolean isDelayed() {
        if (delayDisabled) {
            return false;
        }
        return delayed;
    }

    public static void startDelay() {
        if (!delayDisabled) {
            delayed = true;
            delayStartTime = System.currentTimeMillis();
        } else {
            LiveStaticsicsSdk.pauseReport(1500);
        }
    }

    public static void cancelDelay() {
        delayed = false;
    }

    public static void setDelayDisabled(boolean disabled) {
        delayDisabled = disabled;
    }

    public static void checkDelayTimeout() {
        if (delayed) {
            if ((System.currentTimeMillis() - delayStartTime) > 1500) {
                delayed = false;
            }
        }
    }
}
