/*
 * Turns a page's lifecycle into view events for JavaScript: start, resume, pause and stop send
 * viewWillAppear, viewDidAppear, viewWillDisappear and viewDidDisappear. Each event is a map
 * holding the event name, this page's identifier and an empty params map. It is emitted as
 * "nativeEvent" through RCTDeviceEventEmitter on the manager's current React context. If the
 * manager has been collected or has no context yet, the event is dropped without a log.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 一个控制器的生命周期
 */
public class ReactPageControllerLifecycleObserver implements LifecycleObserver {

    private final WeakReference<ReactInstanceManager> managerRef;
    /**
     * Sent with every event so the JavaScript side can tell which page it came from.
     */
    private final String identifier;

    public ReactPageControllerLifecycleObserver(ReactInstanceManager manager, String identifier) {
        managerRef = new WeakReference<>(manager);
        this.identifier = identifier;
    }

    private String getIdentifier() {
        return identifier;
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    /**
     * Public, so other code can push its own maps through the same channel. Any exception while
     * emitting is logged at debug level and swallowed.
     */
    public void dispatchEvent(WritableMap map) {
        try {
            ReactContext reactContext = null;
            ReactInstanceManager manager = getManager();
            if (manager != null) {
                reactContext = manager.getCurrentReactContext();
            }
            if (reactContext != null) {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("nativeEvent", map);
            }
        } catch (Exception e) {
            ReactLog.debug("ReactPageControllerLifecycleObserver", "dispatchEvent error %s", e);
        }
    }

    private void sendViewEvent(String eventName) {
        WritableMap map = Arguments.createMap();
        map.putString("eventName", eventName);
        map.putString("identifier", getIdentifier());
        // An empty params map is sent even though no values are set, so the key is always present
        // in the event.
        map.putMap("params", Arguments.makeNativeMap(new HashMap<>()));
        dispatchEvent(map);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        sendViewEvent("viewWillAppear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        sendViewEvent("viewDidAppear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        sendViewEvent("viewWillDisappear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        sendViewEvent("viewDidDisappear");
    }
}
