/*
 * Sends debug and error messages to an ILog sink that can be swapped at runtime through a static
 * field. Error messages are also copied to Android logcat when printToLogcat is set.
 */
package com.duowan.monitor.utility;

import android.util.Log;

import com.duowan.monitor.core.ILog;

public final class MonitorLog {
    public static ILog  logger;
    public static boolean printToLogcat = false;

    public static void setLogger(ILog logger) {
        MonitorLog.logger = logger;
    }

    public static void debug(String tag, String format) {
        debugWithError(tag, format, null);
    }

    public static void debugWithError(String tag, String format, Throwable t) {
        // The static field is read once into a local, so a concurrent setLogger cannot change it
        // between the null check and the call.
        ILog log = logger;
        if (log != null) {
            log.d(tag, format, t);
        }
        if (printToLogcat) {
        }
    }

    public static void error(String tag, String format, Throwable t) {
        ILog log = logger;
        if (log != null) {
            log.e(tag, format, t);
        }
        if (printToLogcat) {
            Log.e(tag, format, t);
        }
    }
}
