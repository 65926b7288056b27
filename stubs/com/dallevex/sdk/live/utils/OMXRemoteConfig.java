package com.dallevex.sdk.live.utils;

import android.content.Context;

/**
 * Plain stand-in for the media SDK's remote decoder settings (a renderer SDK, not rebuilt): no
 * remote settings were fetched, so every key answers its default.
 */
public class OMXRemoteConfig {
    private static final OMXRemoteConfig sInstance = new OMXRemoteConfig();

    public static OMXRemoteConfig getInstance(Context context) {
        return sInstance;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
