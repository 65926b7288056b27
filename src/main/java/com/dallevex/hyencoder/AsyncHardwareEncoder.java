/*
 * Wraps another IEncoder so that each control call except getAttributes is posted to a Handler and
 * runs later on that handler's thread. Each call returns at once with a fixed status instead of
 * the wrapped call's result. The encoder, handlerThread and handler fields are public and must all
 * be set before use, and handler should run on handlerThread, since destroy stops that thread. One
 * Handler runs posted tasks one at a time in post order, so calls reach the wrapped encoder in the
 * order they were made. After destroy the handler is null, and every posted method returns -1002.
 */
package com.dallevex.hyencoder;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.RequiresApi;

public class AsyncHardwareEncoder implements IEncoder {
    public  IEncoder       encoder;
    public  HandlerThread  handlerThread;
    public  Handler        handler;

    @Override
    public int configure(final HYCConfiguration configuration, final HYCDefine.OnInputSurfaceListener listener) {
        if(handler == null){
            HYCLog.error("AsyncHardware", "mHandler == null");
            // -1002 means no handler is set: either it was never assigned or destroy has already
            // cleared it.
            return -1002;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                encoder.configure(configuration, listener);
            }
        });

        // Returns 1 once the task is queued; the result of the wrapped configure is never
        // observed.
        return 1;
    }

    @Override
    public HYCAttributes getAttributes() {
        if(encoder != null){
            // This call is not posted: it runs the wrapped encoder on the caller's thread and
            // returns its result directly.
            return encoder.getAttributes();
        }
        return null;
    }

    @Override
    public int setAttributes(final HYCAttributes attributes) {
        if(handler == null){
            HYCLog.error("AsyncHardware", "mHandler == null");
            return -1002;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                encoder.setAttributes(attributes);
            }
        });

        return 0;
    }

    @Override
    public int encode(final HYCPicture picture, final long pts, final HYCDefine.OnFrameListener listener) {
        if(handler == null){
            HYCLog.error("AsyncHardware", "mHandler == null");
            return -1002;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                encoder.encode(picture, pts, listener);
            }
        });

        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public int destroy() {
        if(handler == null){
            HYCLog.error("AsyncHardware", "mHandler == null");
            return -1002;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                encoder.destroy();
            }
        });

        try {
            // quitSafely lets messages already queued run before the looper stops, including the
            // destroy posted above, and join blocks until the thread has ended; quitSafely needs
            // API 18, hence the annotation.
            handlerThread.quitSafely();
            handlerThread.join();
        } catch (InterruptedException e) {
            HYCLog.errorFormat("AsyncHardware", "InterruptedException ", e);
            // Restores the interrupt flag that the InterruptedException cleared, so callers
            // further up can still see it.
            Thread.currentThread().interrupt();
        }

        handlerThread = null;
        handler = null;
        return 0;
    }

    @Override
    public int setOnErrorListener(final HYCDefine.OnErrorListener listener) {
        if(handler == null){
            HYCLog.error("AsyncHardware", "mHandler == null");
            return -1002;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                encoder.setOnErrorListener(listener);
            }
        });

        return 0;
    }

    @Override
    public int reset() {
        if(handler == null){
            HYCLog.error("AsyncHardware", "mHandler == null");
            return -1002;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                encoder.reset();
            }
        });

        return 0;
    }
}
