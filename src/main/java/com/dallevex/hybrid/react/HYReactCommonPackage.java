/*
 * Registers the shared log and container-gesture native modules and the image view manager. Each
 * is built with this package's ReactInstanceManager, and every call returns new instances in a new
 * list.
 */
package com.dallevex.hybrid.react;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.hybrid.react.modules.HYRNContainerGesture;
import com.dallevex.hybrid.react.modules.HYRNLog;
import com.dallevex.hybrid.react.views.image.HYRNImageViewManager;

import java.util.ArrayList;
import java.util.List;

public class HYReactCommonPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> list = new ArrayList<>();
        list.add(new HYRNLog(reactContext, getReactInstanceManager()));
        list.add(new HYRNContainerGesture(reactContext, getReactInstanceManager()));
        return list;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> list = new ArrayList<>();
        list.add(new HYRNImageViewManager(getReactInstanceManager()));
        return list;
    }
}
