package com.dallevex.hybrid.react.debug.menu;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.debug.windows.console.IConsoleWindow;
import com.facebook.react.ReactInstanceManager;

import java.lang.ref.WeakReference;

/**
 * The debug menu of pages whose instance manager runs with developer support. It keeps the manager
 * of the page in front; no console window is attached.
 */
public class RNFloatMenuManager {

    private static final RNFloatMenuManager INSTANCE = new RNFloatMenuManager();

    private WeakReference<ReactInstanceManager> managerRef = new WeakReference<>(null);

    public static RNFloatMenuManager getInstance() {
        return INSTANCE;
    }

    public static boolean isDebuggable(ReactInstanceManager manager) {
        return manager != null && manager.getDevSupportManager().getDevSupportEnabled();
    }

    public void show() {
        ReactLog.info("RNFloatMenuManager", "show");
    }


    public void setReactInstanceManager(ReactInstanceManager manager) {
        managerRef = new WeakReference<>(manager);
    }

    public IConsoleWindow getConsole() {
        return null;
    }
}
