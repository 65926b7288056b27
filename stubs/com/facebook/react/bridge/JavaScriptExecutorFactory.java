package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JavaScriptExecutorFactory, which no registry here serves: only the members this project
 * calls. Chooses the JS engine; this stand-in runs no JS.
 */
public interface JavaScriptExecutorFactory {
}
