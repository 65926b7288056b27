package com.facebook.react.common;

import java.util.ArrayList;

/**
 * Stand-in for React Native's JavascriptSoftException, which no registry here serves: only the members this project
 * calls. A non-fatal error reported by JS (a fork-only type).
 */
public class JavascriptSoftException extends RuntimeException {
    private ArrayList<String> mJsStackTrace;

    public JavascriptSoftException(String message) {
        super(message);
    }

    public ArrayList<String> getJsStackTrace() {
        return mJsStackTrace;
    }

    public JavascriptSoftException setJsStackTrace(ArrayList<String> jsStackTrace) {
        mJsStackTrace = jsStackTrace;
        return this;
    }
}
