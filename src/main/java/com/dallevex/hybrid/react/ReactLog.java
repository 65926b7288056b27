package com.dallevex.hybrid.react;

import android.util.Log;

/**
 * The React SDK's log. Lines go to the logger set by the host, or to logcat while none is set.
 */
public class ReactLog {

    public interface ILogger {
        void debug(String tag, String format, Object... args);

        void info(String tag, String format, Object... args);

        void error(String tag, String format, Object... args);

        /**
         * level is an android.util.Log priority; s is already formatted.
         */
        void print(int level, String tag, String s);
    }

    private static volatile ILogger sLogger;

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static void debug(String tag, String format, Object... args) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.debug(tag, format, args);
        } else {
            Log.d(tag, format(format, args));
        }
    }

    public static void info(String tag, String format, Object... args) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.info(tag, format, args);
        } else {
            Log.i(tag, format(format, args));
        }
    }

    public static void error(String tag, String format, Object... args) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, format, args);
        } else {
            Log.e(tag, format(format, args));
        }
    }

    public static void warn(String tag, String format, Object... args) {
        print(Log.WARN, tag, format(format, args));
    }

    public static void print(int level, String tag, String s) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.print(level, tag, s);
        } else {
            Log.println(level, tag, s);
        }
    }

    /**
     * A format that does not match its arguments is logged as given.
     */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
