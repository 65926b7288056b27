package com.facebook.react.bridge;

/**
 * Stand-in for React Native's ReadableMapKeySetIterator, which no registry here serves: only the members this project
 * calls. Walks the keys of a ReadableMap.
 */
public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
