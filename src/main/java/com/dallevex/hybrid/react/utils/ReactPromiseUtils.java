package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.Promise;

/**
 * Answers a JS promise; a null promise is ignored.
 */
public class ReactPromiseUtils {

    public static void resolve(Promise promise) {
        if (promise != null) {
            promise.resolve(null);
        }
    }

    public static void reject(Promise promise, int code, String message) {
        if (promise != null) {
            promise.reject(String.valueOf(code), message);
        }
    }
}
