package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JSIModuleProvider, which no registry here serves: only the members this project
 * calls. Creates a JSI module.
 */
public interface JSIModuleProvider<T extends JSIModule> {
    T get();
}
