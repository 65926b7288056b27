/*
 * Adapts an ExecutorService to ScheduledExecutor by passing each command straight through to it.
 */
package com.duowan.ark.thread.pool;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

public class ScheduledExecutorAdapter implements ScheduledExecutor {

    /**
     * Created and started once when the class loads, and shared by every adapter instance.
     */
    private static WorkThread workThread = new HandlerWorkFactory().createWorkThread("ScheduledExecutorAdapter", 0);

    private ExecutorService executor;

    public ScheduledExecutorAdapter(ExecutorService executor) {
        // Rejects null at construction so execute never runs against a missing executor.
        if (null == executor) {
            throw new NullPointerException("ScheduledThreadPoolExecutor may not be null");
        }
        this.executor = executor;
    }

    @Override
    public void execute(@NotNull Runnable command) {
        executor.execute(command);
    }

    /**
     * When run, hands its stored runnable to its stored adapter, so both fields must be set before
     * it runs.
     */
    static class ExecuteTask
            implements Runnable
    {
        public void run()
        {
            adapter.execute(runnable);
        }

        ;

        Runnable runnable;

        ScheduledExecutorAdapter adapter;

    }
}
