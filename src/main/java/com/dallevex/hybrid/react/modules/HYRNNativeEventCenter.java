/*
 * Ties a list of native event handlers to the lifetime of the React instance and lets JavaScript
 * post events to native. The handlers are built once in the constructor from the context, bridge
 * type and business name. They are registered in initialize and unregistered when the catalyst
 * instance is destroyed. postEvent looks up the bridge for this module's instance manager and
 * forwards the event to that bridge's isolation event registry.
 */
package com.dallevex.hybrid.react.modules;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.ReactIsolationBaseJavaModule;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactEventHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;

import java.util.ArrayList;
import java.util.List;

public class HYRNNativeEventCenter extends ReactIsolationBaseJavaModule {
    public static final String REACT_CLASS = "HYRNNativeEventCenter";
    public static final String TAG = REACT_CLASS;

    public final List<BaseReactEvent> mEventList;

    public HYRNNativeEventCenter(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager, int type, String bussiness) {
        super(reactContext, reactInstanceManager, type, bussiness);
        List<BaseReactEvent> baseReactEvents = ReactEventHelper.createEventList(reactContext, type, bussiness);
        // Copied into a new ArrayList so the module holds its own list, separate from the one the
        // helper returned.
        mEventList = new ArrayList<>(baseReactEvents);
    }

    @Override
    public void initialize() {
        super.initialize();
        if (mEventList != null) {
            for (BaseReactEvent event : mEventList) {
                event.register();
            }
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (mEventList != null) {
            for (BaseReactEvent event : mEventList) {
                event.unregister();
            }
        }
    }

    @ReactMethod
    public void postEvent(String eventName, ReadableMap params) {
        // Without a bridge or an event registry, the event is dropped with only a log entry;
        // JavaScript gets no error because the method has no callback or promise.
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(getReactInstanceManager());
        if (bridge == null) {
            ReactLog.error(TAG, "can not find bridge");
            return;
        }
        IReactEventRegistry eventRegistry = HYReactIsolation.getImpl(BusiKeyHelper.getKey(bridge)).getEventRegistry();
        if (eventRegistry != null) {
            eventRegistry.postEventToNative(eventName, params);
        } else {
            ReactLog.error(TAG, "IReactEventRegistry#postEventToNative notImpl");
        }
    }

    /**
     * Deprecated and empty: calling it from JavaScript has no effect.
     */
    @Deprecated
    @ReactMethod
    public void postNotification(String eventName, String paramsJson) {
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
