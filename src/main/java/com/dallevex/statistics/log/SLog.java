/*
 * Static logging entry point that forwards each call unchanged to one shared logger, which starts
 * as a LogImp.
 */
package com.dallevex.statistics.log;

/**
 * desc   : Statistics Logger
 */
public class SLog {
    public static IL logger = new LogImp();

    public static void error(Object tag, String format, Object... args) {
        logger.error(tag, format, args);
    }

    public static void warn(Object tag, String format, Object... args) {
        logger.warn(tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        logger.info(tag, format, args);
    }

    public static void debug(Object tag, String format, Object... args) {
        logger.debug(tag, format, args);
    }

    /**
     * Replaces the logger for all later calls made through SLog, from any class.
     */
    public static void setLogger(IL logger) {
        SLog.logger = logger;
    }
}
