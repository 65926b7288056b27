/*
 * Creates threads that apply an Android thread priority to themselves before running their task.
 * Each thread is named either prefix#N, using a counter shared by this factory that starts at 1,
 * or just the prefix when numbering is off.
 */
package com.aspsine.multithreaddownload.util;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCount = new AtomicInteger(1);

    private final int priority;
    private final String namePrefix;
    private final boolean numbered;

    public PriorityThreadFactory(int priority, String namePrefix) {
        this(priority, namePrefix, true);
    }

    public PriorityThreadFactory(int priority, String namePrefix, boolean numbered) {
        this.priority = priority;
        this.namePrefix = namePrefix;
        this.numbered = numbered;
    }

    @Override
    public Thread newThread(final Runnable r) {
        // The priority is set inside the new thread because Process.setThreadPriority acts on the
        // calling thread, and any failure is ignored so the task still runs.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(priority);
                } catch (Throwable t) {
                    // fall silently
                }
                r.run();
            }
        };

        // getAndIncrement is atomic, so concurrent calls get distinct numbers, e.g. prefix "dl"
        // yields dl#1, then dl#2.
        String name = numbered ? namePrefix + "#" + threadCount.getAndIncrement() : namePrefix;
        return new Thread(runnable, name);
    }
}
