/*
 * Handler thread that, unless debugging was enabled when it was constructed, installs its own
 * uncaught-exception handler that logs the failure and then passes it on to any handler set later.
 * The static flag is read only in the constructors, so setDebuggable must be called before threads
 * are created.
 */
package com.duowan.ark.util.thread;

import android.os.HandlerThread;

import com.duowan.ark.util.KLog;

public class KHThread extends HandlerThread {
    public static final String TAG = "KHThread";

    public static boolean sDebuggable;
    public Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;
    private boolean mCatchInstalled;

    public KHThread(String name) {
        super(name);
        initCatch();
    }

    public KHThread(String name, int priority) {
        super(name, priority);
        initCatch();
    }

    private void initCatch(){
        if(!sDebuggable) {
            mCatchInstalled = true;
            // installs a handler that logs the failure and forwards it to the handler set via setUncaughtExceptionHandler
            super.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    KLog.error(TAG, "uncaughtException thread:" + t + ", throwable:" + e, e);
                    if(mUncaughtExceptionHandler != null){
                        mUncaughtExceptionHandler.uncaughtException(t, e);
                    }
                }
            });
        }
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    @Override
    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        // With the logging handler installed, the given handler is only stored and later called by
        // it; otherwise it becomes the thread's handler directly.
        mUncaughtExceptionHandler = uncaughtExceptionHandler;
        if (!mCatchInstalled) {
            super.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }
}
