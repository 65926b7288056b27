/*
 * Holds the state shared by the countdown and count-up timers: a main-thread handler, a running
 * flag, the seconds and minutes counters, and a listener for text and running changes.
 */
package com.guoxiaoxing.phoenix.picker.ui.camera.util.timer;

import android.os.Handler;
import android.os.Looper;

public abstract class TimerTaskBase {

    public interface Callback {

        void onTimeChanged(String text);

        void onRunningChanged(boolean running);
    }

    /**
     * Built on the main looper, so the posted ticks and their callbacks run on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected boolean running = false;
    protected long seconds = 0;
    protected long minutes = 0;

    protected Callback callback;

    protected TimerTaskBase(Callback callback) {
        this.callback = callback;
    }

    public abstract void stop();

    public abstract void start();
}
