package com.dallevex.hybrid.react.utils;

/**
 * A holder whose value a callee may replace.
 */
public class Ref<T> {
    private T value;

    public Ref(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
