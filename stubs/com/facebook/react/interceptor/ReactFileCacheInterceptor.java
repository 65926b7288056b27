package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

/**
 * Stand-in for React Native's ReactFileCacheInterceptor, which no registry here serves: only the members this project
 * calls. A hook the fork lets the host attach to an instance (a fork-only type).
 */
public interface ReactFileCacheInterceptor {
    /**
     * A local file uri holding url, or null.
     */
    String tryGetFileUri(ReactInstanceManager instanceManager, String url);
}
