package com.dallevex.statistics.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one statistics report, kept as text in insertion order. A null value removes the
 * field, so containsKey tells only of fields that hold a value.
 */
public class StatisticsContent {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public void put(String key, int value) {
        fields.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        fields.put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        fields.put(key, String.valueOf(value));
    }

    public String get(String key) {
        return fields.get(key);
    }

    public boolean containsKey(String key) {
        return fields.containsKey(key);
    }

    public Map<String, String> getAll() {
        return new LinkedHashMap<>(fields);
    }
}
