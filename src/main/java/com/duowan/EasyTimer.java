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
     * removing message 0 in stop() ends the chain.
     */
    private Handler handler = new Handler(thread.getLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (task != null)
                task.run();
            handler.sendEmptyMessageDelayed(0, interval);
            return true;
        }
    });

    private Runnable task;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void stop() {
        handler.removeMessages(0);
    }

    public void start() {
        // Each call without stop() first starts another chain.
        handler.sendEmptyMessageDelayed(0, 0);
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
