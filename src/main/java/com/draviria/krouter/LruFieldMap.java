/*
 * Access-ordered LinkedHashMap that drops its least recently used entry as soon as it holds more
 * than ten.
 */
package com.draviria.krouter;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruFieldMap<K,V> extends LinkedHashMap<K, V> {


    public LruFieldMap() {
        super(8, 0.75f,true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size()>10;
    }
}
