/*
 * Counts elapsed time upward from "00:00" once per second on the main-thread handler and reports
 * it as "mm:ss" text. Seconds roll into the shared minutes field.
 */
package com.guoxiaoxing.phoenix.picker.ui.camera.util.timer;

public class TimerTask extends TimerTaskBase implements Runnable {

    public TimerTask(Callback callback) {
        super(callback);
    }

    @Override
    public void run() {
        seconds += 1;

        // At 60 the seconds wrap to 0 and add a minute, so 00:59 is followed by 01:00.
        if (seconds == 60) {
            seconds = 0;
            minutes += 1;
        }

        if (callback != null) {
            callback.onTimeChanged(String.format("%02d:%02d", minutes, seconds));
        }

        if (running) {
            handler.postDelayed(this, 1000);
        }
    }

    @Override
    public void start() {
        running = true;
        minutes = 0;
        seconds = 0;

        if (callback != null) {
            callback.onTimeChanged(String.format("%02d:%02d", minutes, seconds));
            callback.onRunningChanged(true);
        }

        // Clears any tick still queued, so calling start() twice leaves only one tick posted.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000);
    }

    @Override
    public void stop() {
        if (callback != null) {
            callback.onRunningChanged(false);
        }

        // A tick that is already posted still runs once, but it does not repost because running is
        // now false.
        running = false;
    }
}
