/*
 * Routes ReactLog output to an ILogHandler. It maps debug, info and error to Android Log
 * priorities and passes explicit levels through unchanged.
 */
package com.dallevex.hybrid.react.oak;

import android.util.Log;

import com.dallevex.hybrid.react.ReactLog;

final class ReactLogForwarder implements ReactLog.ILogger {
    /**
     * Must be set before logging, since all four methods call it.
     */
    ILogHandler handler;

    @Override
    public void debug(String tag, String format, Object... args) {
        // The message is formatted eagerly, so a format string that does not match its arguments
        // throws here.
        handler.log(Log.DEBUG, tag, String.format(format, args));
    }

    @Override
    public void info(String tag, String format, Object... args) {
        handler.log(Log.INFO, tag, String.format(format, args));
    }

    @Override
    public void error(String tag, String format, Object... args) {
        handler.log(Log.ERROR, tag, String.format(format, args));
    }

    @Override
    public void log(int level, String tag, String content) {
        handler.log(level, tag, content);
    }
}
