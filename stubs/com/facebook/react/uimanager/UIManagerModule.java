package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native's UIManagerModule, which no registry here serves: only the members this project
 * calls. Applies the view tree JS asks for; with no JS engine no updates arrive.
 */
public class UIManagerModule extends ReactContextBaseJavaModule {
    private final List<UIManagerModuleListener> mListeners = new CopyOnWriteArrayList<>();

    public UIManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public void addUIManagerListener(UIManagerModuleListener listener) {
        mListeners.add(listener);
    }

    public void removeUIManagerListener(UIManagerModuleListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Tells the listeners that view updates from JS are about to apply; with no JS running,
     * nothing calls it.
     */
    public void dispatchViewUpdates() {
        for (UIManagerModuleListener listener : mListeners) {
            listener.willDispatchViewUpdates(this);
        }
    }
}
