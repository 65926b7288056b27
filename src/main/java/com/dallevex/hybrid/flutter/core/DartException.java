/*
 * Unchecked exception whose message doubles as the Dart stack text that getDartStack returns.
 */
package com.dallevex.hybrid.flutter.core;

/**
 * Dart 异常的数据链路
 */
public class DartException extends RuntimeException {
    public DartException(String message) {
        super(message);
    }

    public String getDartStack() {
        return getMessage();
    }
}
