/*
 * Routes calls from JavaScript to page controllers registered by identifier and pushes page
 * lifecycle events back to JavaScript. invokeNativeModule checks its arguments and looks up the
 * controller in ReactPageController. It then passes module, method, args and promise in one
 * Argument, so the controller settles the promise. Lifecycle events reach onReceivedLifecycle
 * through the default EventBus only after JavaScript has called register. Destroying the catalyst
 * instance unregisters the module, and each event is emitted to JavaScript as nativeEvent.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.ReactPageController;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HYRNPageController extends ReactContextBaseJavaModule {
    public static final String REACT_CLASS = "HYRNPageController";
    public static final String TAG = REACT_CLASS;

    public HYRNPageController(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        unregister();
    }

    @ReactMethod
    public void invokeNativeModule(String identifier, String module, String method, ReadableMap args, Promise promise) {
        // If the identifier, module or method is empty, the call is logged and rejected and never
        // reaches a controller.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(method) || TextUtils.isEmpty(module)) {
            ReactLog.error(TAG, "identifier=%s,funcName=%s,moduleName=%s", identifier, method, module);
            promise.reject(TAG, "identifier, module and method must not be empty");
            return;
        }
        ReactPageController instance = ReactPageController.get();
        // A controller must already be registered under this identifier, or the call is logged
        // and rejected.
        ReactPageController.IController controller = instance.getController(identifier);
        if (controller == null) {
            ReactLog.error(TAG, "controller for identifier %s is null", identifier);
            promise.reject(TAG, "controller for identifier " + identifier + " is null");
            return;
        }
        // From here the promise belongs to the controller; this method neither resolves nor
        // rejects it.
        controller.invoke(new ReactPageController.Argument(module, method, args, promise));
    }

    /**
     * Runs on an EventBus background thread, not the JavaScript or UI thread, and turns each event
     * into a map with eventName, identifier and params.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceivedLifecycle(ReactPageController.Event event) {
        WritableMap map = Arguments.createMap();
        map.putString("eventName", event.name);
        map.putString("identifier", event.identifier);
        map.putMap("params", event.params);
        dispatchEvent(map);
    }

    @ReactMethod
    public void register() {
        // EventBus rejects a second registration of the same subscriber with an exception, so
        // JavaScript needs to call this once per module instance.
        EventBus.getDefault().register(this);
    }

    @ReactMethod
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void dispatchEvent(WritableMap map) {
        // Any failure to emit is logged at debug level and swallowed, so a lifecycle event never
        // throws back into the EventBus thread.
        try {
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("nativeEvent", map);
        } catch (Exception e) {
            ReactLog.debug(TAG, "dispatchEvent error %s", e);
        }
    }
}
