package com.facebook.react.common;

/**
 * Stand-in for React Native's LifecycleState, which no registry here serves: only the members this project
 * calls. Where the host of an instance is in its lifecycle.
 */
public enum LifecycleState {
    BEFORE_CREATE, BEFORE_RESUME, RESUMED
}
