package com.facebook.react.bridge;

/**
 * Stand-in for React Native's WritableArray, which no registry here serves: only the members this project
 * calls. An array Java fills for JS.
 */
public interface WritableArray extends ReadableArray {
    void pushNull();

    void pushBoolean(boolean value);

    void pushDouble(double value);

    void pushInt(int value);

    void pushString(String value);

    void pushMap(ReadableMap value);

    void pushArray(ReadableArray value);
}
