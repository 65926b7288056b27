/*
 * Sends log lines to an optional delegate held by HyAdManagerInner. For errors it also writes to
 * Android's Log, but only when ads are enabled. The class also offers wall-clock timing helpers
 * and a throwable formatter for building messages, plus an HTTP timing log that runs only in test
 * mode and goes through the delegate alone.
 */
package com.dallevex.adbusiness.util;

import android.util.Log;

import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.toolbox.AdConstant;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.net.UnknownHostException;

public class AdLogUtil {

    public static void logDebug(String tag, String msg) {
        if (!AdConstant.adEnabled) {
            return;
        }
    }

    public static void logError(String tag, String msg) {
        // The delegate gets the message first, whatever AdConstant.adEnabled says; only the Logcat
        // copy below depends on that flag.
        IHyAdLogDelegate logger = HyAdManagerInner.getLogDelegate();
        if (logger != null) {
            logger.error(tag, msg);
        }

        if (!AdConstant.adEnabled) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        IHyAdLogDelegate logger = HyAdManagerInner.getLogDelegate();
        if (logger != null) {
            logger.info(tag, msg);
        }

        if (!AdConstant.adEnabled) {
            return;
        }
    }

    public static void logWarn(String tag, String msg) {
        IHyAdLogDelegate logger = HyAdManagerInner.getLogDelegate();
        if (logger != null) {
            logger.warn(tag, msg);
        }

        if (!AdConstant.adEnabled) {
            return;
        }
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * This uses wall-clock time, so the result can jump or turn negative if the system clock
     * changes between calls.
     */
    public static long timeSince(long start) {
        return System.currentTimeMillis() - start;
    }

    public static String describeThrowable(Throwable thr) {
        String str = "";
        if (thr == null) {
            return str;
        }
        // For this type only the class name is returned, without the message that toString would
        // add. Other throwables give their full toString, and null gives an empty string.
        if (thr instanceof UnknownHostException) {
            return "java.net.UnknownHostException";
        } else {
            return thr.toString();
        }
    }

    public static void logHttpTime(String url, long startTime) {
        if (HyAdManagerInner.isTestMode()) {
            IHyAdLogDelegate logger = HyAdManagerInner.getLogDelegate();
            if (null != logger) {
                logger.info("AdHttpTime", url + "startTime = " + startTime + " -- offset =" + AdLogUtil.timeSince(startTime));
            }
        }

    }


}
