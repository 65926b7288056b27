/*
 * Keeps one process-wide Logger, starting with an empty default, and rejects a null replacement
 * with an exception.
 */
package com.duowan.ark.thread.pool;

public class LogUtil {

    public interface Logger {

    }

    private static Logger logger = new Logger() {
    };

    public static void setLogger(Logger outLogger) {
        if (null== outLogger) {
            throw new NullPointerException("Logger can not be null");
        }
        logger = outLogger;
    }

}
