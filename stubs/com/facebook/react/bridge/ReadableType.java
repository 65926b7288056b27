package com.facebook.react.bridge;

/**
 * Stand-in for React Native's ReadableType, which no registry here serves: only the members this project
 * calls. The kinds of value a bridge map or array holds.
 */
public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
