/*
 * Registry that maps integer ids to callbacks for the whole process, so a receiver can store only
 * an int and look the callback up when an event arrives. A single instance is created lazily
 * through a holder class. A ConcurrentHashMap and an AtomicInteger let register, lookup and
 * unregister run from different threads.
 */
package com.duowan.kiwi.download.callback;

import com.raldavex.collections.MapEx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class NewDownloadCallbackManager {
    public Map<Integer, NewDownloadCallback> callbacks;
    public AtomicInteger idGenerator;

    /**
     * Holder idiom: the JVM creates the instance on first access, with no explicit locking.
     */
    public static class InstanceHolder {
        public static NewDownloadCallbackManager instance = new NewDownloadCallbackManager();

        public static NewDownloadCallbackManager getInstance() {
            return instance;
        }
    }

    public static NewDownloadCallbackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public NewDownloadCallback getCallback(int id) {
        // Unknown or already removed ids, including -1, give null.
        return MapEx.getOrDefault(this.callbacks, id, null);
    }

    public int register(NewDownloadCallback newDownloadCallback) {
        // A null callback is never stored; -1 tells the caller that nothing was registered.
        if (newDownloadCallback == null) {
            return -1;
        }
        // Ids start at 0 and rise by one per registration; this code never hands out an id twice.
        int andIncrement = this.idGenerator.getAndIncrement();
        MapEx.put(this.callbacks, andIncrement, newDownloadCallback);
        return andIncrement;
    }

    public void unregister(int id) {
        MapEx.remove(this.callbacks, id);
    }

    private NewDownloadCallbackManager() {
        this.callbacks = new ConcurrentHashMap<>();
        this.idGenerator = new AtomicInteger();
    }
}
