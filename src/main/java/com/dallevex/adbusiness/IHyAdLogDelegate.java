package com.dallevex.adbusiness;

/**
 * Host log sink for the ad module's messages (AdLogUtil writes through it).
 */
public interface IHyAdLogDelegate {

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);

    void error(String tag, String msg);
}
