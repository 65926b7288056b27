package com.duowan.ark.util.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared background pool: as many core threads as processors (at least 2), idle ones
 * dropped after 60 s.
 */
public class KThreadPoolExecutor extends ThreadPoolExecutor {
    private static final int CORE = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static class Holder {
        static final KThreadPoolExecutor NORM = new KThreadPoolExecutor(CORE);
    }

    private KThreadPoolExecutor(int core) {
        super(core, core, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new KThreadFactory());
        allowCoreThreadTimeOut(true);
    }

    public static KThreadPoolExecutor getNormInstance() {
        return Holder.NORM;
    }
}
