/*
 * Registers the native modules that React Native JavaScript can call: routing, toast, cache, user,
 * login and two payment modules. Each time the framework asks this package for modules, it builds
 * a new instance of each one from the application context. It provides no custom view managers.
 */
package com.dallevex.fig.launch.rn.mypackage;

import com.duowan.ark.util.KLog;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.fig.launch.rn.module.FIGRNPay;
import com.dallevex.fig.launch.rn.module.HYRNCache;
import com.dallevex.fig.launch.rn.module.HYRNLogin;
import com.dallevex.fig.launch.rn.module.HYRNRouter;
import com.dallevex.fig.launch.rn.module.HYRNToast;
import com.dallevex.fig.launch.rn.module.HYRNUser;
import com.dallevex.fig.launch.rn.module.busi.FIGSpeedPay;

import java.util.Arrays;
import java.util.List;

public final class FigBusiPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(
            ReactApplicationContext reactContext) {
        KLog.info("FigBusiPackage", "createNativeModules");

        // Only HYRNRouter also receives the instance manager from the inherited
        // getReactInstanceManager(). Arrays.asList returns a fixed-size list, so nothing can be
        // added to it afterwards.
        return Arrays.<NativeModule>asList(
                new HYRNRouter(reactContext, getReactInstanceManager()),
                new HYRNToast(reactContext),
                new HYRNCache(reactContext),
                new HYRNUser(reactContext),
                new HYRNLogin(reactContext),
                new FIGRNPay(reactContext),
                new FIGSpeedPay(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The list is empty, so this package adds no native UI components.
        return Arrays.<ViewManager>asList(
        );
    }
}
