/*
 * Adapts the core exception-handler interface to IFatalErrorHandler. Each callback turns the
 * exception into stack frames, then passes a type, the message and the frames to the single
 * handler.
 */
package com.dallevex.hybrid.react.oak;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.facebook.react.devsupport.StackTraceHelper;
import com.facebook.react.devsupport.interfaces.StackFrame;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;

final class ReactExceptionForwarder implements IReactExceptionHandler {
    /**
     * Must be assigned before any callback fires, because every method dereferences it directly.
     */
    IFatalErrorHandler handler;

    @Override
    public void onSoftException(JavascriptSoftException e) {
        // Soft and fatal JavaScript errors get their frames by parsing the message string rather
        // than from the Java stack.
        StackFrame[] stacks = StackTraceHelper.convertJsStackTrace(e.getMessage());
        handler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_SOFT, e.getMessage(), stacks);
    }

    @Override
    public void onJavascriptException(JavascriptException e) {
        StackFrame[] stacks = StackTraceHelper.convertJsStackTrace(e.getMessage());
        handler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_FATAL, e.getMessage(), stacks);
    }

    @Override
    public void onThrowable(Throwable e) {
        // Other throwables use their Java stack trace. getMessage may be null here and is
        // forwarded as it is.
        StackFrame[] stacks = StackTraceHelper.convertJavaStackTrace(e);
        handler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_UNKNOWN, e.getMessage(), stacks);
    }
}
