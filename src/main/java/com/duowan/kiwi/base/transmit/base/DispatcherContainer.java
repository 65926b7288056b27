/*
 * Tracks which dispatchers listen on which keys, and one extra value per key, so callers can find
 * every dispatcher for a key. register adds the key to a dispatcher's existing wrap or creates a
 * wrap. unregister strips keys and drops wraps that become empty. A key stays in extras while any
 * wrap still holds it.
 */
package com.duowan.kiwi.base.transmit.base;

import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;
import com.raldavex.collections.SetEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps dispatchers with the keys each one listens on, plus one extra per key. Every method is
 * synchronized on the container.
 */
public class DispatcherContainer<Dispatcher, T, Extra> {
    public class DispatcherWrap {
        public final Dispatcher dispatcher;
        public Set<T> keys = new HashSet<>();

        public DispatcherWrap(Dispatcher dispatcher, T key) {
            this.dispatcher = dispatcher;
            SetEx.add(keys, key);
        }
    }

    public List<DispatcherWrap> wraps = new ArrayList<>();
    public Map<T, Extra> extras = new HashMap<>();

    public synchronized Set<T> getKeys() {
        return MapEx.keySet(extras);
    }

    /**
     * Compares by identity and returns a copy, or an empty set for an unknown dispatcher, so
     * callers may modify the result.
     */
    public synchronized Set<T> getKeysFor(Dispatcher dispatcher) {
        for (DispatcherWrap wrap : wraps) {
            if (wrap.dispatcher == dispatcher) {
                return new HashSet<>(wrap.keys);
            }
        }
        return new HashSet<>();
    }

    public synchronized List<Dispatcher> getDispatchers(T key) {
        List<Dispatcher> dispatchers = new ArrayList<>();
        for (DispatcherWrap wrap : wraps) {
            if (SetEx.contains(wrap.keys, key, false)) {
                ListEx.add(dispatchers, wrap.dispatcher);
            }
        }
        return dispatchers;
    }

    /**
     * Returns null both for unknown keys and for keys registered with a null extra.
     */
    public synchronized Extra getExtra(T key) {
        return MapEx.getOrDefault(extras, key, null);
    }

    /**
     * The first registration of a key stores its extra, even if null. Later calls replace it only
     * when both the stored and the new extra are non-null, so a null never overwrites a value.
     */
    public synchronized void register(Dispatcher dispatcher, T key,Extra extra) {
        if (!SetEx.contains(MapEx.keySet(extras), key, false))
            MapEx.put(extras, key, extra);
        Extra extra1 = MapEx.getOrDefault(extras, key, null);
        if (extra1 != null && extra != null) {
            MapEx.put(extras, key, extra);
        }

        // Dispatchers are matched with equals here, while getKeysFor and unregister compare by
        // identity.
        for (DispatcherWrap wrap : wraps) {
            if (wrap.dispatcher.equals(dispatcher)) {
                if (!SetEx.contains(wrap.keys, key, false)) {
                    SetEx.add(wrap.keys, key);
                }
                return;
            }
        }

        DispatcherWrap wrap = new DispatcherWrap(dispatcher, key);
        ListEx.add(wraps, wrap);
    }

    /**
     * Example with d1 and d2 both on key k. unregister(d1, k) drops k from d1, and drops d1's wrap
     * if k was its last key, but keeps k's extra because d2 still holds k. unregister(d2, k) then
     * removes the extra as well.
     */
    public synchronized void unregister(Dispatcher dispatcher, T key) {
        if (!SetEx.contains(MapEx.keySet(extras), key, false)) {
            return;
        }

        Iterator<DispatcherWrap> iterator = ListEx.iterator(wraps);
        boolean allUnregister = true;
        while (iterator != null && iterator.hasNext()) {
            DispatcherWrap wrap = iterator.next();
            if (wrap.dispatcher == dispatcher &&
                SetEx.contains(wrap.keys, key, false)) {
                SetEx.remove(wrap.keys, key);
                if (wrap.keys.isEmpty()) {
                    iterator.remove();
                }
            } else {
                if (SetEx.contains(wrap.keys, key, false)) {
                    allUnregister = false;
                }
            }
        }

        if (allUnregister)
            MapEx.remove(extras, key);
    }
}
