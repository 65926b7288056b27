package com.dallevex.hybrid.webview.utils;

import com.google.gson.Gson;

/**
 * JSON for the JS bridge messages.
 */
public class WebJsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Malformed JSON is logged and gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            WebLog.error("WebJsonUtils", "fromJson error: %s", e);
            return null;
        }
    }
}
