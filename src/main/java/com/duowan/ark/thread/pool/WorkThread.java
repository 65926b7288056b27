/*
 * Defines a thread that accepts runnables to run now or after a delay in milliseconds.
 */
package com.duowan.ark.thread.pool;

public interface WorkThread {

    void post(Runnable runnable, long delayMillis);


}
