/*
 * Wraps each task passed to execute in KFutureTask, which times the wait between execute and the
 * start of the run into class-wide counters. For KRunnable tasks it also times the run, reports it
 * through taskResult and rethrows a failure unless the task asks for it to be kept.
 */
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
        /**
         * Built once, on the first getNormInstance call, by class initialisation.
         */
        static final KThreadPoolExecutor NORM = new KThreadPoolExecutor(CORE);
    }

    private KThreadPoolExecutor(int core) {
        // Core equals max with an unbounded queue, so the pool never grows past CORE threads and
        // extra tasks wait; allowCoreThreadTimeOut lets even core threads end when idle.
        super(core, core, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new KThreadFactory());
        allowCoreThreadTimeOut(true);
    }

    public static KThreadPoolExecutor getNormInstance() {
        return Holder.NORM;
    }

    @Override
    public void execute(Runnable command) {
        // A task already wrapped is not wrapped twice, so its queue time counts from its first
        // execute.
        super.execute(command instanceof KFutureTask ? command : new KFutureTask(command));
    }

    /** A queued task that records how long it waited for a thread (counters since the last reset). */
    public static class KFutureTask implements Runnable {
        private static long sMaxDelay;
        private static long sSumDelay;
        private static int sCount;
        private final long mQueuedAt = System.currentTimeMillis();
        private final Runnable mTask;

        public KFutureTask(Runnable task) {
            mTask = task;
        }

        @Override
        public void run() {
            // E.g. queued at 1000 ms and started at 1040 ms gives 40; getSumDelay divided by
            // getCount gives the mean wait.
            long delay = System.currentTimeMillis() - mQueuedAt;
            // Same lock as the static synchronized getters and reset, so readers see the three
            // counters in step.
            synchronized (KFutureTask.class) {
                sMaxDelay = Math.max(sMaxDelay, delay);
                sSumDelay += delay;
                sCount++;
            }
            if (!(mTask instanceof KRunnable)) {
                mTask.run();
                return;
            }
            KRunnable task = (KRunnable) mTask;
            long start = System.currentTimeMillis();
            Throwable error = null;
            try {
                task.run();
            } catch (RuntimeException | Error e) {
                error = e;
            }
            // Reported before any rethrow, so taskResult hears of every run, failed or not.
            task.taskResult(error == null, error, System.currentTimeMillis() - start, delay);
            if (error instanceof RuntimeException && !task.shouldCatchException()) {
                throw (RuntimeException) error;
            } else if (error instanceof Error && !task.shouldCatchException()) {
                throw (Error) error;
            }
        }

        public static synchronized long getMaxDelay() {
            return sMaxDelay;
        }

        public static synchronized long getSumDelay() {
            return sSumDelay;
        }

        public static synchronized int getCount() {
            return sCount;
        }

        public static synchronized void reset() {
            sMaxDelay = 0;
            sSumDelay = 0;
            sCount = 0;
        }
    }
}
