package com.facebook.hermes.reactexecutor;

import com.facebook.react.bridge.JavaScriptExecutorFactory;

/**
 * Stand-in for React Native (Hermes)'s HermesExecutorFactory, which no registry here serves: only the members this project
 * calls. Chooses the Hermes engine; the stand-in runs no JS.
 */
public class HermesExecutorFactory implements JavaScriptExecutorFactory {
    @Override
    public String toString() {
        return "JSIExecutor+HermesRuntime";
    }
}
