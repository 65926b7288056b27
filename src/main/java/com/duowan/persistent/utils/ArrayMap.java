package com.duowan.persistent.utils;

/**
 * A small array-backed map, filled with append.
 */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {

    public ArrayMap(int capacity) {
        super(capacity);
    }

    /** Puts the value under the key, as put does. */
    public void append(K key, V value) {
        put(key, value);
    }
}
