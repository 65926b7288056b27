/*
 * Offers sendRequest to JavaScript under the name "HYDataCenter". It finds the HYRNBridge for this
 * module's instance manager, converts the JavaScript map, and passes it with the command number to
 * the request handler that HYReactIsolation picks for the bridge's platform key. The callback
 * settles the promise: it resolves with the Base64 text of the response bytes or rejects with the
 * error code as a string.
 */
package com.dallevex.hybrid.react.modules;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.core.ReactInstanceManagerBaseJavaModule;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactConvertUtil;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.Base64;

import java.util.Collections;
import java.util.Map;

public final class HYRNDataCenter extends ReactInstanceManagerBaseJavaModule {

    public static final String TAG = "HYRNDataCenter";

    public HYRNDataCenter(@NonNull ReactApplicationContext reactContext, @NonNull ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return "HYDataCenter";
    }

    @ReactMethod
    public void sendRequest(ReadableMap rawData, final Integer cmd, final Promise promise) {

        // Without a bridge there is no platform key to choose a handler, so the promise is
        // rejected at once with code -1.
        final HYRNBridge bridge = ReactMapManager.getInstance().getBridge(getReactInstanceManager());
        if (bridge == null) {
            ReactPromiseUtils.reject(promise, -1, "can not find bridge");
            return;
        }

        Map<String, Object> data = ReactConvertUtil.toMap(rawData);
        if (data != null) {
            // Wrapped read-only so the request handler cannot change the converted map through
            // this reference; a null conversion is passed on as null.
            data = Collections.unmodifiableMap(data);
        }

        final String managerKey = BusiKeyHelper.getKey(bridge);
        IReactRequestHandler requestImpl = HYReactIsolation.getImpl(managerKey).getRequestHandler();
        requestImpl.jceRequest(data, cmd, new IReactRequestHandler.JceCallback() {
            @Override
            public void onError(int i, byte[] bytes) {
                ReactLog.debug(TAG, "sendRequest onError2");
                if (promise != null) {
                    String data = Base64.encodeToString(bytes);
                    promise.reject(Integer.toString(i), data);
                }
            }

            @Override
            public void onError(JceError jceError) {
                ReactLog.debug(TAG, "sendRequest onError1");
                // A null JceError leaves the promise unsettled.
                if (promise != null && jceError != null) {
                    promise.reject(Integer.toString(jceError.getCode()), jceError.getMessage());
                }
            }

            @Override
            public void onResponse(byte[] bytes) {
                ReactLog.debug(TAG, "sendRequest onResponse");
                if (promise != null) {
                    // JavaScript receives the raw response bytes as a Base64 string and has to
                    // decode them itself.
                    String data = Base64.encodeToString(bytes);
                    promise.resolve(data);
                }
            }
        });
    }
}
