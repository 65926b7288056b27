/*
 * Base class for native modules that look up the HYRNBridge tied to their ReactInstanceManager
 * through the ReactMapManager singleton, then read the bridge's type and its mBusiConfig entry and
 * module name. Each accessor repeats the lookup instead of caching, so results follow the map's
 * current state. The NotSafely variants resolve through a WeakReference and return null once the
 * bridge has been collected. The Safely variants turn a null result into an empty string.
 */
package com.dallevex.hybrid.react.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactMapManager;

import java.lang.ref.WeakReference;

/**
 * 提供HYRNBridge的Module的基类
 */
public abstract class ReactBridgeBaseJavaModule extends ReactInstanceManagerBaseJavaModule {

    public ReactBridgeBaseJavaModule(ReactApplicationContext reactContext, ReactInstanceManager rim) {
        super(reactContext, rim);
    }

    /**
     * may get null
     */
    @Nullable
    public HYRNBridge getBridge() {
        // When no instance manager is available, the map lookup is skipped and null is returned.
        ReactInstanceManager rim = getReactInstanceManager();
        if (rim != null) {
            return ReactMapManager.getInstance().getBridge(rim);
        }
        return null;
    }

    /**
     * 获取 HYRNBridge 的 WeakReference，非强引用，防止内存泄漏。
     * may get null
     */
    @Nullable
    public WeakReference<HYRNBridge> getBridgeRef() {
        ReactInstanceManager rim = getReactInstanceManager();
        if (rim != null) {
            return ReactMapManager.getInstance().getBridgeRef(rim);
        }
        return null;
    }

    /**
     * 获取 HYRNBridge 的 Type，取不到时返回 0
     */
    public int getBridgeTypeNotSafely() {
        WeakReference<HYRNBridge> bridgeRef = getBridgeRef();
        HYRNBridge bridge = bridgeRef != null ? bridgeRef.get() : null;
        // 0 stands for both a missing bridge and a bridge whose type is 0, and callers cannot tell
        // these apart.
        return bridge != null ? bridge.type : 0;
    }

    /**
     * may get null
     */
    @Nullable
    public String getEntryName() {
        HYRNBridge bridge = getBridge();
        // Returns null when the bridge or its mBusiConfig is missing, and also when entry itself
        // is null.
        if (bridge != null && bridge.mBusiConfig != null) {
            return bridge.mBusiConfig.entry;
        }
        return null;
    }

    /**
     * 安全返回 Entry Name，取不到时返回空字符串
     */
    @NonNull
    public String getEntryNameSafely() {
        String entryName = getEntryName();
        return entryName == null ? "" : entryName;
    }

    /**
     * 获取 moduleName
     * <p>
     * may get null
     */
    @Nullable
    public String getModuleName() {
        HYRNBridge bridge = getBridge();
        if (bridge != null && bridge.mBusiConfig != null) {
            return bridge.mBusiConfig.moduleName;
        }
        return null;
    }

    /**
     * 获取模块的 ModuleName
     * may get null
     */
    @Nullable
    public String getModuleNameNotSafely() {
        WeakReference<HYRNBridge> bridgeRef = getBridgeRef();
        HYRNBridge bridge = bridgeRef != null ? bridgeRef.get() : null;
        if (bridge != null) {
            HYRNAppBundleConfig busiConfig = bridge.mBusiConfig;
            if (busiConfig != null) {
                return busiConfig.moduleName;
            }
        }

        return null;
    }

    /**
     * 安全返回 moduleName
     */
    @NonNull
    public String getModuleNameSafely() {
        String moduleName = getModuleName();
        return moduleName == null ? "" : moduleName;
    }

    /**
     * 判断当前模块是否为扩展包
     */
    public boolean isExtension() {
        HYRNBridge bridge = getBridge();
        // Only type 1 counts as an extension. An unresolved bridge yields false, which is
        // consistent with the 0 returned by getBridgeTypeNotSafely.
        return bridge != null && bridge.type == 1;
    }
}
