/*
 * Wraps a listener object and a table of reflected methods keyed by event id, and runs the
 * matching method on the Android main thread when dispatch is called. Equality and hashing depend
 * only on the wrapped target, so sets of these wrappers treat two wrappers around the same
 * listener as one.
 */
package com.dallevex.mtp.push.ark.service;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.dallevex.mtp.push.ark.utils.IMLog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * 在主线程上通过反射调用目标对象中与事件Id对应的方法
 */
public class CallbackWrapper implements ICallback {

    private Object target;
    /**
     * Maps an event id to the method to call on target; dispatch ignores ids without an entry.
     */
    private SparseArray<Method> methods;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean isReady() {
        return target != null && methods.size() > 0;
    }
    @Override
    public void dispatch(final int what, final Object... params) {
        // Nothing is posted until both a target and at least one method are present.
        if (!isReady()) {
            return;
        }

        final Method method = methods.get(what);
        if (method != null) {
            // The call runs later on the main looper, so dispatch returns before the listener
            // method runs, and calls from any thread end up serialised on the UI thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any failure, including wrong argument counts and exceptions thrown by
                        // the listener, is logged rather than rethrown, so one bad handler does
                        // not stop the main thread.
                        method.invoke(target, params);
                    } catch (Throwable e) {
                        IMLog.error(this, "error happened on invoking %s, params = %s, listener = %s, error = %s", method, Arrays.toString(params), target, e.toString());
                    }
                }
            });
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CallbackWrapper)) {
            return false;
        }

        CallbackWrapper cb = (CallbackWrapper) o;
        // Two null targets compare equal, matching hashCode, which returns 0 for a null target.
        return (target == cb.target) || (target != null && target.equals(cb.target));
    }

    @Override
    public int hashCode() {
        return target == null ? 0 : target.hashCode();
    }
}
