package com.dallevex.mtp.hyns.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task every period on a timer thread until stop; start again replaces the running task.
 */
public class EasyTimer {
    private Timer timer;

    public synchronized void start(long periodMillis, final Runnable task) {
        stop();
        timer = new Timer("EasyTimer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, periodMillis, periodMillis);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
