/*
 * Base for modules bound to a ReactInstanceManager; the constructor forwards only the context and
 * instance manager to the superclass.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Isolation + HYRNBridge 的 Module 的基类
 */
public abstract class ReactIsolationBaseJavaModule extends ReactInstanceManagerBaseJavaModule {
    public ReactIsolationBaseJavaModule(
            ReactApplicationContext context,
            ReactInstanceManager reactInstanceManager,
            int type,
            String moduleName) {
        super(context, reactInstanceManager);
    }
}
