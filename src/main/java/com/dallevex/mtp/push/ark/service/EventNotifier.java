/*
 * Holds the callback sets registered under each key and fans an event out to them on the shared
 * thread pool. Lookups go through getCallbacks, which may create a set on demand, while
 * notifyCallbacks asks it never to create one.
 */
package com.dallevex.mtp.push.ark.service;

import com.dallevex.mtp.push.ark.utils.ThreadPoolFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

/**
 * 负责接口回调的调用派发
 */
class EventNotifier {

    private final ExecutorService executor = ThreadPoolFactory.getPool();
    /**
     * Copy-on-write sets let notifyCallbacks iterate while callbacks are added or removed, without
     * locking.
     */
    private final ConcurrentHashMap<Object, CopyOnWriteArraySet<ICallback>> callbacksByKey = new ConcurrentHashMap<>();

    private CopyOnWriteArraySet<ICallback> getCallbacks(Object key, boolean enableCreate) {
        CopyOnWriteArraySet<ICallback> callbacks = callbacksByKey.get(key);
        if (callbacks == null) {
            // The check is repeated under the lock so that two threads creating a set for the same
            // key end with a single set in the map.
            synchronized (this) {
                if (callbacksByKey.get(key) == null && enableCreate) {
                    callbacks = new CopyOnWriteArraySet<>();
                    callbacksByKey.put(key, callbacks);
                }
                // Re-read after the lock so that a caller without create permission still sees a
                // set another thread just added, or gets null.
                callbacks = callbacksByKey.get(key);
            }
        }
        return callbacks;
    }


    /**
     * Returns true whether or not any callback was registered for the key.
     */
    public boolean notifyCallbacks(Object key, final int eventId, final Object... params) {
        CopyOnWriteArraySet<ICallback> callbacks =  getCallbacks(key, false);
        if (callbacks != null) {
            for (final ICallback callback:callbacks) {
                // Each callback gets its own pool task, so callbacks for one event may run in any
                // order, and all of them share the same params array.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.dispatch(eventId, params);
                    }
                });
            }
        }

        return true;
    }

}
