package com.dallevex.hybrid.react.samples;

import com.dallevex.hybrid.react.core.ReactBridgeBaseTurboModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * The sample turbo module the SDK advertises next to HYDataCenterV2; it exports nothing.
 */
public class SampleTurboModule extends ReactBridgeBaseTurboModule {

    public SampleTurboModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return "SampleTurboModule";
    }
}
