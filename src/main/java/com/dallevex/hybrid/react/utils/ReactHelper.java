/*
 * Reads typed values from a React Native ReadableMap without letting a read failure reach the
 * caller. Each getter returns the default for an empty key and otherwise tries the typed read. If
 * the read throws, for example on a missing key or a wrong type, the getter logs the error unless
 * silent is set and returns the default. The three-argument forms always log.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;

public final class ReactHelper {

    public static String getString(ReadableMap data, String key, String defVal) {
        return getString(data, key, defVal, false);
    }

    public static String getString(ReadableMap data, String key, String defVal, boolean silent) {
        // A null or empty key returns the default without touching data, so data may be null in
        // that case. With a non-empty key, a null data throws inside the try and also gives the
        // default.
        if (TextUtils.isEmpty(key)) {
            return defVal;
        }
        String value;
        try {
            value = data.getString(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error("ReactHelper", "can not parse string/key=%s from data/%s", key, e.getMessage());
            }
            value = defVal;
        }
        return value;
    }

    /**
     * The map under key, or null when it can not be read.
     */
    public static ReadableMap getMap(ReadableMap data, String key) {
        // Unlike the other getters, this one has no silent flag and no default value: on failure
        // it always logs and returns null.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            return data.getMap(key);
        } catch (Exception e) {
            ReactLog.error("ReactHelper", "can not parse map/key=%s from data/%s", key, e.getMessage());
            return null;
        }
    }

    public static boolean getBoolean(ReadableMap data, String key, boolean defVal) {
        return getBoolean(data, key, defVal, false);
    }

    public static boolean getBoolean(ReadableMap data, String key, boolean defVal, boolean silent) {
        if (TextUtils.isEmpty(key)) {
            return defVal;
        }
        boolean value;
        try {
            value = data.getBoolean(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error("ReactHelper", "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
            value = defVal;
        }
        return value;
    }

    public static int getInt(ReadableMap data, String key, int defVal) {
        return getInt(data, key, defVal, false);
    }

    public static int getInt(ReadableMap data, String key, int defVal, boolean silent) {
        if (TextUtils.isEmpty(key)) {
            return defVal;
        }
        int value;
        try {
            value = data.getInt(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error("ReactHelper", "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
            value = defVal;
        }
        return value;
    }

    public static double getDouble(ReadableMap data, String key, double defVal) {
        return getDouble(data, key, defVal, false);
    }

    public static double getDouble(ReadableMap data, String key, double defVal, boolean silent) {
        if (TextUtils.isEmpty(key)) {
            return defVal;
        }
        double value;
        try {
            value = data.getDouble(key);
        } catch (Exception e) {
            if (!silent) {
                ReactLog.error("ReactHelper", "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
            value = defVal;
        }
        return value;
    }

}
