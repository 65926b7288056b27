/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.dallevex.hybrid.flutter.core;

/**
 * 断言异常
 */
public class AssertionException extends RuntimeException {
    public AssertionException(String message) {
        super(message);
    }
}
