/*
 * Context-based native module that also keeps the ReactInstanceManager passed at construction and
 * exposes it to subclasses through a protected getter. The reference is final and stored as given,
 * with no null check.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public abstract class ReactInstanceManagerBaseJavaModule extends ReactContextBaseJavaModule {

    private final ReactInstanceManager mReactInstanceManager;

    public ReactInstanceManagerBaseJavaModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext);
        mReactInstanceManager = reactInstanceManager;
    }

    protected ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

}
