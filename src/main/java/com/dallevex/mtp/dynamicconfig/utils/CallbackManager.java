package com.dallevex.mtp.dynamicconfig.utils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of callbacks, visited in the order they were added. A callback is held once.
 */
public class CallbackManager<T> {

    public interface TraversalCallback<T> {
        void visit(T callback);
    }

    private final CopyOnWriteArrayList<T> callbacks = new CopyOnWriteArrayList<>();

    public void add(T callback) {
        if (callback != null) {
            callbacks.addIfAbsent(callback);
        }
    }

    public void remove(T callback) {
        callbacks.remove(callback);
    }

    public void traverse(TraversalCallback<T> visitor) {
        for (T callback : callbacks) {
            visitor.visit(callback);
        }
    }
}
