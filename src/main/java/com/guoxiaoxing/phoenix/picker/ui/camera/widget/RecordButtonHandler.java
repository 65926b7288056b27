package com.guoxiaoxing.phoenix.picker.ui.camera.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler that runs a task on each message and can repeat it after a delay.
 */

public class RecordButtonHandler extends Handler {

    private long delayMillis;
    private Task task;
    private boolean enabled = true;
    private boolean repeating = false;

    public RecordButtonHandler(Looper looper) {
        super(looper);
    }

    /**
     * Only messages sent to this handler reach here. Runnables posted with post() or postDelayed()
     * run directly and skip it.
     */
    @Override
    public void handleMessage(Message msg) {
        if (task != null) {
            task.execute();
        }
        // Re-sends message 0 after delayMillis, so the task repeats until repeating is cleared.
        if (repeating) {
            this.sendEmptyMessageDelayed(0, delayMillis);
        }

    }

    /**
     * Task describes the controlled operations.
     */
    public interface Task {

        void execute();
    }
}
