package com.dallevex.mtp.dynamicconfig.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its callback after a delay, then every interval, on the shared handler, until stopped.
 */
public class FreqTask {

    public interface Callback {
        /** name is the task's name, id counts the runs since the last start. */
        void doWork(String name, int id);
    }

    private static Handler sHandler = new Handler(Looper.getMainLooper());

    private final Callback callback;
    private long delay;
    private long interval;
    private int runs;
    private boolean started;

    private final Runnable work = new Runnable() {
        @Override
        public void run() {
            synchronized (FreqTask.this) {
                if (!started) {
                    return;
                }
                runs++;
                if (interval > 0) {
                    sHandler.postDelayed(this, interval);
                }
            }
            callback.doWork("FreqTask", runs);
        }
    };

    public FreqTask(long interval, Callback callback) {
        this.interval = interval;
        this.delay = interval;
        this.callback = callback;
    }

    public static void setHandler(Handler handler) {
        sHandler = handler;
    }

    /** Takes effect at the next {@link #start()}. */
    public synchronized void setDelayAndInterval(long delay, long interval) {
        this.delay = delay;
        this.interval = interval;
    }

    /** (Re)starts: the first run after the delay. */
    public synchronized void start() {
        sHandler.removeCallbacks(work);
        started = true;
        runs = 0;
        sHandler.postDelayed(work, delay);
    }

    public synchronized void stop() {
        started = false;
        sHandler.removeCallbacks(work);
    }
}
