package com.duowan.monitor.core;

import org.json.JSONObject;

/**
 * A collector registered with {@code MonitorSDK.addListener}: started and stopped with the SDK,
 * and told of the SDK's config and of status pushes for it.
 */
public interface OnStatusChangeListener {
    void onStart();

    void onStop();

    /** The SDK's config changed. */
    default void onConfigChanged(JSONObject config) {
    }

    /** A status push for this listener. */
    default void onStatusChange(JSONObject params) {
    }
}
