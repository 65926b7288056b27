package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

/**
 * Stand-in for React Native's ReactNetworkInterceptor, which no registry here serves: only the members this project
 * calls. A hook the fork lets the host attach to an instance (a fork-only type).
 */
public interface ReactNetworkInterceptor {
    boolean isIntercept(ReactInstanceManager instanceManager, String uri);
}
