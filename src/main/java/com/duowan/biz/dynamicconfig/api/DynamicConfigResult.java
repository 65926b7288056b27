/*
 * Holds its own copy of the given key-value strings and parses a value on each read, so the typed
 * getters differ only in the parser used. The nested class holds the experiment values the same
 * way.
 */
package com.duowan.biz.dynamicconfig.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The values of one dynamic-config answer. It is also the event that tells subscribers the config
 * changed.
 */
public class DynamicConfigResult implements IDynamicConfigResult {

    private final Map<String, String> mConfigs;

    public DynamicConfigResult(Map<String, String> configs) {
        // Copied, so later changes to the caller's map don't reach this result; null gives an
        // empty map.
        mConfigs = configs == null ? new HashMap<String, String>() : new HashMap<>(configs);
    }

    @Override
    public String get(String key) {
        return mConfigs.get(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = mConfigs.get(key);
        // A key present with a null value also gives the default.
        return value == null ? defaultValue : value;
    }

    /** "true"/"false" in any case, or a number: 0 is false, any other true. */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = mConfigs.get(key);
        if (value == null) {
            return defaultValue;
        }
        // Surrounding spaces are ignored: " TRUE " gives true, "0.0" false, "2" true, and "yes"
        // the default.
        value = value.trim();
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        try {
            return Double.parseDouble(value) != 0;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String value = mConfigs.get(key);
        try {
            // "12 " gives 12, while "1.5" or a value past the int range such as "3000000000" gives
            // the default.
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String value = mConfigs.get(key);
        try {
            return value == null ? defaultValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        String value = mConfigs.get(key);
        try {
            return value == null ? defaultValue : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public Map<String, String> getAllConfigs() {
        // A read-only view of the held copy, which never changes after construction.
        return Collections.unmodifiableMap(mConfigs);
    }

    /** The experiment values, sent as their own event. */
    public static class ExperimentResult implements IExperimentResult {
        private final Map<String, String> mMap;

        public ExperimentResult(Map<String, String> map) {
            mMap = map == null ? new HashMap<String, String>() : new HashMap<>(map);
        }

        @Override
        public Map<String, String> getMap() {
            // The held map itself, so changes by a caller show in later reads.
            return mMap;
        }

        @Override
        public String getExperimentMapString() {
            // HashMap text such as {a=1, b=2}, in no fixed key order.
            return mMap.toString();
        }
    }
}
