/*
 * Counts down a number of minutes on a Handler bound to the creating thread's Looper. It reports
 * remaining time about once a second, alerts 30 seconds before the end, and exits when time runs
 * out. start records the start in uptime milliseconds and posts the tick, alert and exit
 * runnables. reset clears the state and removes all three. The exit runnable calls reset itself,
 * so a finished timer reads STOPPED with zero duration.
 */
package com.duowan.kiwi.helper;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

/**
 * 自动退出定时器
 */
public class AutoExitTimer {

    public enum Status {
        INITIAL,
        RUNNING,
        ALERTED,
        STOPPED
    }
    /**
     * 定时时长的毫秒数
     */
    private long durationMillis;

    private long startTime;

    /**
     * 退出时的Runnable
     */
    private Runnable exitRunnable;

    /**
     * 提醒时的Runnable
     */
    private Runnable alertRunnable;

    /**
     * 定时更新的Runnable
     */
    private Runnable tickRunnable;
    /**
     * 消息Handler
     */
    private Handler handler = new Handler();
    /**
     * 当前定时器的状态
     */
    private Status status;

    /**
     * 定时器监听
     */
    public interface TimerListener {
        /**
         * 定时退出时被调用
         */
        void onExit();

        /**
         * 快退出时被调用，可在此方法中给出退出提醒
         */
        void onAlert();

        /**
         * 剩余时间更新时调用
         * @param remaining 剩余毫秒数
         */
        void onTick(long remaining);
    }

    private TimerListener listener;

    public AutoExitTimer() {
        status = Status.INITIAL;
        exitRunnable = new Runnable() {
            @Override
            public void run() {
                // reset must come first because it sets INITIAL, and it also cancels the pending
                // tick.
                reset();
                status = Status.STOPPED;
                if (listener != null) {
                    listener.onExit();
                }
            }
        };
        alertRunnable = new Runnable() {
            @Override
            public void run() {
                status = Status.ALERTED;
                if (listener != null) {
                    listener.onAlert();
                }
            }
        };
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // reset sets the duration to zero, so a tick that still runs afterwards ends
                // without reporting or reposting.
                if (durationMillis == 0) {
                    return;
                }
                long remaining = getRemaining();
                long elapse = durationMillis - remaining;
                Log.d("AutoExitTimer", "remaining time :" + remaining);
                boolean shouldContinue = remaining > 0;
                // Zero is reported once and ends the ticking, while negative values are never
                // reported.
                if (remaining >= 0 && listener != null) {
                    listener.onTick(remaining);
                }
                if (shouldContinue) {
                    // elapse is a whole number of seconds, so this aims at the next whole second
                    // after the start; for example, start 10000, elapse 3000 and now 13250 give a
                    // delay of 750, firing at 14000.
                    long delay = 1000 + startTime + elapse - SystemClock.uptimeMillis();
                    handler.postDelayed(this, delay);
                }
            }
        };
    }

    private void scheduleCallbacks() {
        // Cancelling first keeps a restarted timer from firing the previous run's alert or exit.
        cancelCallbacks();
        handler.postDelayed(exitRunnable, durationMillis);
        // 提前30秒提醒
        handler.postDelayed(alertRunnable, durationMillis - 30 * 1000);
    }

    private void startTicking() {
        stopTicking();
        handler.post(tickRunnable);
    }

    private void cancelCallbacks() {
        handler.removeCallbacks(exitRunnable);
        handler.removeCallbacks(alertRunnable);
    }

    private void stopTicking() {
        handler.removeCallbacks(tickRunnable);
    }

    public void start(int durationMins) {
        if (durationMins != 0) {
            status = Status.RUNNING;
            // For example, 30 minutes becomes 1,800,000 ms.
            durationMillis = durationMins * 60 * 1000;
            startTime = SystemClock.uptimeMillis();
            startTicking();
            scheduleCallbacks();
        } else {
            reset();
        }
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public void reset() {
        status = Status.INITIAL;
        durationMillis = 0;
        startTime = 0;
        stopTicking();
        cancelCallbacks();
    }

    public long getRemaining() {
        return durationMillis - getElapsed();
    }

    public long getElapsed() {
        // reset sets startTime to zero, so an idle timer reports no elapsed time and zero
        // remaining.
        if (startTime == 0) {
            return 0;
        }
        // Truncated to whole seconds, so 2,999 ms counts as 2,000 and remaining falls in
        // one-second steps.
        return ((SystemClock.uptimeMillis() - startTime) / 1000) * 1000;
    }

}
