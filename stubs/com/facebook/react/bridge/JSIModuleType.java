package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JSIModuleType, which no registry here serves: only the members this project
 * calls. The kinds of JSI module.
 */
public enum JSIModuleType {
    TurboModuleManager, UIManager
}
