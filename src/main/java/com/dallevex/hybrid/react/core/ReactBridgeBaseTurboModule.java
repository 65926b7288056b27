/*
 * Base for native modules that are also TurboModules. It passes the context and instance manager
 * to ReactBridgeBaseJavaModule and adds a helper that schedules work on the JavaScript queue
 * thread.
 */
package com.dallevex.hybrid.react.core;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * 业务需要使用turbo module时继承此类
 */
public abstract class ReactBridgeBaseTurboModule extends ReactBridgeBaseJavaModule implements ReactModuleWithSpec, TurboModule {

    public ReactBridgeBaseTurboModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * Returns false without running anything when there is no context; true means only that the
     * runnable was queued, not that it has run.
     */
    public final boolean runOnJSQueueThread(@NonNull Runnable runnable) {
        ReactApplicationContext applicationContext = getReactApplicationContext();
        if (applicationContext == null) {
            return false;
        }
        applicationContext.runOnJSQueueThread(runnable);
        return true;
    }
}
