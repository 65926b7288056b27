package com.dallevex.mtp.hyhotfix.tinker.crash;

import com.dallevex.mtp.api.MTPApi;

/**
 * Logs an uncaught exception and hands it on to the handler that was the default before this one.
 */
public class SampleUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previousHandler;

    public SampleUncaughtExceptionHandler() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MTPApi.LOGGER.error("Tinker.SampleUncaughtExHandler", "uncaught exception in " + thread.getName(), ex);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
