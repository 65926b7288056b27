package com.facebook.react.uimanager;



/**
 * Stand-in for React Native's UIManagerModuleListener, which no registry here serves: only the members this project
 * calls. Told before the UI manager applies view updates from JS.
 */
public interface UIManagerModuleListener {
    void willDispatchViewUpdates(UIManagerModule uiManager);
}
