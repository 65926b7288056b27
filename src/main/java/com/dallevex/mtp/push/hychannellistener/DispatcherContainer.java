/*
 * Registry that links dispatchers to the keys they listen on, with one extra value shared by all
 * dispatchers of a key. Each dispatcher gets one DispatcherWrap holding its key set, and extras
 * tracks the keys currently registered. Every method synchronizes on the container, but getKeysOf
 * hands out a wrap's live set.
 */
package com.dallevex.mtp.push.hychannellistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DispatcherContainer <Dispatcher, T, Extra> {
    
    public List<DispatcherWrap> dispatcherWraps = new ArrayList<>();
    public Map<T, Extra> extras = new HashMap<>();


    /**
     * A copy of the keys of extras, so callers can read it without holding the lock.
     */
    public synchronized Set<T> getRegisteredKeys() {
        return new HashSet<>(extras.keySet());
    }
    
    /**
     * Matches by identity and returns the wrap's own set, so callers that unregister while
     * iterating must copy it first.
     */
    public synchronized Set<T> getKeysOf(Dispatcher dispatcher) {
        for (DispatcherWrap wrap : dispatcherWraps) {
            if (wrap.dispatcher == dispatcher) return wrap.keys;
        }
        return new HashSet<>();
    }
    
    public synchronized List<Dispatcher> getDispatchersOf(T key) {
        List<Dispatcher> list = new ArrayList<>();
        for (DispatcherWrap wrap : dispatcherWraps) {
            if (wrap.keys.contains(key)) list.add(wrap.dispatcher);
        }
        
        return list;
    }
    public synchronized Extra getExtra(T key){
        return extras.get(key);
    }

    /**
     * An existing extra is replaced only when both the old and new values are non-null.
     * Registering key 5 with X and then Y keeps Y. With X and then null it keeps X. With null and
     * then X it keeps null.
     */
    public synchronized void register(Dispatcher dispatcher, T key, Extra extra) {
        if (!extras.keySet().contains(key)) extras.put(key, extra);
        if (extras.get(key) != null && extra != null) extras.put(key, extra);
        
        for (DispatcherWrap wrap : dispatcherWraps) {
            if (wrap.dispatcher.equals(dispatcher)) {
                if (!wrap.keys.contains(key)) wrap.keys.add(key);
                return;
            }
        }
        
        DispatcherWrap wrap = new DispatcherWrap(dispatcher, key);
        dispatcherWraps.add(wrap);

    }
    
    public synchronized void unregister(Dispatcher dispatcher, T key) {
        if (!extras.keySet().contains(key)) return;
        
        boolean canRemoveKey = true;
        Iterator<DispatcherWrap> itr = dispatcherWraps.iterator();
        
        while (itr.hasNext()) {
            DispatcherWrap dw = itr.next();
            
            // The extra is removed only when no other dispatcher still holds the key; a wrap left
            // with no keys is dropped.
            if (dw.dispatcher == dispatcher && dw.keys.contains(key)) {
                dw.keys.remove(key);
                
                if (dw.keys.isEmpty()) itr.remove();
            } else if (dw.keys.contains(key)){
                canRemoveKey = false;
            }
        }
        
        if (canRemoveKey) extras.remove(key);
    }

    
    public class DispatcherWrap {
        
        public final Dispatcher dispatcher;
        public Set<T> keys = new HashSet<>();
        
        public DispatcherWrap(Dispatcher dispatcher, T key) {
            this.dispatcher = dispatcher;
            keys.add(key);
        }
    }
    
}
