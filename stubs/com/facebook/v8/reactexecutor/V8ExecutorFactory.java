package com.facebook.v8.reactexecutor;

import com.facebook.react.bridge.JavaScriptExecutorFactory;

/**
 * Stand-in for react-native-v8's V8ExecutorFactory, which no registry here serves: only the members this project
 * calls. Chooses the V8 engine; the stand-in runs no JS.
 */
public class V8ExecutorFactory implements JavaScriptExecutorFactory {
    @Override
    public String toString() {
        return "JSIExecutor+V8Runtime";
    }
}
