/*
 * Returns the current thread's stack by capturing the trace of a new Throwable.
 */
package com.dallevex.hybrid.react.utils;

public final class ReactStackTraceHelper {

    public static StackTraceElement[] getCallingStack() {
        return new Throwable().getStackTrace();
    }

}
