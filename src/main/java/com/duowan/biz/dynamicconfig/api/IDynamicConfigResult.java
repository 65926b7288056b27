package com.duowan.biz.dynamicconfig.api;

import java.util.Map;

/**
 * One set of dynamic-config values, read by key. A value that is missing or doesn't parse gives
 * the default.
 */
public interface IDynamicConfigResult {
    String get(String key);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    Map<String, String> getAllConfigs();
}
