/*
 * Stores T in Config as a JSON string through one shared Gson. Reading resolves the target type,
 * then parses the string; it falls back to the default on a missing or empty string, an unknown
 * type, a null parse result or a parse failure. Writing serializes the value, or stores null when
 * the value is null.
 */
package com.duowan.ark.preference;

import com.dallevex.mtp.utils.Config;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.util.KLog;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * An object kept in the app's Config as JSON. Its type comes from the subclass's type argument
 * ({@code new JsonPreference<LoginInfo>(...) {}}), else from the default value.
 */
public class JsonPreference<T> extends Preference<T> {
    private static final Gson GSON = new Gson();

    public JsonPreference(T defaultValue, String key) {
        super(defaultValue, key);
    }

    public JsonPreference(T defaultValue, String key, PropertySet<T> propertySet) {
        super(defaultValue, key, propertySet);
    }

    private Type valueType(T defaultValue) {
        // For example, new JsonPreference<List<String>>(d, k) {} yields List<String> with its
        // element type kept. A plain new JsonPreference<>(d, k) has the superclass Preference<T>,
        // a type variable, so d.getClass() is used instead; with a null default, nothing can be
        // parsed.
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (!(arg instanceof TypeVariable)) {
                return arg;
            }
        }
        return defaultValue == null ? null : defaultValue.getClass();
    }

    @Override
    public T getConfigValue(Config config, String key, T defaultValue) {
        String json = config.getString(key, null);
        Type type = valueType(defaultValue);
        if (json == null || json.isEmpty() || type == null) {
            return defaultValue;
        }
        try {
            T value = GSON.fromJson(json, type);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            KLog.error("JsonPreference", "read " + key + " failed", e);
            return defaultValue;
        }
    }

    @Override
    public void updateConfig(Config config, String key, T value) {
        config.setString(key, value == null ? null : GSON.toJson(value));
    }
}
