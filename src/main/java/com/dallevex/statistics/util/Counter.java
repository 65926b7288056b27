/*
 * Reports a counter value again and again on a Handler's thread. start schedules the first tick,
 * and each run passes the count to the callback, steps it up or down by one, and reposts itself
 * after delayMillis.
 */
package com.dallevex.statistics.util;

import android.os.Handler;

public class Counter implements Runnable {
    public interface Callback {
        void onCount(int count);
    }

    public static final Callback NO_OP = new Callback() {
        @Override
        public void onCount(int count) {
        }
    };

    public final Handler handler;
    public int count;
    public Callback callback = NO_OP;
    public final int step;
    public final long delayMillis;
    public boolean running = false;

    public Counter(Handler handler, int init, long delayMillis, boolean forward) {
        this.handler = handler;
        this.count = init;
        this.delayMillis = delayMillis;
        this.step = forward ? 1 : -1;
    }

    public void setCallback(Callback callback) {
        this.callback = callback != null ? callback : NO_OP;
    }

    public Counter start(long delayMillisFirst) {
        // Removing first keeps only one tick chain queued, even if start is called twice.
        handler.removeCallbacks(this);
        running = true;
        handler.postDelayed(this, delayMillisFirst);
        return this;
    }

    public Counter stop() {
        handler.removeCallbacks(this);
        running = false;
        return this;
    }

    @Override
    public void run() {
        if (running) {
            callback.onCount(count);
            // The callback sees the value before the step: init 3 counting backwards reports 3, 2,
            // 1, 0, -1 and goes on, since nothing stops at zero.
            count += step;
            handler.postDelayed(this, delayMillis);
        }
    }
}
