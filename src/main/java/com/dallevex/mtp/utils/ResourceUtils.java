/*
 * Reads the application's manifest meta-data, fetched afresh on each call by metaData, and
 * converts entries to strings, ints or booleans with caller defaults; string resources can also be
 * found by name.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The application's manifest meta-data and resources by name.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * Returns null when the package lookup fails or throws, so every getter falls back to its
     * default.
     */
    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getMetaValue(Context context, String key) {
        return getMetaValue(context, key, null);
    }

    public static String getMetaValue(Context context, String key, String defaultValue) {
        Bundle bundle = metaData(context);
        Object value = bundle == null ? null : bundle.get(key);
        // Any stored type is turned into text, so an integer entry 5 gives "5".
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int getIntMetaValue(Context context, String key, int defaultValue) {
        Bundle bundle = metaData(context);
        Object value = bundle == null ? null : bundle.get(key);
        // A numeric entry is truncated to int, so 2.7 gives 2; any other value's text goes to
        // DecimalUtils.safelyParseInt with the same default.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? defaultValue : DecimalUtils.safelyParseInt(String.valueOf(value), defaultValue);
    }

    public static boolean getBoolMetaValue(Context context, String key, boolean defaultValue) {
        Bundle bundle = metaData(context);
        Object value = bundle == null ? null : bundle.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A non-Boolean entry goes through Boolean.parseBoolean: only "true" in any case gives
        // true, and any other text gives false, not the default.
        return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
    }

    /** The string resource of that name, or null. */
    public static String getStringByName(Context context, String name) {
        // getIdentifier returns 0 when the app's package has no string of that name.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
