/*
 * Converts React Native readable maps and arrays into plain Java maps and lists. It recurses
 * through nested maps and arrays, so the result holds only Java values. toMap and toList walk the
 * containers, getValue handles one map entry by its reported type, and the three methods call each
 * other for nesting. Numbers arrive from the bridge as doubles: whole map values become Integer,
 * while list entries stay Double.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * 手动将 {@link ReadableMap} 转为 {@link java.util.Map}，
 * 集合中嵌套集合。
 */
@Deprecated
public final class ReactConvertUtil {

    private ReactConvertUtil() {
    }

    /**
     * Returns null both for a null map and for a map with no keys, so an empty nested map also
     * appears as null in its parent.
     */
    public static Map<String, Object> toMap(@Nullable ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }

        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        if (!iterator.hasNextKey()) {
            return null;
        }

        Map<String, Object> hashMap = new HashMap<>();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            hashMap.put(key, getValue(readableMap, key));
        }
        return hashMap;
    }

    /**
     * Reads the entry according to its bridge type. A Null entry, or a null map, gives null.
     */
    public static Object getValue(@Nullable ReadableMap map, String key) {
        if (map == null) {
            return null;
        }

        Object value = null;
        ReadableType type = map.getType(key);
        switch (type) {
            case Null:
                break;
            case Boolean:
                value = map.getBoolean(key);
                break;
            case Number:
                double d = map.getDouble(key);
                int i = (int) d;
                // Whole numbers within int range become Integer and others stay Double: 3.0
                // becomes 3 and 2.5 stays 2.5. The value 3e10 casts to Integer.MAX_VALUE, compares
                // unequal and stays Double. The (Object) cast keeps the ternary from widening i
                // back to double.
                value = d == i ? (Object) i : d;
                break;
            case String:
                value = map.getString(key);
                break;
            case Map:
                value = toMap(map.getMap(key));
                break;
            case Array:
                value = toList(map.getArray(key));
                break;
            default:
                // Any bridge type not handled above ends the whole conversion, including every
                // enclosing map or list, with this exception.
                throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
        }
        return value;
    }

    /**
     * Keeps the array's order and size, and Null entries become null elements. A null array gives
     * null.
     */
    public static List<Object> toList(@Nullable ReadableArray readableArray) {
        if (readableArray == null) {
            return null;
        }

        List<Object> array = new ArrayList<>(readableArray.size());
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            switch (type) {
                case Null:
                    array.add(null);
                    break;
                case Boolean:
                    array.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    double d = readableArray.getDouble(i);
                    // Both branches add a Double: 4.0 goes through int and back to 4.0. List
                    // numbers therefore never become Integer, unlike map values.
                    if (d == ((int) d)) {
                        int i1 = (int) d;
                        array.add((double) i1);
                    } else {
                        array.add(d);
                    }
                    break;
                case String:
                    array.add(readableArray.getString(i));
                    break;
                case Map:
                    array.add(toMap(readableArray.getMap(i)));
                    break;
                case Array:
                    array.add(toList(readableArray.getArray(i)));
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object with index: " + i + ".");

            }
        }
        return array;
    }

}
