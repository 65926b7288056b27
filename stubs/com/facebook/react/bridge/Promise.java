package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Promise, which no registry here serves: only the members this project
 * calls. The JS promise a native method answers.
 */
public interface Promise {
    void resolve(Object value);

    void reject(String message);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(String code, String message, Throwable throwable);
}
