/*
 * Runs a task repeatedly on one background thread that every EasyTimer shares, rescheduling after
 * each run. schedule sets the task, stops any earlier chain, sets the interval and starts a new
 * chain, and a generation counter lets stop cancel a run already in progress.
 */
package com.duowan;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.duowan.ark.util.thread.KHandlerThread;

/*
 * 在共享的后台 HandlerThread 上按固定间隔重复执行任务的定时器。
 * */
public class EasyTimer {

    private static final HandlerThread thread = KHandlerThread.newStartHandlerThread("EasyTimer");

    private int interval;

    /**
     * Handler on the shared thread: each message runs the task and then posts the next one, so
     * stop() ends the chain by changing the generation and removing message 0.
     */
    private Handler handler = new Handler(thread.getLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (task != null)
                task.run();
            synchronized (EasyTimer.this) {
                // The repost happens after task.run(), so the interval counts from the end of one
                // run. For example, start at generation 0 and then stop, which makes it 1; a
                // message carrying 0 no longer reposts.
                if (msg.arg1 == generation)
                    handler.sendMessageDelayed(handler.obtainMessage(0, msg.arg1, 0), interval);
            }
            return true;
        }
    });

    private Runnable task;

    private volatile int generation;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void stop() {
        synchronized (this) {
            generation++;
            handler.removeMessages(0);
        }
    }

    public void start() {
        // A delay of 0 runs the task as soon as the shared thread is free, tagged with the current
        // generation.
        handler.sendMessageDelayed(handler.obtainMessage(0, generation, 0), 0);
    }

    public void start(long interval, Runnable task) {
        schedule((int) interval, task);
    }

    public void schedule(int invert, Runnable task) {
        setTask(task);
        stop();
        setInterval(invert);
        start();
    }

}
