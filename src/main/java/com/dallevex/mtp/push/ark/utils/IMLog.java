/*
 * Thin static forwarders: each level method passes its tag, format string and arguments unchanged
 * to the same-named method of MTPApi.LOGGER. logException hands the throwable to that logger's
 * error method.
 */
package com.dallevex.mtp.push.ark.utils;

import com.dallevex.mtp.api.MTPApi;

/**
 * The push HTTP and IM helpers' log, written through the MTP logger.
 */
public final class IMLog {

    /**
     * Private so the class is used only through its static methods.
     */
    private IMLog() {
    }

    public static void verbose(Object tag, String format, Object... args) {
        MTPApi.LOGGER.verbose(tag, format, args);
    }

    public static void debug(Object tag, String format, Object... args) {
        MTPApi.LOGGER.debug(tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        MTPApi.LOGGER.info(tag, format, args);
    }

    public static void warn(Object tag, String format, Object... args) {
        MTPApi.LOGGER.warn(tag, format, args);
    }

    public static void error(Object tag, String format, Object... args) {
        MTPApi.LOGGER.error(tag, format, args);
    }

    public static void logException(Object tag, Throwable e) {
        MTPApi.LOGGER.error(tag, e);
    }
}
