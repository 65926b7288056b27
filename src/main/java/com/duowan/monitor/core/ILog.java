package com.duowan.monitor.core;

/**
 * The logger that the app gives the monitor SDK with {@code MonitorSDK.setLog}.
 */
public interface ILog {
    void d(String tag, String msg, Throwable t);

    void e(String tag, String msg, Throwable t);
}
