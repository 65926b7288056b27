package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JSIModuleSpec, which no registry here serves: only the members this project
 * calls. Describes a JSI module.
 */
public interface JSIModuleSpec<T extends JSIModule> {
    JSIModuleType getJSIModuleType();

    JSIModuleProvider<T> getJSIModuleProvider();
}
