package com.aspsine.multithreaddownload.architecture;

/**
 * Hands a task's status changes to the callbacks on the thread they expect.
 */
public interface DownloadStatusDelivery {
    void post(Runnable statusChange);
}
