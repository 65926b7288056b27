/*
 * Static logging gate that forwards messages to the configured ILogger only after setDebug(true).
 * Logging starts disabled, and it uses a DefaultLogger until setLogger supplies a replacement.
 */
package com.aspsine.multithreaddownload.util;

import com.aspsine.multithreaddownload.config.DefaultLogger;
import com.aspsine.multithreaddownload.config.ILogger;

public class L {
    private static boolean enabled;

    private static ILogger logger = new DefaultLogger();

    public static void setDebug(boolean isDebug) {
        enabled = isDebug;
    }

    /**
     * A null argument is ignored, so logger never becomes null.
     */
    public static void setLogger(ILogger l) {
        if (l != null) {
            logger = l;
        }
    }

    public static void logInfo(String info) {
        if (enabled) {
            logger.i(info);
        }
    }

    public static void logDebug(String debug) {
        if (enabled) {
            logger.d(debug);
        }
    }

    public static void logError(String error) {
        if (enabled) {
            logger.e(error);
        }
    }

}
