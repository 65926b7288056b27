/*
 * Offers each level from verbose to fatal in overloads that take a plain message, a format with
 * arguments or a Throwable; the tag is any Object, which the logcat fallback in MTPApi turns into
 * a String.
 */
package com.dallevex.mtp.api;

/**
 * Logging that the MTP SDKs write through; the app registers its logger with
 * {@link MTPApi#setLogApi(LogApi)}.
 */
public interface LogApi {
    void verbose(Object tag, String msg);

    void verbose(Object tag, String format, Object... args);

    void debug(String msg);

    void debug(Object tag, String msg);

    void debug(Object tag, String format, Object... args);

    void debug(Object tag, String msg, Throwable tr);

    void debug(Object tag, Throwable tr);

    void info(String msg);

    void info(Object tag, String msg);

    void info(Object tag, String format, Object... args);

    void warn(String msg);

    void warn(Object tag, String msg);

    void warn(Object tag, String format, Object... args);

    void error(String msg);

    void error(Object tag, String msg);

    void error(Object tag, String format, Object... args);

    void error(Object tag, String msg, Throwable tr);

    void error(Object tag, Throwable tr);

    /**
     * The logcat fallback writes this at Log.wtf.
     */
    void fatal(Object tag, String format, Object... args);

    /**
     * The logcat fallback answers true for every level.
     */
    boolean isLogLevelEnabled(int logLevel);
}
