package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's ReactInstanceManagerBuilder, which no registry here serves: only the members this project
 * calls. Builds an instance manager.
 */
public class ReactInstanceManagerBuilder {
    Application mApplication;
    final List<ReactPackage> mPackages = new ArrayList<>();
    JSBundleLoader mBundleLoader;
    boolean mUseDeveloperSupport;
    LifecycleState mInitialLifecycleState = LifecycleState.BEFORE_CREATE;

    public ReactInstanceManagerBuilder setApplication(Application application) {
        mApplication = application;
        return this;
    }

    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> packages) {
        mPackages.addAll(packages);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        mUseDeveloperSupport = useDeveloperSupport;
        return this;
    }

    public ReactInstanceManagerBuilder setJSBundleLoader(JSBundleLoader bundleLoader) {
        mBundleLoader = bundleLoader;
        return this;
    }

    /**
     * Ignored here, where React Native's builder turns the asset name into the bundle loader, so
     * in this stub only setJSBundleLoader sets one.
     */
    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        return this;
    }

    /**
     * Kept for the call's sake; the stand-in runs no engine.
     */
    public ReactInstanceManagerBuilder setJavaScriptExecutorFactory(JavaScriptExecutorFactory factory) {
        return this;
    }

    public ReactInstanceManagerBuilder setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
        mInitialLifecycleState = state;
        return this;
    }

    public ReactInstanceManagerBuilder setJSIModulesPackage(JSIModulePackage jsiModulePackage) {
        return this;
    }

    /**
     * No checks run here: React Native's build throws when no application was set.
     */
    public ReactInstanceManager build() {
        return new ReactInstanceManager(this);
    }
}
