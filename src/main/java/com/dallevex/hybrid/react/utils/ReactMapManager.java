/*
 * Holds React Native state in one process-wide instance, which the Holder class creates on the
 * first getInstance call. Fragments are stored under a long key and handed out once. Launch
 * options, initial props and bridges are keyed by the string form of a ReactInstanceManager. Only
 * the fragment methods are synchronized.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Fragment;
import android.util.LongSparseArray;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.bridge.HYRNBridge;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 以 {@link ReactInstanceManager} 为键保存 RN 相关的一些信息。
 * <p>
 * 尚未处理对 Fragment 的引用清理问题。
 */
public final class ReactMapManager {

    /**
     * LongSparseArray keeps the long keys as primitives, without boxing.
     */
    private LongSparseArray<Fragment> fragments = new LongSparseArray<>();
    /**
     * These maps use manager.toString() as the key, not the manager itself.
     */
    private Map<String, Map<String, Object>> launchOptionsByManager = new HashMap<>(5);
    private Map<String, Map<String, Object>> initialPropsByManager = new HashMap<>(5);
    private Map<String, HYRNBridge> bridgesByManager = new HashMap<>(5);

    public static ReactMapManager getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void putFragment(long key, Fragment fragment) {
        fragments.put(key, fragment);
    }

    /**
     * Hands the fragment put under key to its host once; an unknown key gives null.
     */
    public synchronized Fragment removeFragment(long key) {
        Fragment fragment = fragments.get(key);
        fragments.remove(key);
        return fragment;
    }

    /**
     * A null manager or null options are ignored. A second put for the same manager replaces the
     * earlier options.
     */
    public void putLaunchOptions(ReactInstanceManager manager, Map<String, Object> options) {
        if (manager == null || options == null) {
            return;
        }
        launchOptionsByManager.put(manager.toString(), options);
    }

    public void putInitialProps(ReactInstanceManager manager, Map<String, Object> props) {
        if (manager == null || props == null) {
            return;
        }
        initialPropsByManager.put(manager.toString(), props);
    }

    public void putBridge(ReactInstanceManager manager, HYRNBridge bridge) {
        if (manager == null || bridge == null) {
            return;
        }
        bridgesByManager.put(manager.toString(), bridge);
    }

    /**
     * Returns null for a null manager, for a manager never given a bridge, or after removeBridge.
     */
    public HYRNBridge getBridge(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }
        return bridgesByManager.get(manager.toString());
    }

    /**
     * A weak reference to the manager's bridge, or null when it has none.
     */
    public WeakReference<HYRNBridge> getBridgeRef(ReactInstanceManager manager) {
        HYRNBridge bridge = getBridge(manager);
        return bridge == null ? null : new WeakReference<>(bridge);
    }

    public void removeBridge(ReactInstanceManager manager) {
        if (manager == null) {
            return;
        }
        bridgesByManager.remove(manager.toString());
    }

    /**
     * Loaded only when getInstance first reads INSTANCE. The JVM initializes a class once, so one
     * instance is created even if the first calls are concurrent.
     */
    static class Holder {

        private static final ReactMapManager INSTANCE = new ReactMapManager();

        private Holder() {
        }

    }

}
