/*
 * Holds process-wide React host settings in static fields: the Application, the asset config and
 * bundle paths, the default base and ext base module names, a preload switch and pluggable
 * handlers. initialize fills the core fields and must run first, since getApplication throws until
 * it does and the path and name getters return the initial null until then. APP_VERSION is built
 * once at class load from the host's version name and hot-fix code. The executor and handler
 * setters replace their field at any time, and later getter calls see the new value.
 */
package com.dallevex.hybrid.react;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.config.ReactFeatureFlags;
import com.dallevex.hybrid.react.annotation.Experimental;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.ISandboxCleanStrategyHandler;
import com.dallevex.hybrid.react.utils.Assertions;
import com.dallevex.hybrid.react.utils.DefaultSandboxCleanStrategyHandler;
import com.dallevex.mtp.api.MTPApi;

import java.util.concurrent.Executor;

public final class HYReact {
    public static final String TAG = "HYReact";
    public static final String APP_VERSION;

    static {
        // Runs once at class load, so MTPApi.ENVIRONMENT is called before any HYReact member can be used.
        String v = MTPApi.ENVIRONMENT.getVersionName();
        if (!TextUtils.isEmpty(v)) {
            String temp = v;
            // Only the text before the first '-' is kept; a name with no '-' is used whole.
            int index = v.indexOf('-');
            if (index != -1) {
                temp = v.substring(0, index);
            }
            v = temp;
        } else {
            // not should be here
            v = "0.0.0";
        }
        // An empty or null version name falls back to "0.0.0", so the result is then
        // "0.0.0.<hot-fix code>".
        APP_VERSION = String.format("%s.%s", v, MTPApi.ENVIRONMENT.getHotFixVersionCode());
    }

    @Nullable
    public static Application sApplication = null;
    @Nullable
    public static String sAssetsConfigPath = null;
    @Nullable
    public static String sAssetsBundlePath = null;
    @Nullable
    public static String sDefaultBaseModuleName = null;
    @Nullable
    public static String sDefaultExtBaseModuleName = null;
    public static boolean sIsDisablePreload = false;

    /**
     * React下载线程池
     */
    @Experimental
    @Nullable
    public static Executor sReactDownloaderExecutor = null;

    @Deprecated
    @Nullable
    public static IForceDisableModuleHandler sForceDisableModuleHandler = null;

    /**
     * 沙盒清理策略匹配器
     */
    @Experimental
    @NonNull
    public static ISandboxCleanStrategyHandler sSandboxCleanStrategyHandler = new DefaultSandboxCleanStrategyHandler();

    @NonNull
    public static Application getApplication() {
        // Read once into a local so the null check and the return use the same value.
        Application application = HYReact.sApplication;
        if (application == null) {
            throw new IllegalStateException("you must call HYReact.initialize(Application) first");
        }
        return application;
    }

    /**
     * Returns the value stored by initialize; before that call the field still holds null.
     */
    @NonNull
    public static String getAssetsConfigPath() {
        return HYReact.sAssetsConfigPath;
    }

    @NonNull
    public static String getAssetsBundlePath() {
        return HYReact.sAssetsBundlePath;
    }

    @NonNull
    public static String getDefaultBaseModuleName() {
        return HYReact.sDefaultBaseModuleName;
    }

    @NonNull
    public static String getDefaultExtBaseModuleName() {
        return HYReact.sDefaultExtBaseModuleName;
    }

    public static boolean isDisablePreload() {
        return sIsDisablePreload;
    }

    @Experimental
    @Nullable
    public static Executor getReactDownloaderExecutor() {
        return HYReact.sReactDownloaderExecutor;
    }

    @Deprecated
    @Nullable
    public static IForceDisableModuleHandler getForceDisableModuleHandler() {
        return HYReact.sForceDisableModuleHandler;
    }

    /**
     * 沙盒清理策略匹配器
     */
    @Experimental
    @Nullable
    public static ISandboxCleanStrategyHandler getSandboxCleanStrategyHandler() {
        return HYReact.sSandboxCleanStrategyHandler;
    }

    /**
     * Calling it again overwrites every earlier value; the application argument gets no null
     * check, so getApplication's guard is the only one for it.
     */
    public static void initialize(
            @NonNull Application application,
            @NonNull String configPath,
            @NonNull String assetsBundlePath,
            @NonNull String defaultBaseModuleName,
            @NonNull String defaultExtBaseModuleName,
            boolean disablePreload) {
        // This React Native flag is global, so it applies to every React instance created after
        // this point.
        ReactFeatureFlags.useTurboModules = true;
        HYReact.sApplication = application;
        // Each string goes through Assertions.checkNotNull with a message naming the parameter
        // before being stored.
        HYReact.sAssetsConfigPath = Assertions.checkNotNull(configPath, "configPath can not be null");
        HYReact.sAssetsBundlePath = Assertions.checkNotNull(assetsBundlePath, "bundlePath can not be null");
        HYReact.sDefaultBaseModuleName = Assertions.checkNotNull(defaultBaseModuleName, "defaultBaseModuleName can not be null");
        HYReact.sDefaultExtBaseModuleName = Assertions.checkNotNull(defaultExtBaseModuleName, "defaultExtBaseModuleName can not be null");
        HYReact.sIsDisablePreload = disablePreload;
        ReactLog.info(TAG, "initialize \nconfigPath=%s \nbundlePath=%s \ndefaultBaseModuleName=%s \ndefaultExtBaseModuleName=%s \ndisablePreload=%s"
                , configPath, assetsBundlePath, defaultBaseModuleName, defaultExtBaseModuleName, disablePreload);
    }

    @Experimental
    public static void setReactDownloaderExecutor(@NonNull Executor executor) {
        HYReact.sReactDownloaderExecutor = executor;
    }

    @Deprecated
    public static void setForceDisableModuleHandler(@NonNull IForceDisableModuleHandler forceDisableModuleHandler) {
        HYReact.sForceDisableModuleHandler = forceDisableModuleHandler;
    }

    @Experimental
    public static void setSandboxCleanStrategyHandler(@NonNull ISandboxCleanStrategyHandler strategyHandler) {
        HYReact.sSandboxCleanStrategyHandler = strategyHandler;
    }

}
