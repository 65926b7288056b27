/*
 * Reads a named value out of a JavaScript call's parameters when they arrive as a Map. It returns
 * Boolean.FALSE or null when the data is not a Map, when the key is missing or when reading fails,
 * and it logs failures at debug level instead of throwing them.
 */
package com.dallevex.fig.web.utils;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.MapEx;

import java.util.Map;

public class JsParamsHelper {

    private static final String TAG = "JsParamsHelper";

    @SuppressWarnings("unchecked")
    public static Boolean parseBoolean(Object data, String paramsName) {
        if (!(data instanceof Map)) {
            return Boolean.FALSE;
        }

        try {
            Map<String, Object> params = (Map<String, Object>) data;
            if (MapEx.containsKey(params, paramsName, false)) {
                Object result = MapEx.getOrDefault(params, paramsName, null);
                if (result instanceof Boolean) {
                    return (Boolean) result;
                } else {
                    // String values go through Boolean.parseBoolean, so only "true" in any letter
                    // case gives true; a value of another type fails the cast, ends in the catch
                    // and gives FALSE.
                    return Boolean.parseBoolean((String) result);
                }
            }
        } catch (Exception e) {
            KLog.debug(TAG, "parseBoolean %s", e);
        }
        return Boolean.FALSE;
    }

    @SuppressWarnings("unchecked")
    public static String parseString(Object data, String paramsName) {
        if (!(data instanceof Map)) {
            return null;
        }

        try {
            Map<String, Object> params = (Map<String, Object>) data;
            if (MapEx.containsKey(params, paramsName, false)) {
                // A non-String value fails this cast and falls to the catch, giving null.
                return (String) MapEx.getOrDefault(params, paramsName, null);
            }
        } catch (Exception e) {
            KLog.debug(TAG, "parseString %s", e);
        }
        return null;
    }
}
