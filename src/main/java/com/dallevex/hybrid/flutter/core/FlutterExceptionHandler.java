package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.dev.StackFrame;

/**
 * Flutter 发生异常时的处理
 */
public interface FlutterExceptionHandler {

    /**
     * Flutter 记录的异常
     *
     * @param errorTitle   异常信息
     * @param dartException DartException
     * @param parsedFrames 解析后的 Stacks
     */
    void dartException(String errorTitle, DartException dartException, StackFrame[] parsedFrames);


    /**
     * Matches Thread.UncaughtExceptionHandler's signature; receives the failing thread and its
     * throwable.
     */
    void uncaughtException(Thread t, Throwable e);
}
