package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Promise2ArrayBuffer, which no registry here serves: only the members this project
 * calls. A promise that can answer with binary data (a fork-only type).
 */
public interface Promise2ArrayBuffer extends Promise {
    /**
     * Resolves with the values, byte arrays among them passed as JS ArrayBuffers.
     */
    void resolve(Object[] values);

    void reject(String code, String message, Throwable throwable, WritableMap userInfo, Object[] values);
}
