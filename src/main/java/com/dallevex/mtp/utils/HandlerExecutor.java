package com.dallevex.mtp.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Runs each task in turn on its own named HandlerThread, started on construction.
 */
public class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
