package com.facebook.react.turbomodule.core;

import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * Stand-in for React Native's TurboModuleManagerDelegate, which no registry here serves: only the members this project
 * calls. Finds the turbo modules of an instance.
 */
public abstract class TurboModuleManagerDelegate {
    public abstract TurboModule getModule(String moduleName);
}
