/*
 * A thread pool that, after each task finishes, posts the finished task as a message to the
 * worker's handler. The completion is then processed on that handler's looper thread rather than
 * on the pool thread.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class YyHttpServiceExecutor extends ThreadPoolExecutor {

    private YyHttpServiceImpl.YyHttpServiceImplHandler handler = null;

    public YyHttpServiceExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                 BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public void setHandler(YyHttpServiceImpl.YyHttpServiceImplHandler handler) {
        this.handler = handler;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        Log.v("YyHttpService", "afterExecute Enter:");
        super.afterExecute(r, t);
        try {
            // submit wraps each task in a FutureTask whose result is the task itself, so get
            // returns it here. A failed cast or an exception from get is printed, and no message
            // is sent.
            YyHttpTaskBase task = (YyHttpTaskBase) ((FutureTask<?>) r).get();
            if (handler != null) {
                Message result = handler.obtainMessage();
                result.obj = task;
                handler.sendMessage(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("YyHttpService", "afterExecute Exit:");
    }
}
