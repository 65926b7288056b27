package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

/**
 * Stand-in for React Native's ReactImageSourceInterceptor, which no registry here serves: only the members this project
 * calls. A hook the fork lets the host attach to an instance (a fork-only type).
 */
public interface ReactImageSourceInterceptor {
    /**
     * True when the image source must not load in this instance.
     */
    boolean isIntercept(ReactInstanceManager instanceManager, String source);
}
