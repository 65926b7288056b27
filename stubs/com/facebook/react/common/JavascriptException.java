package com.facebook.react.common;

import java.util.ArrayList;

/**
 * Stand-in for React Native's JavascriptException, which no registry here serves: only the members this project
 * calls. A fatal error thrown by JS.
 */
public class JavascriptException extends RuntimeException {
    private ArrayList<String> mJsStackTrace;

    public JavascriptException(String jsStackTrace) {
        super(jsStackTrace);
    }

    public ArrayList<String> getJsStackTrace() {
        return mJsStackTrace;
    }

    public JavascriptException setJsStackTrace(ArrayList<String> jsStackTrace) {
        mJsStackTrace = jsStackTrace;
        return this;
    }
}
