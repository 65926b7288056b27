package com.dallevex.hybrid.react.loader;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;

/**
 * Callers must handle a null path returned by resolveBundlePath.
 */
public interface ReactFileLoader {

    /**
     * Resolves the bundle file path for the given app; may return null.
     */
    @Nullable
    String resolveBundlePath(ReactInstanceManager reactInstanceManager, String appName);
}
