package com.duowan.biz.util.image;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.executors.HandlerExecutorServiceImpl;

/**
 * Runs each task on the given looper's thread: at once when already there, else posted to it.
 */
public class PostThreadImmediateExecutorService extends HandlerExecutorServiceImpl {

    public PostThreadImmediateExecutorService(Looper looper) {
        super(new Handler(looper));
    }

    @Override
    public void execute(Runnable command) {
        if (isHandlerThread()) {
            command.run();
        } else {
            super.execute(command);
        }
    }
}
