package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NativeModule, which no registry here serves: only the members this project
 * calls. A Java module JS may call.
 */
public interface NativeModule {
    String getName();

    void initialize();

    void onCatalystInstanceDestroy();
}
