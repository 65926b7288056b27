/*
 * Keeps a process-wide map from each bridge to the ViewController currently attached to it. A new
 * registration replaces the old one, and an unregister removes an entry only while it still holds
 * the same controller.
 */
package com.dallevex.hybrid.react.controller;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReactViewController {

    /**
     * HYRNBridge does not override equals, so entries are keyed by bridge identity. Each entry
     * keeps its bridge reachable until it is unregistered.
     */
    public final Map<HYRNBridge, ViewController> sStrongRefMap = new ConcurrentHashMap<>();

    private ReactViewController() {
    }

    public static ReactViewController getInstance() {
        return ReactViewController.Holder.INSTANCE;
    }

    public ViewController getViewController(@NonNull HYRNBridge bridge) {
        return sStrongRefMap.get(bridge);
    }

    /**
     * Null arguments are ignored. Registering the same controller again is silent, while a
     * different controller replaces the old one and the replacement is logged.
     */
    public void register(HYRNBridge bridge, @NonNull ViewController controller) {
        if (bridge == null || controller == null) {
            return;
        }
        final ViewController viewController = sStrongRefMap.put(bridge, controller);
        if (viewController != null && viewController != controller) {
            ReactLog.error(TAG, "bridge has been registered");
        }
    }

    public void unregister(HYRNBridge bridge, @NonNull ViewController controller) {
        if (bridge == null || controller == null) {
            return;
        }
        // Removes the entry only while it still holds this controller; a mismatch is only
        // logged.
        final boolean removed = sStrongRefMap.remove(bridge, controller);
        if (!removed) {
            ReactLog.error(TAG, "bridge has not been registered with this controller");
        }
    }

    public static final String TAG = "ReactViewController";

    public static class Holder {
        public static final ReactViewController INSTANCE = new ReactViewController();
    }

}
