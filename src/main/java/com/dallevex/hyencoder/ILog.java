/*
 * Logging hook taking a tag and a message at info, warn or error level, with an error form that
 * adds a Throwable.
 */
package com.dallevex.hyencoder;

public interface ILog {
    void info(final String tag, final String msg);
    void warn(final String tag, final String msg);
    void error(final String tag, final String msg);
    void error(final String tag, final String msg, final Throwable error);
}
