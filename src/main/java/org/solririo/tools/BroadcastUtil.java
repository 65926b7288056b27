/*
 * Lazily created singleton that owns one screen on/off receiver and passes its events to listeners
 * held by weak references. registerReceiver must run first; before it, addListener and
 * removeListener return without doing anything. Collected listeners are purged on every add,
 * remove and event. Adding skips a listener already present by identity. Event callbacks run while
 * holding the lock, from the most recently added listener to the oldest.
 */
package org.solririo.tools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BroadcastUtil implements ScreenBroadcastReceiver.ScreenStateListener {
    /**
     * Holder class: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    static class Factory{
        private static final BroadcastUtil instance = new BroadcastUtil();

        private Factory() {}
    }

    public static BroadcastUtil getInstance() {
        return Factory.instance;
    }

    /**
     * Static list shared by the instance; weak references mean registration does not keep a
     * listener alive.
     */
    private static List<WeakReference<ScreenBroadcastReceiver.ScreenStateListener>> listeners = new ArrayList<>();
    private final Object lock = new Object();
    private ScreenBroadcastReceiver screenReceiver = null;

    public void registerReceiver() {
        // Makes repeated calls do nothing once the receiver exists; this check is not
        // synchronized.
        if (screenReceiver != null) {
            return;
        }
        screenReceiver = new ScreenBroadcastReceiver(this);
        screenReceiver.register();
    }

    public void addListener(ScreenBroadcastReceiver.ScreenStateListener listener) {
        if (screenReceiver == null) {
            return;
        }
        cleanupListeners();
        if (listener == null) {
            return;
        }
        synchronized (lock) {
            boolean found = false;
            // Compares by identity, not equals, so two equal but distinct listeners are both kept.
            for (WeakReference<ScreenBroadcastReceiver.ScreenStateListener> saved : listeners) {
                if (listener == saved.get()){
                    found = true;
                    break;
                }
            }
            if (found){
                return;
            }
            WeakReference<ScreenBroadcastReceiver.ScreenStateListener> save = new WeakReference<>(listener);
            listeners.add(save);
        }
    }

    public void removeListener(ScreenBroadcastReceiver.ScreenStateListener listener) {
        if (screenReceiver == null) {
            return;
        }
        cleanupListeners();
        if (listener == null){
            return;
        }
        synchronized (lock) {
            WeakReference<ScreenBroadcastReceiver.ScreenStateListener> saved = null;
            // Keeps the last match, but add prevents duplicates, so at most one entry matches.
            for (WeakReference<ScreenBroadcastReceiver.ScreenStateListener> item : listeners) {
                if (listener == item.get()){
                    saved = item;
                }
            }
            if (saved!=null){
                listeners.remove(saved);
            }
        }
    }

    private void cleanupListeners(){
        synchronized (lock) {
            // Dead entries are gathered first and removed afterwards, so the list is not changed
            // while it is being iterated.
            List<WeakReference> cleanups = new ArrayList<>();
            for (WeakReference<ScreenBroadcastReceiver.ScreenStateListener> item : listeners) {
                if (item.get()==null){
                    cleanups.add(item);
                }
            }
            for (WeakReference item : cleanups) {
                listeners.remove(item);
            }
        }
    }

    @Override
    public void onScreenOff() {
        cleanupListeners();
        synchronized (lock) {
            // Iterates by index from the newest entry down, with the lock held for the whole pass
            // so other threads cannot change the list meanwhile.
            for (int i = listeners.size()-1; i >=0; i--) {
                ScreenBroadcastReceiver.ScreenStateListener item = listeners.get(i).get();
                if (item!=null){
                    item.onScreenOff();
                }
            }
        }
    }

    @Override
    public void onScreenOn() {
        // Same purge-then-notify pass as onScreenOff, for screen-on events.
        cleanupListeners();
        synchronized (lock) {
            for (int i = listeners.size()-1; i >=0; i--) {
                ScreenBroadcastReceiver.ScreenStateListener item = listeners.get(i).get();
                if (item!=null){
                    item.onScreenOn();
                }
            }
        }
    }
}
