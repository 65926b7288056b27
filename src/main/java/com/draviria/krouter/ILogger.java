package com.draviria.krouter;

/**
 * Log sink that LoggerImpt forwards to.
 */
public interface ILogger {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void error(String tag, String msg);
}
