/*
 * Adapts LogApi to KLog: every method forwards to the KLog method of the same level with its
 * arguments unchanged, so filtering and formatting happen entirely in KLog. isLogLevelEnabled lets
 * callers ask KLog before building an expensive message.
 */
package com.duowan.ark.app;

import com.dallevex.mtp.api.LogApi;
import com.duowan.ark.util.KLog;

/**
 * The log of the MTP libraries and the service center, written through KLog.
 */
public class ArkLogImpl implements LogApi {
    @Override
    public void verbose(Object tag, String msg) {
        KLog.verbose(tag, msg);
    }

    /**
     * Format and args are passed on unformatted; KLog decides whether and how to format them.
     */
    @Override
    public void verbose(Object tag, String format, Object... args) {
        KLog.verbose(tag, format, args);
    }

    @Override
    public void debug(String msg) {
        KLog.debug(msg);
    }

    @Override
    public void debug(Object tag, String msg) {
        KLog.debug(tag, msg);
    }

    @Override
    public void debug(Object tag, String format, Object... args) {
        KLog.debug(tag, format, args);
    }

    @Override
    public void debug(Object tag, String msg, Throwable tr) {
        KLog.debug(tag, msg, tr);
    }

    /**
     * Forwards a throwable with no message text.
     */
    @Override
    public void debug(Object tag, Throwable tr) {
        KLog.debug(tag, tr);
    }

    @Override
    public void info(String msg) {
        KLog.info(msg);
    }

    @Override
    public void info(Object tag, String msg) {
        KLog.info(tag, msg);
    }

    @Override
    public void info(Object tag, String format, Object... args) {
        KLog.info(tag, format, args);
    }

    @Override
    public void warn(String msg) {
        KLog.warn(msg);
    }

    @Override
    public void warn(Object tag, String msg) {
        KLog.warn(tag, msg);
    }

    @Override
    public void warn(Object tag, String format, Object... args) {
        KLog.warn(tag, format, args);
    }

    @Override
    public void error(String msg) {
        KLog.error(msg);
    }

    @Override
    public void error(Object tag, String msg) {
        KLog.error(tag, msg);
    }

    @Override
    public void error(Object tag, String format, Object... args) {
        KLog.error(tag, format, args);
    }

    @Override
    public void error(Object tag, String msg, Throwable tr) {
        KLog.error(tag, msg, tr);
    }

    @Override
    public void error(Object tag, Throwable tr) {
        KLog.error(tag, tr);
    }

    /**
     * Only the format form of fatal exists here, so a plain message goes in as the format with no
     * args.
     */
    @Override
    public void fatal(Object tag, String format, Object... args) {
        KLog.fatal(tag, format, args);
    }

    @Override
    public boolean isLogLevelEnabled(int logLevel) {
        // The answer follows whatever level KLog currently holds, such as the one Ark.init sets.
        return KLog.isLogLevelEnabled(logLevel);
    }
}
