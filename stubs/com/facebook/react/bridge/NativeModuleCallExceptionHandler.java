package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NativeModuleCallExceptionHandler, which no registry here serves: only the members this project
 * calls. Receives exceptions thrown while JS called native code.
 */
public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);
}
