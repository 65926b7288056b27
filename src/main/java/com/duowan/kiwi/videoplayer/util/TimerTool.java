/*
 * Wraps an Android Handler to deliver repeating timeouts: start posts a timeout message carrying
 * the interval and the listener, and each delivery posts the next one before calling onTimeout, so
 * timeouts repeat until stop removes the pending message. The handler also has a countdown path
 * that re-posts count messages and reports the remaining time through CountDownListener, but
 * TimerTool's own methods only post timeout messages. The handler is bound to the looper of the
 * thread that creates the TimerTool, so that thread needs a Looper, and all callbacks run on it.
 */
package com.duowan.kiwi.videoplayer.util;

import android.os.Handler;
import android.os.Message;

import com.duowan.ark.util.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A timer to countdown or to time out repeatedly
 */
public class TimerTool {

    /**
     * Called on some specific counting status
     */
    public interface CountDownListener {
        /**
         * Called at every timer ticks
         *
         * @param millis The current value of count
         */
        void onTick(int millis);

        /**
         * Called when finish counting
         */
        void onComplete();
    }


    public interface TimeListener {
        /**
         * Called when finish counting, timer should stop manually
         *
         * @see TimerTool#stop()
         */
        void onTimeout();

        /**
         * Called synchronously from start, before the first timeout is posted.
         */
        void onStart();
    }

    /**
     * Handle timing info
     */
    public static class TimerHandler extends Handler {

        /**
         * Message codes; arg1 carries the interval in milliseconds and obj the listener.
         */
        private static final int MSG_TIMEOUT = 1;
        private static final int MSG_COUNT = 2;

        /**
         * The no-argument Handler constructor binds to the current thread's Looper and throws if
         * that thread has none.
         */
        private TimerHandler() {}

        @Override

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMEOUT:
                    handleTimeout(msg);
                    break;
                case MSG_COUNT:
                    handleCountDown(msg);
                    break;
            }
        }

        /**
         * The next timeout is posted before the listener runs, so calling stop() inside onTimeout
         * removes that message and ends the cycle.
         */
        public final void handleTimeout(Message msg) {
            Message timeoutMsg = obtainMessage(MSG_TIMEOUT);
            timeoutMsg.arg1 = msg.arg1;
            timeoutMsg.obj = msg.obj;
            sendMessageDelayed(timeoutMsg, msg.arg1);
            final TimeListener listener = (TimeListener) msg.obj;
            if (null != listener) {
                listener.onTimeout();
            }
        }

        /**
         * Example: arg1=1000, arg2=3000 gives 2000, posts the next count with arg2=2000 and calls
         * onTick(2000); when arg2 reaches 1000 the result is 0, so nothing is re-posted and
         * onTick(0) then onComplete run.
         */
        public final void handleCountDown(Message msg) {
            final int millis = msg.arg1;
            final int countIn = msg.arg2;
            int currentInMills = countIn - millis;
            final boolean isCompleted = currentInMills <= 0;
            KLog.debug(TAG, "[onHandleCountDownMsg] currentInMills=%d", currentInMills);

            CountDownListener listener = (CountDownListener) msg.obj;
            if (!isCompleted) {
                Message countMsg = obtainMessage(MSG_COUNT);
                countMsg.arg1 = msg.arg1;
                countMsg.arg2 = currentInMills;
                countMsg.obj = msg.obj;
                sendMessageDelayed(countMsg, millis);
            }

            if (null != listener) {
                if (!isCompleted) {
                    listener.onTick(currentInMills);
                } else {
                    listener.onTick(0);
                    listener.onComplete();
                }
            }
        }
    }

    private static final String TAG = "TimerTool";

    public TimerHandler handler;

    /**
     * Set only by start and stop; delivered timeouts do not change it.
     */
    public AtomicBoolean running = new AtomicBoolean();

    public TimerTool() {
        handler = new TimerHandler();
    }

    /**
     * Whether the timer is still running
     *
     * @return isRunning
     */
    public boolean isRunning() {
        return running.get();
    }

    /**
     * Schedule next timeout
     *
     * @param timeInMills  Timeout duration in millisecond
     * @param timerHandler Act on timeout
     */
    public void start(int timeInMills, TimeListener timerHandler) {
        // Clears any earlier timeout so only one timeout cycle is pending at a time.
        stop();
        Message message = handler.obtainMessage(TimerHandler.MSG_TIMEOUT);
        message.arg1 = timeInMills;
        message.obj = timerHandler;
        if (null != timerHandler) {
            timerHandler.onStart();
        }
        handler.sendMessageDelayed(message, timeInMills);
        running.set(true);
    }

    /**
     * Cancel pending timeout messages.
     */
    public void stop() {
        // Removes only timeout messages; pending countdown messages are left in the queue.
        handler.removeMessages(TimerHandler.MSG_TIMEOUT);
        running.set(false);
    }
}
