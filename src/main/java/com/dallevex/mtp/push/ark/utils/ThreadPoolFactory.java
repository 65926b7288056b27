/*
 * Shares one cached thread pool across callers, which starts threads as tasks arrive and reuses
 * idle ones; EventNotifier runs its callback tasks on it.
 */
package com.dallevex.mtp.push.ark.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolFactory {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static ExecutorService getPool() {
        return pool;
    }
}
