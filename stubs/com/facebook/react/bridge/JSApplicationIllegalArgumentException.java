package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JSApplicationIllegalArgumentException, which no registry here serves: only the members this project
 * calls. Thrown for a bad argument from JS.
 */
public class JSApplicationIllegalArgumentException extends RuntimeException {
    public JSApplicationIllegalArgumentException(String message) {
        super(message);
    }
}
