/*
 * Counts down from a given number of milliseconds in whole seconds and reports each value as
 * "mm:ss" text. start() shows the full time, reports running, and posts the first tick one second
 * later on the main-thread handler from TimerTaskBase. run() then reposts itself each second until
 * zero or stop(). It works only on the shared seconds field.
 */
package com.guoxiaoxing.phoenix.picker.ui.camera.util.timer;

import java.util.concurrent.TimeUnit;

public class CountdownTask extends TimerTaskBase implements Runnable {

    /**
     * The total is in milliseconds; start() keeps only whole seconds, so 90500 becomes 90 and is
     * shown as "01:30".
     */
    private int totalMillis = 0;

    public CountdownTask(Callback callback, int totalMillis) {
        super(callback);
        this.totalMillis = totalMillis;
    }

    @Override
    public void run() {
        seconds -= 1;
        // Converts the seconds back to milliseconds for the TimeUnit formatting; 89 s gives 89000
        // ms, which is 1 minute and 89 - 60 = 29 seconds, shown as "01:29".
        int millis = ((int) seconds) * 1000;

        if (callback != null) {
            callback.onTimeChanged(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millis),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millis))));
        }

        // Rescheduling ends once zero is reached or stop() has cleared running. stop() also
        // removes a tick that is already posted.
        if (running && seconds > 0) {
            handler.postDelayed(this, 1000);
        }
    }

    @Override
    public void stop() {
        if (callback != null) {
            callback.onRunningChanged(false);
        }
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void start() {
        running = true;
        // Each start() reloads the count from totalMillis, so a restart begins from the full time
        // again.
        seconds = totalMillis / 1000;

        if (callback != null) {
            callback.onTimeChanged(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(totalMillis),
                    TimeUnit.MILLISECONDS.toSeconds(totalMillis) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(totalMillis))));
            callback.onRunningChanged(true);
        }
        handler.postDelayed(this, 1000);
    }
}
