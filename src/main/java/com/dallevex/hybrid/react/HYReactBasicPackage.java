/*
 * A React package that builds the basic native modules for each ReactApplicationContext: data
 * center, native event center, page controller, theme, turbo module usage and metric reporting. It
 * adds no view managers. The instance manager, bridge type and business name come from the
 * ReactIsolationPackage superclass; the event center is the only module that also receives the
 * bridge type and business name.
 */
package com.dallevex.hybrid.react;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.hybrid.react.core.ReactIsolationPackage;
import com.dallevex.hybrid.react.modules.HYRNDataCenter;
import com.dallevex.hybrid.react.modules.HYRNMetric;
import com.dallevex.hybrid.react.modules.HYRNNativeEventCenter;
import com.dallevex.hybrid.react.modules.HYRNPageController;
import com.dallevex.hybrid.react.modules.turbo.HYRNUseTurboModule;
import com.dallevex.hybrid.react.theme.HYRNThemeModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HYReactBasicPackage extends ReactIsolationPackage {

    public HYReactBasicPackage(int bridgeType, String busiName) {
        super(bridgeType, busiName);
    }

    @Override
    public @NonNull List<NativeModule> createNativeModules(@NonNull final ReactApplicationContext reactContext) {
        // A new list and new module objects are made on every call, so no module instance is
        // shared between contexts.
        List<NativeModule> modules = new ArrayList<>();
        // 数据中心
        modules.add(new HYRNDataCenter(reactContext, getReactInstanceManager()));
        // 注册事件中心
        modules.add(new HYRNNativeEventCenter(reactContext, getReactInstanceManager(), getBridgeType(), getBusiName()));
        // 注册页面控制器
        modules.add(new HYRNPageController(reactContext));
        // 主题
        modules.add(new HYRNThemeModule(reactContext));
        modules.add(new HYRNUseTurboModule(reactContext, getReactInstanceManager()));
        // 基础指标上报
        modules.add(new HYRNMetric(reactContext, getReactInstanceManager()));
        return modules;
    }

    @Override
    public @NonNull List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // Returns an empty list, so this package adds no native views.
        return Collections.emptyList();
    }
}
