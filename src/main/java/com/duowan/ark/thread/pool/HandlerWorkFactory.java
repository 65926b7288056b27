/*
 * Creates Android handler-backed work threads and starts each one before returning it, so it can
 * take posts at once.
 */
package com.duowan.ark.thread.pool;

public class HandlerWorkFactory implements ThreadFactory {

    public WorkThread createWorkThread(String threadName, int threadPriority) {
        HandlerWorkThread workThread = new HandlerWorkThread(threadName, threadPriority);
        workThread.start();
        return workThread;
    }
}
