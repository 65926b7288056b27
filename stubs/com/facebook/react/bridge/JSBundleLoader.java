package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JSBundleLoader, which no registry here serves: only the members this project
 * calls. Loads the JS bundle of an instance.
 */
public abstract class JSBundleLoader {
    /**
     * Loads the bundle through delegate and returns its source URL.
     */
    public abstract String loadScript(JSBundleLoaderDelegate delegate);
}
