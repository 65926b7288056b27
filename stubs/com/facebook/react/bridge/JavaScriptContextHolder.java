package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JavaScriptContextHolder, which no registry here serves: only the members this project
 * calls. Holds the native JS context pointer, 0 here since no engine runs.
 */
public class JavaScriptContextHolder {
    private final long mContext;

    public JavaScriptContextHolder(long context) {
        mContext = context;
    }

    public long get() {
        return mContext;
    }
}
