/*
 * Reads a string from a JSONObject. It logs and returns the default when the key is missing or the
 * read fails in any other way, including when data is null.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.ReactLog;

import org.json.JSONObject;

public final class ReactJsonHelper {

    public static String getString(JSONObject data, String key, String defVal) {
        String value;
        try {
            value = data.getString(key);
        } catch (Exception e) {
            ReactLog.error("ReactJsonHelper", "%s", e);
            value = defVal;
        }
        return value;
    }

}
