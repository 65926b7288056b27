/*
 * Wraps an Android HandlerThread so runnables can be posted to its looper, either immediately or
 * after a delay.
 */
package com.duowan.ark.thread.pool;

import android.os.Handler;
import android.os.HandlerThread;

class HandlerWorkThread extends HandlerThread implements WorkThread {

    private Handler handler = null;

    public HandlerWorkThread(String name, int prio) {
        super(name, prio);
    }

    @Override
    public void post(Runnable runnable, long delayMillis) {
        // post needs start to have run first, since handler is only assigned there.
        if (0 == delayMillis) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // getLooper waits until this thread's looper exists, so the handler is bound to this
        // thread's queue.
        handler = new Handler(getLooper());
    }
}
