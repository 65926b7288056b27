/*
 * Each logging method copies the volatile handler into a local once, so the null check and the
 * call see the same handler even if setLogHandler runs meanwhile. A handler gets format and
 * arguments unformatted; only the logcat path formats them, through format.
 */
package com.dallevex.hybrid.webview.utils;

import android.util.Log;

/**
 * The web SDK's log. Lines go to the handler set from OAKWebConfig, or to logcat while none is
 * set.
 */
public class WebLog {

    public interface ILogHandler {
        void debug(String tag, String format, Object... args);

        void info(String tag, String format, Object... args);

        void error(String tag, String format, Object... args);

        /**
         * level is an android.util.Log priority.
         */
        void print(int level, String tag, String format, Object... args);
    }

    /**
     * Volatile so a handler set on one thread is seen by loggers on others; setting null brings
     * back logcat.
     */
    private static volatile ILogHandler sHandler;

    public static void setLogHandler(ILogHandler handler) {
        sHandler = handler;
    }

    public static void debug(String tag, String format, Object... args) {
        ILogHandler handler = sHandler;
        if (handler != null) {
            handler.debug(tag, format, args);
        } else {
            Log.d(tag, format(format, args));
        }
    }

    public static void info(String tag, String format, Object... args) {
        ILogHandler handler = sHandler;
        if (handler != null) {
            handler.info(tag, format, args);
        } else {
            Log.i(tag, format(format, args));
        }
    }

    public static void error(String tag, String format, Object... args) {
        ILogHandler handler = sHandler;
        if (handler != null) {
            handler.error(tag, format, args);
        } else {
            Log.e(tag, format(format, args));
        }
    }

    public static void error(String tag, Throwable e) {
        // Passing the stack trace as the argument of "%s" keeps any percent sign in it from being
        // read as a conversion.
        error(tag, "%s", Log.getStackTraceString(e));
    }

    public static void logException(String tag, Throwable e) {
        error(tag, e);
    }

    /**
     * A format that does not match its arguments is logged as given.
     */
    private static String format(String format, Object... args) {
        // With no arguments the format is returned untouched, so "100%" is logged as written
        // instead of failing in String.format.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // E.g. format("%d ms", "x") throws IllegalFormatConversionException, which is caught,
            // and "%d ms" is logged.
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
