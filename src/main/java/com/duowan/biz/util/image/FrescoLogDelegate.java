/*
 * Routes Fresco's logging through KLog. Each level method formats the tag as [Fresco|tag] and
 * forwards to the KLog call of the same severity, and wtf goes to error. minimumLoggingLevel,
 * defaulting to Android's WARN, is the only state. Only isLoggable consults it; the level methods
 * and log forward whatever they receive. log maps an Android priority constant onto the same KLog
 * calls.
 */
package com.duowan.biz.util.image;

import com.duowan.ark.util.KLog;
import com.facebook.common.logging.LoggingDelegate;

public class FrescoLogDelegate implements LoggingDelegate {

    private static final String PREFIX = "Fresco";

    /**
     * Public and also written by setMinimumLoggingLevel; a lower value lets more levels pass
     * isLoggable.
     */
    public int minimumLoggingLevel = android.util.Log.WARN;

    /**
     * A null tag becomes empty: formatTag("net") gives "[Fresco|net]" and formatTag(null) gives
     * "[Fresco|]".
     */
    public final String formatTag(String tag) {
        return String.format("[%s|%s]", PREFIX, tag == null ? "" : tag);
    }

    @Override
    public void e(String tag, String msg) {
        KLog.error(formatTag(tag), msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        KLog.error(formatTag(tag), msg, tr);
    }

    @Override
    public void w(String tag, String msg) {
        KLog.warn(formatTag(tag), msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        KLog.warn(formatTag(tag), msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        KLog.debug(formatTag(tag), msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        KLog.debug(formatTag(tag), msg, tr);
    }

    @Override
    public void v(String tag, String msg) {
        KLog.verbose(formatTag(tag), msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        KLog.verbose(formatTag(tag), msg, tr);
    }

    /**
     * wtf has no separate severity and writes at error level, like e.
     */
    @Override
    public void wtf(String tag, String msg) {
        KLog.error(formatTag(tag), msg);
    }

    @Override
    public void wtf(String tag, String msg, Throwable tr) {
        KLog.error(formatTag(tag), msg, tr);
    }

    /**
     * Android priorities rise from VERBOSE to ASSERT, so with the default WARN,
     * isLoggable(Log.DEBUG) is false and isLoggable(Log.ERROR) is true.
     */
    @Override
    public boolean isLoggable(int level) {
        return minimumLoggingLevel <= level;
    }

    @Override
    public void setMinimumLoggingLevel(int level) {
        minimumLoggingLevel = level;
    }

    @Override
    public int getMinimumLoggingLevel() {
        return minimumLoggingLevel;
    }

    @Override
    public void log(int level, String tag, String msg) {
        // DEBUG has no case of its own and lands in default along with any unknown value, so
        // log(99, ...) is written as debug; ASSERT shares the error branch.
        switch (level) {
            case android.util.Log.VERBOSE:
                KLog.verbose(formatTag(tag), msg);
                break;
            case android.util.Log.INFO:
                KLog.info(formatTag(tag), msg);
                break;
            case android.util.Log.WARN:
                KLog.warn(formatTag(tag), msg);
                break;
            case android.util.Log.ERROR:
            case android.util.Log.ASSERT:
                KLog.error(formatTag(tag), msg);
                break;
            default:
                KLog.debug(formatTag(tag), msg);
                break;
        }
    }

    @Override
    public void i(String tag, String msg) {
        KLog.info(formatTag(tag), msg);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        KLog.info(formatTag(tag), msg, tr);
    }
}
