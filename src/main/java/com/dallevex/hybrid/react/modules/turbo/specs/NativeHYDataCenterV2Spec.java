/*
 * Declares the abstract turbo-module contract for one asynchronous native call that takes raw
 * request bytes, a map of request details and a timeout, and answers through the promise.
 */
package com.dallevex.hybrid.react.modules.turbo.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.core.ReactBridgeBaseTurboModule;

public abstract class NativeHYDataCenterV2Spec extends ReactBridgeBaseTurboModule {

    public NativeHYDataCenterV2Spec(ReactApplicationContext context, ReactInstanceManager reactInstanceManager) {
        super(context, reactInstanceManager);
    }

    /**
     * DoNotStrip keeps this method through code shrinking, and ReactMethod exposes it to the
     * JavaScript side.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void sendRequest(final byte[] request, final ReadableMap reqInfo, final double timeout, final Promise promise);
}
