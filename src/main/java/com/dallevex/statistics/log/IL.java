package com.dallevex.statistics.log;

/**
 * The logger of the statistics SDK; the app may replace the default {@link LogImp} with
 * {@link SLog#setLogger(IL)}.
 */
public interface IL {
    void error(Object tag, String format, Object... args);

    void warn(Object tag, String format, Object... args);

    void info(Object tag, String format, Object... args);

    void debug(Object tag, String format, Object... args);
}
