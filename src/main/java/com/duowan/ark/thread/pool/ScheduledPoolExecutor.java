/*
 * Spreads runnables over a fixed set of handler threads, each post taking an optional delay. Every
 * task is wrapped so that it marks its thread slot busy while running. Scheduling picks the first
 * idle slot, or else advances a cursor round the slots. All reads and writes of the busy flags
 * lock on the executor itself.
 */
package com.duowan.ark.thread.pool;

import org.jetbrains.annotations.NotNull;

class ScheduledPoolExecutor implements ScheduledExecutor {

    /**
     * threads and busyFlags are parallel arrays indexed by slot, each with poolSize entries.
     */
    private WorkThread[] threads;
    private boolean[] busyFlags;
    private int poolSize;
    private int threadCursor;

    ScheduledPoolExecutor(int poolSize, String threadName) {
        this.poolSize = poolSize;
        threads = new WorkThread[poolSize];
        busyFlags = new boolean[poolSize];
        HandlerWorkFactory factory = new HandlerWorkFactory();
        for (int i = 0; i < poolSize; i++) {
            // Threads are named threadName-0 up to threadName-(poolSize-1) and are already started
            // when stored.
            threads[i] = factory.createWorkThread(threadName + "-" + i, 0);
        }
    }

    @Override
    public void execute(@NotNull Runnable command) {
        schedule(command, 0);
    }

    public void schedule(Runnable command, long delay) {
        synchronized (this) {
            // Choosing the slot and posting happen under the same lock that guards the flag
            // updates.
            int threadIndex = nextThreadIndex();
            RunnableDelegate runnableDelegate = new RunnableDelegate(command, threadIndex);
            threads[threadIndex].post(runnableDelegate, delay);
        }
    }

    /**
     * A slot counts as busy only while a task is running on it, not while tasks wait in its queue.
     * Example with three slots: if slot 0 is busy and slot 1 idle, it returns 1; if all are busy
     * and threadCursor is 2, the cursor becomes 3 and slot 0 is returned.
     */
    private int nextThreadIndex() {
        for (int i = 0; i < poolSize; i++) {
            if (!busyFlags[i]) {
                return i;
            }
        }
        return ++threadCursor % poolSize;
    }

    class RunnableDelegate implements Runnable {
        private Runnable delegate;
        private int threadIndex;

        public RunnableDelegate(Runnable delegate, int threadIndex) {
            this.delegate = delegate;
            this.threadIndex = threadIndex;
        }

        @Override
        public void run() {
            synchronized (ScheduledPoolExecutor.this) {
                busyFlags[threadIndex] = true;
            }
            try {
                delegate.run();
            } finally {
                // The finally block clears the flag even when the task throws.
                synchronized (ScheduledPoolExecutor.this) {
                    busyFlags[threadIndex] = false;
                }
            }
        }
    }
}
