/*
 * Thin static wrappers that forward the crash reporter's log calls, with the same tag, message and
 * throwable, to the matching level of MTPApi.LOGGER.
 */
package com.dallevex.mtp.crashreport;

import com.dallevex.mtp.api.MTPApi;

/**
 * The crash reporter's log, written through the MTP logger.
 */
public final class Log {

    /**
     * Static methods only; the private constructor keeps instances from being made.
     */
    private Log() {
    }

    public static void d(String tag, String msg) {
        MTPApi.LOGGER.debug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        MTPApi.LOGGER.verbose(tag, msg);
    }

    public static void info(String tag, String msg) {
        MTPApi.LOGGER.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        MTPApi.LOGGER.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        MTPApi.LOGGER.error(tag, msg, t);
    }
}
