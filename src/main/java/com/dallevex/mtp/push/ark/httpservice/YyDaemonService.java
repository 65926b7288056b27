/*
 * Runs requests one at a time on a dedicated HandlerThread: request wraps an object in a Message,
 * and onHandleRequest receives it on that thread in send order.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public abstract class YyDaemonService {
    protected volatile Looper mServiceLooper;
    private volatile ServiceHandler mServiceHandler;

    private boolean mStart = false;

    final class ServiceHandler extends Handler {
        ServiceHandler(Looper looper) {
            super(looper);

        }

        @Override
        public void handleMessage(Message msg) {
            onHandleRequest(msg.obj);
        }
    }

    /**
     * Only the first call runs doStart, on the caller's thread; later calls do nothing.
     */
    public synchronized void start() {
        if (!mStart) {
            mStart = true;
            createServiceHandler();

            doStart();
        }
    }

    /**
     * getLooper waits until the new thread's looper is ready, so the handler is not built with a
     * null looper.
     */
    private void createServiceHandler() {
        if (mServiceHandler == null) {
            HandlerThread thread = new HandlerThread("YyDaemonService");
            thread.start();

            mServiceLooper = thread.getLooper();
            mServiceHandler = new ServiceHandler(mServiceLooper);
        }
    }

    public void request(Object object) {
        // Creates the handler if needed, so requests are accepted even before start has been
        // called.
        createServiceHandler();

        Message msg = mServiceHandler.obtainMessage();
        msg.obj = object;

        mServiceHandler.sendMessage(msg);
    }

    protected abstract void doStart();

    protected abstract void onHandleRequest(Object requestObject);

}
