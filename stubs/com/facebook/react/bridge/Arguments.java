package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for React Native's Arguments, which no registry here serves: only the members this project
 * calls. Makes bridge maps and arrays.
 */
public class Arguments {

    /**
     * This map and the array below are Java-backed, where React Native's Arguments gives native
     * ones that need its native library.
     */
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    /**
     * Nested maps and lists become nested bridge maps and arrays.
     */
    public static WritableMap makeNativeMap(Map<?, ?> map) {
        WritableMap result = createMap();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                put(result, String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Integer elements become doubles here, where React Native's method pushes ints, and values of
     * any other type become strings where it throws.
     */
    public static WritableArray makeNativeArray(List<?> list) {
        WritableArray result = createArray();
        if (list != null) {
            for (Object value : list) {
                if (value == null) {
                    result.pushNull();
                } else if (value instanceof Boolean) {
                    result.pushBoolean((Boolean) value);
                } else if (value instanceof Number) {
                    result.pushDouble(((Number) value).doubleValue());
                } else if (value instanceof Map) {
                    result.pushMap(makeNativeMap((Map<?, ?>) value));
                } else if (value instanceof List) {
                    result.pushArray(makeNativeArray((List<?>) value));
                } else {
                    result.pushString(String.valueOf(value));
                }
            }
        }
        return result;
    }

    private static void put(WritableMap map, String key, Object value) {
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            map.putInt(key, (Integer) value);
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof Map) {
            map.putMap(key, makeNativeMap((Map<?, ?>) value));
        } else if (value instanceof List) {
            map.putArray(key, makeNativeArray((List<?>) value));
        } else {
            map.putString(key, String.valueOf(value));
        }
    }

    /**
     * Numbers become doubles, maps bundles, arrays lists of their values.
     */
    public static Bundle toBundle(ReadableMap map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator keys = map.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (map.getType(key)) {
                case Null:
                    bundle.putString(key, null);
                    break;
                case Boolean:
                    bundle.putBoolean(key, map.getBoolean(key));
                    break;
                case Number:
                    bundle.putDouble(key, map.getDouble(key));
                    break;
                case String:
                    bundle.putString(key, map.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(map.getMap(key)));
                    break;
                default:
                    bundle.putSerializable(key, map.getArray(key).toArrayList());
                    break;
            }
        }
        return bundle;
    }
}
