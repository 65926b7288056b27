package com.duowan.taf.jce.dynamic;

import java.util.ArrayDeque;

/**
 * A bounded pool: obtain hands out a kept object or a new one, recycle resets an object and keeps
 * it while fewer than maxSize are kept.
 */
public abstract class AbsPoolFactory<T> {
    private final int maxSize;
    private final ArrayDeque<T> pool = new ArrayDeque<>();

    public AbsPoolFactory(int maxSize) {
        this.maxSize = maxSize;
    }

    public abstract T createObject();

    public abstract void resetObject(T o);

    public T obtain() {
        synchronized (pool) {
            T o = pool.poll();
            if (o != null) {
                return o;
            }
        }
        return createObject();
    }

    public void recycle(T o) {
        resetObject(o);
        if (o == null) {
            return;
        }
        synchronized (pool) {
            if (pool.size() < maxSize) {
                pool.push(o);
            }
        }
    }
}
