/*
 * Converts objects to and from JSON through one static Gson, created once with default settings
 * and used by every method.
 */
package com.dallevex.mtp.utils.json;

import com.dallevex.mtp.api.MTPApi;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through one shared Gson. The parse methods answer null for text that doesn't parse;
 * {@link #parseJsonWithThrowable} throws instead.
 */
public final class JsonUtils {

    private static final String TAG = "JsonUtils";
    /**
     * Gson instances are thread-safe, so this one shared instance serves calls from any thread.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            // Catching RuntimeException covers Gson's parse errors, such as JsonSyntaxException;
            // the log names the target class and the cause before null is returned.
            MTPApi.LOGGER.error(TAG, "parseJson %s: %s", clazz, e);
            return null;
        }
    }

    public static <T> T parseJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            MTPApi.LOGGER.error(TAG, "parseJson %s: %s", type, e);
            return null;
        }
    }

    /**
     * A caller that must tell bad input apart from a null result uses this and handles the
     * exception itself.
     */
    public static <T> T parseJsonWithThrowable(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
