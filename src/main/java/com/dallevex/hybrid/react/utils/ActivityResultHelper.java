/*
 * Keeps a process-wide map from a ReactInstanceManager, keyed by its toString(), to the Fragment
 * registered for it, and forwards activity results to the manager. register stores the pair and
 * replaces any earlier fragment for the same key. unregister removes the entry only if it still
 * maps to the same fragment instance. Null managers or fragments are logged and ignored, and get
 * returns null for them.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ActivityResultHelper {
    public static final String TAG = "ActivityResultHelper";

    /**
     * The explicit synchronized blocks on MAP make unregister's get, compare and remove one atomic
     * step. Keys are strings, so two managers with equal toString() share one entry.
     */
    public static final Map<String, Fragment> MAP = Collections.synchronizedMap(new HashMap<String, Fragment>());

    public static Fragment get(ReactInstanceManager key) {
        Fragment fragment = null;
        if (key != null) {
            synchronized (MAP) {
                fragment = MAP.get(key.toString());
            }
        } else {
            ReactLog.error(TAG, "bridge=null");
        }
        return fragment;
    }

    public static void onActivityResult(ReactInstanceManager key, Activity activity, int requestCode, int resultCode, Intent data) {
        if (key != null) {
            // Forwards straight to the manager and never looks in MAP.
            key.onActivityResult(activity, requestCode, resultCode, data);
        } else {
            ReactLog.error(TAG, "bridge=null");
        }
    }

    public static void register(ReactInstanceManager key, Fragment value) {
        if (key != null && value != null) {
            synchronized (MAP) {
                MAP.put(key.toString(), value);
            }
        } else {
            ReactLog.error(TAG, "bridge=null?%b:fragment=null?%b", key == null, value == null);
        }
    }

    public static void unregister(ReactInstanceManager key, Fragment value) {
        if (key != null && value != null) {
            synchronized (MAP) {
                Fragment item = MAP.get(key.toString());
                // Compares by identity, so a stale fragment unregistering after a newer one has
                // registered for the same key leaves the newer entry in place.
                if (item == value) {
                    MAP.remove(key.toString());
                } else {
                    ReactLog.error(TAG, "current bridge not map to fragment");
                }
            }
        } else {
            ReactLog.error(TAG, "bridge=null?%b:fragment=null?%b", key == null, value == null);
        }
    }

}
