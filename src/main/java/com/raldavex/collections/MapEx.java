/*
 * Wraps Map operations so that an exception from the map, such as a null key the implementation
 * rejects or a write to an unmodifiable map, goes to ArkUtils.crashIfDebug with the tag "MapEx".
 * The call then returns a fallback. The methods returning keySet, entrySet and values views return
 * null on failure, so callers must check for null.
 */
package com.raldavex.collections;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class MapEx {
    public static <K, V, M extends Map<K, V>> void clear(@NotNull M map) {
        try {
            map.clear();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
    }

    public static <K, V, M extends Map<K, V>> boolean containsKey(@NotNull M map, K key, boolean defaultReturn) {
        boolean result = defaultReturn;
        try {
            result = map.containsKey(key);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }

    public static <K, V, M extends Map<K, V>> boolean containsValue(@NotNull M map, V value) {
        boolean result = false;
        try {
            result = map.containsValue(value);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }

    /**
     * Returns null on failure, unlike the empty iterators returned by the list and set helpers.
     */
    public static <K, V, M extends Map<K, V>> Set<Map.Entry<K, V>> entrySet(@NotNull M map) {
        Set<Map.Entry<K, V>> result = null;
        try {
            result = map.entrySet();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }

    /**
     * A null from get is ambiguous, so containsKey decides the result. With {a=null},
     * getOrDefault(map, "a", "x") returns null because the key exists, while a missing key "b"
     * returns "x". The second lookup runs only when the value is null.
     */
    public static <K, V, M extends Map<K, V>> V getOrDefault(@NotNull M map, K key, V defaultReturn) {
        V result = defaultReturn;
        try {
            V value = map.get(key);
            if (value == null && !map.containsKey(key)) {
                return defaultReturn;
            }
            result = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }

    public static <K, V, M extends Map<K, V>> Set<K> keySet(@NotNull M map) {
        Set<K> result = null;
        try {
            result = map.keySet();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }

    /**
     * Returns the previous value, which is null both for a new key and when the put fails.
     */
    public static <K, V, M extends Map<K, V>> V put(@NotNull M map, K key, V value) {
        V result = null;
        try {
            result = map.put(key, value);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }

    public static <K, V, M extends Map<K, V>> void putAll(@NotNull M map, @NonNull Map<? extends K, ? extends V> additionMap) {
        try {
            map.putAll(additionMap);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
    }

    public static <K, V, M extends Map<K, V>> V remove(@NotNull M map, K key) {
        V result = null;
        try {
            result = map.remove(key);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }

    /**
     * This method has no non-null annotation. A null map throws inside the try and the call
     * returns 0.
     */
    public static <K, V, M extends Map<K, V>> int size(M map) {
        int result = 0;
        try {
            result = map.size();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }

    public static <K, V, M extends Map<K,V>> Collection<V> values(@NotNull M map) {
        Collection<V> result = null;
        try {
            result = map.values();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("MapEx", e);
        }
        return result;
    }
}
