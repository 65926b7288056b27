/*
 * Callback contract that receives a React Native error's kind, its message and the parsed stack
 * frames.
 */
package com.dallevex.hybrid.react.oak;

import com.facebook.react.devsupport.interfaces.StackFrame;

/**
 * 对 React Native Fatal Error 的截取
 */
public interface IFatalErrorHandler {

    enum ExceptionType {
        TYPE_UNKNOWN, TYPE_SOFT, TYPE_FATAL
    }

    void onFatalError(ExceptionType exceptionType, String message, StackFrame[] stacks);
}
