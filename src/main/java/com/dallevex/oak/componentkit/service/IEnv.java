/*
 * Environment hooks: a snapshot flag, formatted logging and error logging with a throwable.
 */
package com.dallevex.oak.componentkit.service;

public interface IEnv {
    boolean isSnapshot();

    void log(String s, Object... params);

    void logError(Throwable tr, String s, Object... params);

}
