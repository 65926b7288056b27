/*
 * Uncaught-exception handler that swallows TimeoutExceptions raised from finalize() on the
 * finalizer daemon thread and logs their stack trace. Every other exception goes on to the default
 * handler that was installed when the handler was constructed.
 */
package com.duowan.kiwi.base;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.utils.ExceptionUtil;

import java.util.concurrent.TimeoutException;

public class FinalizerTimeOutUEH {
    public static boolean passThrough(boolean a){
        return a;
    }
    public static class MyTimeOutUEH implements Thread.UncaughtExceptionHandler {
        public Thread.UncaughtExceptionHandler defaultExceptionHandler;
        public MyTimeOutUEH() {
            // Captured once here, so the handler must be constructed before it is installed as the
            // default, or it would delegate to itself.
            defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Log.e(MyTimeOutUEH.class.getName(), "weiwu finalize: uncaughtException: ");
            String stackTrace = ExceptionUtil.getStackTraceString(ex);
            boolean containException = !TextUtils.isEmpty(stackTrace);
            // All of these must hold: a non-empty trace naming TimeoutException (or an exception
            // of that type), a finalize frame, the FinalizerDaemon run frame, and a daemon thread.
            if (containException && (ex instanceof TimeoutException
                    || stackTrace.contains("java.util.concurrent.TimeoutException"))
                    && stackTrace.contains("finalize")
                    && stackTrace.contains("java.lang.Daemons$FinalizerDaemon.run")
                    && thread.isDaemon()) {
                passThrough(true);
                KLog.error(stackTrace);
                Log.e(MyTimeOutUEH.class.getName(), "weiwu finalize: uncaughtException: return");
                return;
            }
            defaultExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
