/*
 * Exports one constant, "useTurboModule", telling the JS side whether to use the new module
 * architecture. It decides once, when constants are requested.
 */
package com.dallevex.hybrid.react.modules.turbo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactTurboModulesHandler;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;

import java.util.Map;

public class HYRNUseTurboModule extends ReactBridgeBaseJavaModule {


    public static final String TAG = "HYRNUseTurboModule";


    public HYRNUseTurboModule(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // The isolation-specific turbo handler is asked first; a missing bridge or handler leaves
        // the value false.
        boolean newArchEnabled = false;
        HYRNBridge bridge = getBridge();
        if (bridge != null) {
            IReactTurboModulesHandler turboModulesHandler = HYReactIsolation.getImpl(BusiKeyHelper.getKey(bridge)).getTurboModulesHandler();
            if (turboModulesHandler != null) {
                newArchEnabled = turboModulesHandler.useTurboModule();
            }
        }
        HYRNAppBundleConfig bundleConfig = null;
        // The bundle config flag is consulted only when the handler did not already say true, so
        // either source can enable it but neither can disable the other.
        if (!newArchEnabled && bridge != null) {
            bundleConfig = bridge.mBusiConfig;
            if (bundleConfig !=null) {
                newArchEnabled = bundleConfig.useTurboModule;
            }
        }
        ReactLog.info(TAG, "useTurboModule=%s", newArchEnabled);
        return MapBuilder.<String, Object>of(
                "useTurboModule", newArchEnabled
        );
    }


    @Override
    @NonNull
    public String getName() {
        return TAG;
    }
}
