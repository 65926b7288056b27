/*
 * Logging contract with info, error and debug levels, one message each.
 */
package com.aspsine.multithreaddownload.config;

public interface ILogger {
    public void i(String msg);
    public void e(String msg);
    public void d(String msg);
}
