package com.aspsine.multithreaddownload.core;

/**
 * A task for the download pool; a task of higher priority sorts first and may mark a running task
 * of lower priority as interrupted.
 */
public abstract class PriorityTask implements Runnable, Comparable<PriorityTask> {
    private final int priority;
    private volatile boolean running;
    private volatile boolean interrupted;

    protected PriorityTask(int priority) {
        this.priority = priority;
    }

    @Override
    public final void run() {
        running = true;
        try {
            runTask();
        } finally {
            running = false;
        }
    }

    protected abstract void runTask();

    public boolean isRunning() {
        return running;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    @Override
    public int compareTo(PriorityTask other) {
        return Integer.compare(other.priority, priority);
    }
}
