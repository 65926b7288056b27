package com.dallevex.sdk.live.utils;

/**
 * Plain stand-in for the media SDK's logger hook (a renderer SDK, not rebuilt): the app hands in
 * an implementation to receive the SDK's log lines.
 */
public interface ILog {
    void debug(String tag, String message);

    void error(String tag, String message);

    void info(String tag, String message);

    void verbose(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message, Throwable e);
}
