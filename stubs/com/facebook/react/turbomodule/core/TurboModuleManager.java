package com.facebook.react.turbomodule.core;

import com.facebook.react.bridge.JSIModule;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for React Native's TurboModuleManager, which no registry here serves: only the members this project
 * calls. Hands JS the turbo modules of an instance.
 */
public class TurboModuleManager implements JSIModule {
    private final TurboModuleManagerDelegate mDelegate;
    private final Map<String, TurboModule> mModules = new HashMap<>();

    public TurboModuleManager(JavaScriptContextHolder jsContext, TurboModuleManagerDelegate delegate,
                              CallInvokerHolder jsCallInvokerHolder, CallInvokerHolder nativeCallInvokerHolder) {
        mDelegate = delegate;
    }

    /**
     * The module of that name, created once through the delegate.
     */
    public synchronized TurboModule getModule(String moduleName) {
        TurboModule module = mModules.get(moduleName);
        if (module == null && mDelegate != null) {
            module = mDelegate.getModule(moduleName);
            if (module != null) {
                mModules.put(moduleName, module);
            }
        }
        return module;
    }
}
