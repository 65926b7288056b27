/*
 * Builds values per key on demand over a supplied Cache store. getOrCreate first reads without a
 * lock. On a miss it locks this object, reads again, and calls create only if the key is still
 * absent, so concurrent callers get one shared result. put takes the same lock, while values reads
 * the store directly.
 */
package com.dallevex.mtp.hyns;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public abstract class SingleInstanceCache<K, V> {

    private final Cache<K, V> cache;

    public SingleInstanceCache(@NotNull Cache<K, V> cache) {
        this.cache = cache;
    }

    public void put(K k, V v) {
        synchronized (this) {
            cache.put(k, v);
        }
    }

    public V getOrCreate(K key) {
        V instance = cache.get(key);
        if (instance == null) {
            synchronized (this) {
                instance = cache.get(key);
                if (instance == null) {
                    instance = create(key);
                    cache.put(key, instance);
                }
            }
        }
        return instance;
    }

    protected abstract V create(K key);

    public Collection<V> values() {
        return cache.values();
    }

    public interface Cache<K, V> {
        void put(K key, V value);

        V get(K key);

        Collection<V> values();
    }
}
