/*
 * Wraps an executor and keeps a list of registered tasks, added with addTask and removed with
 * removeTask. execute always hands the task to the executor. When asked, it first checks whether
 * the list has reached maxRunningTasks and, if so, marks one running task that the new task sorts
 * ahead of as interrupted. The wrapper only sets the flag; the task itself must check it and stop.
 */
package com.aspsine.multithreaddownload.core;

import com.aspsine.multithreaddownload.util.L;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public class PriorityExecutorWrapper {

    public final int maxRunningTasks;

    public ExecutorService executor;

    public List<PriorityTask> tasks;

    public PriorityExecutorWrapper(ExecutorService executorService, int maxRunningTasks) {
        this.tasks = new ArrayList<PriorityTask>();
        this.executor = executorService;
        if (this.executor == null) {
            throw new IllegalArgumentException("executorService can not be null !");
        }
        this.maxRunningTasks = maxRunningTasks;
    }

    public synchronized void addTask(PriorityTask task) {
        if (task == null) {
            return;
        }
        tasks.add(task);
    }

    public synchronized void execute(PriorityTask task, boolean interruptLowerPriorityTask) {
        if (task == null) {
            return;
        }
        if (interruptLowerPriorityTask) {
            interruptLowerPriorityTask(task);
        }
        executor.execute(task);
    }

    public synchronized void removeTask(PriorityTask task) {
        if (task == null) {
            return;
        }
        tasks.remove(task);
    }

    /**
     * 任务数达到上限时，标记第一个符合条件的运行中任务为中断
     */
    public final void interruptLowerPriorityTask(final PriorityTask task) {
        // The limit is compared with the number of registered tasks, not running ones: with a
        // limit of 3 and 2 registered tasks, nothing is marked.
        if (tasks.size() < maxRunningTasks) {
            return;
        }
        for (PriorityTask runningTask : tasks) {
            // compareTo below zero means the new task orders before the running one; only the
            // first match in insertion order is marked, then the loop stops.
            if (runningTask.isRunning() && !runningTask.isInterrupted() && task.compareTo(runningTask) < 0) {
                L.logDebug(String.format(Locale.CHINA, "runningTask %s is mark interrupted by task %s", runningTask.toString(), task.toString()));
                runningTask.setInterrupted(true);
                break;
            }
        }
    }

}
