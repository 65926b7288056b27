/*
 * Gives shared Handlers for the main thread and for a single background thread named workThread.
 * That thread starts once, when the class loads, and is never quit here. Tasks posted to
 * workHandler therefore run one at a time, in order.
 */
package com.dallevex.cast.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class TaskExecutor {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler workHandler = null;

    static {
        HandlerThread workThread = new HandlerThread("workThread");//创建一个HandlerThread并启动它
        workThread.start();
        //使用HandlerThread的looper对象创建Handler
        workHandler = new Handler(workThread.getLooper());
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getWorkHandler() {
        return workHandler;
    }
}
