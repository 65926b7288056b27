package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JavaScriptModule, which no registry here serves: only the members this project
 * calls. Marks an interface implemented in JS.
 */
public interface JavaScriptModule {
}
