package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.turbomodule.core.TurboModuleManagerDelegate;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.List;

/**
 * Stand-in for React Native's ReactPackageTurboModuleManagerDelegate, which no registry here serves: only the members this project
 * calls. Finds turbo modules in the packages of an instance.
 */
public abstract class ReactPackageTurboModuleManagerDelegate extends TurboModuleManagerDelegate {
    private final ReactApplicationContext mReactApplicationContext;
    private final List<ReactPackage> mPackages;

    protected ReactPackageTurboModuleManagerDelegate(ReactApplicationContext reactApplicationContext, List<ReactPackage> packages) {
        mReactApplicationContext = reactApplicationContext;
        mPackages = packages;
    }

    /**
     * Asks each KiwiTurboPackage for the module; the first turbo module found wins.
     */
    @Override
    public TurboModule getModule(String moduleName) {
        for (ReactPackage reactPackage : mPackages) {
            if (reactPackage instanceof KiwiTurboPackage) {
                NativeModule module = ((KiwiTurboPackage) reactPackage).getModule(moduleName, mReactApplicationContext);
                if (module instanceof TurboModule) {
                    return (TurboModule) module;
                }
            }
        }
        return null;
    }
}
