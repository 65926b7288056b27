package com.facebook.react.config;

/**
 * Stand-in for React Native's ReactFeatureFlags, which no registry here serves: only the members this project
 * calls. Switches of React Native features.
 */
public class ReactFeatureFlags {
    public static boolean useTurboModules = false;
}
