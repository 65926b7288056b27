/*
 * Shows the shared debug float menu once, at construction, if the given ReactInstanceManager
 * passes RNFloatMenuManager.isDebuggable. After that it hands the manager to the menu on each
 * resume and clears it with null on each pause. Add it to a Lifecycle so onResume and onPause
 * fire.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;

import java.lang.ref.WeakReference;

/**
 * 调试悬浮菜单跟随页面生命周期绑定/解绑ReactInstanceManager
 */
public class ReactDebugLifecycleObserver implements LifecycleObserver {

    /**
     * Weak, so the menu is not what keeps the manager alive; once the manager is collected, null
     * is passed on resume.
     */
    private final WeakReference<ReactInstanceManager> managerRef;

    /**
     * Fixed at construction; when false, resume and pause leave the menu alone.
     */
    private final boolean menuShown;

    public ReactDebugLifecycleObserver(ReactInstanceManager manager) {
        managerRef = new WeakReference<>(manager);
        if (RNFloatMenuManager.isDebuggable(manager)) {
            RNFloatMenuManager.getInstance().show();
            menuShown = true;
        } else {
            menuShown = false;
        }
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    private boolean isMenuShown() {
        return menuShown;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (isMenuShown()) {
            RNFloatMenuManager.getInstance().setReactInstanceManager(getManager());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (isMenuShown()) {
            RNFloatMenuManager.getInstance().setReactInstanceManager((ReactInstanceManager) null);
        }
    }
}
