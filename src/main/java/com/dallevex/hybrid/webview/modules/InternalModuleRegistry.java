/*
 * Lazily created singleton that lists the built-in modules: log, data center, navigation bar and
 * exception reporter.
 */
package com.dallevex.hybrid.webview.modules;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;

import java.util.Arrays;
import java.util.List;

public class InternalModuleRegistry implements IWebModuleRegistry {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile InternalModuleRegistry instance = null;

    private InternalModuleRegistry() {

    }

    public static InternalModuleRegistry getInstance() {
        if (instance == null) {
            synchronized (InternalModuleRegistry.class) {
                if (instance == null) {
                    instance = new InternalModuleRegistry();
                }
            }
        }
        return instance;
    }

    @Nullable
    @Override
    public List<BaseJsModule> getModules() {
        // Each call builds new module instances in a fixed-size list, so calls share no module
        // state and callers cannot add or remove entries.
        return Arrays.asList(new HYWebLog(), new HYWebDataCenter(), new HYWebNavigationBar(),
                new ExceptionReporter());
    }

}
