package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * Stand-in for React Native's DeviceEventManagerModule, which no registry here serves: only the members this project
 * calls. Sends device events to JS.
 */
public class DeviceEventManagerModule {
    /**
     * The JS side that receives device events.
     */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
