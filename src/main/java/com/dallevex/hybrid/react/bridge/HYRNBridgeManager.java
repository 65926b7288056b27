/*
 * Creates, reuses, pools and reference-counts React Native instances, each wrapped in an
 * HYRNBridge, either from local bundle configs or from a dev-server URI. For bundle configs, the
 * path runs bridgeWithConfigV2, then findOrCreateBridgeWithConfigV2, then findBridgeWithConfigV2,
 * which takes a preloaded bridge, or createBridgeV2, which calls createBridgeInternal. That builds
 * a ReactInstanceManager whose bundle loader runs the base script and then the business script.
 * The three maps are shared state: preload pools keyed by md5, and a registry keyed by
 * bridge.toString() that every bridge built here joins. addRef and subRef only count bridges in
 * that registry, and subRef recycles a bridge once its count reaches zero.
 */
package com.dallevex.hybrid.react.bridge;

import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.JSIModule;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JSIModuleProvider;
import com.facebook.react.bridge.JSIModuleSpec;
import com.facebook.react.bridge.JSIModuleType;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.turbomodule.core.TurboModuleManager;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.exception.ReactExceptionHelper;
import com.dallevex.hybrid.react.exception.ReactNativeExceptionHandler;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.samples.RNTesterTurboModuleManagerDelegate;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.JavaScriptExecutorFactoryHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPackageHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.Ref;
import com.dallevex.hybrid.react.utils.ReportHelper;
import com.dallevex.hybrid.react.utils.SemverHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * @Description the bridge management
 */
public final class HYRNBridgeManager {
    /**
     * Log tag passed to every ReactLog call in this class.
     */
    public static final String TAG = "HYRNBridgeManager";

    /**
     * just only be used for local preload bundle from assets or sandbox
     */
    public final Map<String, HYRNBridge> mPreloadBaseBridgeMap = new HashMap<>(2);
    /**
     * Preloaded business bridges, keyed first by module name and then by the business bundle md5;
     * findBridgeWithConfigV2 removes an entry when it hands the bridge out, and its recycle
     * listener can put it back.
     */
    public final Map<String, Map<String, HYRNBridge>> mPreloadBusiBridgeMap = new HashMap<>(2);
    /**
     * Registry of every bridge built by createBridgeInternal or createDevBridge, keyed by
     * bridge.toString(); a placeholder made with new HYRNBridge(config) joins it only if it is
     * later passed to inflateBridgeWithConfig.
     */
    public final Map<String, HYRNBridge> mBridgeRefMap = new HashMap<>(2);

    @SuppressWarnings("unused")
    public static class Holder{
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call; JVM
         * class initialization makes it a single instance without locking.
         */
        public static final HYRNBridgeManager INSTANCE = new HYRNBridgeManager();
    }

    public static HYRNBridgeManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Writes dev-server options into the default shared preferences under js_minify_debug,
     * js_dev_mode_debug and debug_proxy_host. An empty or null url resets them to minify off, dev
     * on and no proxy host.
     */
    private void setProxyServerArguments(String url) {
        if(TextUtils.isEmpty(url)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_minify_debug", false).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_dev_mode_debug", true).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putString("debug_proxy_host", null).apply();
            return;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        int port = uri.getPort() == -1 ? 8081 : uri.getPort();
        // A missing host or the literal "localhost" stores null instead of a host:port pair.
        if(TextUtils.isEmpty(host) || "localhost".equals(host)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putString("debug_proxy_host", null).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putString("debug_proxy_host", String.format(Locale.US, "%s:%d", host, port)).apply();
        }

        String queryDev = uri.getQueryParameter("dev");
        // Dev mode defaults on: a missing dev parameter or "true" gives true; any other value,
        // such as "false" or "0", gives false.
        if(TextUtils.isEmpty(queryDev) || "true".equals(queryDev)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_dev_mode_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_dev_mode_debug", false).apply();
        }

        String queryMinify = uri.getQueryParameter("minify");
        // Minify defaults off: only the exact value "true" turns it on.
        if(!TextUtils.isEmpty(queryMinify) && "true".equals(queryMinify)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_minify_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_minify_debug", false).apply();
        }
    }

    ////////////////////////////////////////////////////////
    // INTERNAL METHODS
    ////////////////////////////////////////////////////////
    private void tryInflateBridgeWithExtensionParams(boolean withSecurity,
                                                     int type,
                                                     @NonNull ReactInstanceManager manager,
                                                     Map<String, Object> extParams) {
        // Only type 1 gets these dynamic values; every other type leaves the manager untouched.
        // Keys missing from extParams are still set, with the null that Map.get returns.
        if (type == 1) {
            manager.setDynamic("isExtApp", true);
            if(extParams!=null) {
                manager.setDynamic("hostLevel", extParams.get("hostLevel"));
                manager.setDynamic("imageHostWl",extParams.get("imageHostWl"));
                manager.setDynamic("networkHostWl",extParams.get("networkHostWl"));
                manager.setDynamic("mediaHostWl",extParams.get("mediaHostWl"));
            }
            manager.setDynamic("imageInterceptor", HYExtension.getReactImageSourceInterceptor());
            manager.setDynamic("networkInterceptor", HYExtension.getReactNetworkInterceptor());
            manager.setDynamic("mediaInterceptor", HYExtension.getReactMediaInterceptor());

            // createBridgeInternal passes true and createDevBridge passes false, so only bridges
            // built from bundle configs get the security interceptor.
            if(withSecurity) {
                manager.setDynamic("securityInterceptor", HYExtension.getReactSecurityInterceptor());
            }

            manager.setDynamic("cacheInterceptor",HYExtension.getReactFileCacheInterceptor());

        }
    }

    /**
     * Validates the config, builds a manager whose loader runs base then business scripts, starts
     * context creation on the main thread, applies extension values and registers the bridge. It
     * returns null, leaving the given bridge unchanged, when a required bundle file is missing.
     */
    private HYRNBridge createBridgeInternal(@NonNull HYRNBridge bridge,
                                            @NonNull HYRNAppBundleConfig config,
                                            @Nullable Map<String, Object> extParams){
        HYRNAppBundleConfig baseConfig_ = null;
        HYRNAppBundleConfig busiConfig_ = null;
        // A base config needs only its own bundle. A business config needs its own bundle and its
        // baseBundle to exist, and then both are loaded, the base first.
        if (config.isBaseBundle()) {
            if (config.isJsBundleExists()) {
                baseConfig_ = config;
            } else {
                ReactLog.error(TAG, "create base bridge failed %s", config);
                return null;
            }
        } else {
            if (config.baseBundle != null && config.baseBundle.isJsBundleExists() && config.isJsBundleExists()) {
                baseConfig_ = config.baseBundle;
                busiConfig_ = config;
            } else {
                ReactLog.error(TAG, "create busi bridge failed %s", config);
                return null;
            }
        }

        // Sandbox files, but not assets, get a tracker keyed by bridge and path. The loader's
        // loadScript removes it after that file's load call returns, so it stays registered while
        // the load is in progress.
        if (baseConfig_ != null && baseConfig_.filePath != null && !baseConfig_.isFromAssets()) {
            ReactExceptionHelper.addTrackerAsync(bridge.toString(), baseConfig_.filePath);
        }
        if (busiConfig_ != null && busiConfig_.filePath != null && !busiConfig_.isFromAssets()) {
            ReactExceptionHelper.addTrackerAsync(bridge.toString(), busiConfig_.filePath);
        }


        // Final copies so the anonymous loader below can capture them.
        final HYRNAppBundleConfig baseConfig_f = baseConfig_;
        final HYRNAppBundleConfig busiConfig_f = busiConfig_;
        // React calls loadScript when the instance loads its JS. Both scripts go through the same
        // delegate in order, and the path returned is that of the last script loaded.
        JSBundleLoader bundleLoader = new JSBundleLoader() {
            @Override
            public String loadScript(JSBundleLoaderDelegate delegate) {
                bridge.mReactReportEntry.baseBundleLoad = System.currentTimeMillis();
                loadScript(delegate, baseConfig_f);
                bridge.mReactReportEntry.baseBundleLoadEnd = System.currentTimeMillis();
                bridge.mReactReportEntry.baseBundleVersion = baseConfig_f.version;
                bridge.mBaseConfig = baseConfig_f;
                bridge.isLoadBase = true;

                // Three cases: a business config given here is loaded; otherwise a business config
                // already on the bridge before the loader runs is loaded; otherwise only the base
                // script runs and its path is returned.
                if (busiConfig_f != null) {
                    bridge.mReactReportEntry.busiBundleLoad = System.currentTimeMillis();
                    loadScript(delegate, busiConfig_f);
                    bridge.mReactReportEntry.busiBundleLoadEnd = System.currentTimeMillis();
                    bridge.mReactReportEntry.busiBundleVersion = busiConfig_f.version;
                    bridge.mBusiConfig = busiConfig_f;
                    bridge.isLoadBusi = true;
                    return busiConfig_f.filePath;
                } else if (bridge.mBusiConfig != null) {
                    if (bridge.mBusiConfig.filePath != null && !bridge.mBusiConfig.isFromAssets()) {
                        ReactExceptionHelper.addTrackerAsync(bridge.toString(), bridge.mBusiConfig.filePath);
                    }
                    bridge.mReactReportEntry.busiBundleLoad = System.currentTimeMillis();
                    loadScript(delegate, bridge.mBusiConfig);
                    bridge.mReactReportEntry.busiBundleLoadEnd = System.currentTimeMillis();
                    bridge.mReactReportEntry.busiBundleVersion = bridge.mBusiConfig.version;
                    bridge.isLoadBusi = true;
                    return bridge.mBusiConfig.filePath;
                }

                return baseConfig_f.filePath;
            }

            // Asset bundles load through the app's AssetManager; sandbox bundles load from disk
            // with the file path also used as the source URL. The final false requests
            // asynchronous loading.
            private void loadScript(@NonNull JSBundleLoaderDelegate delegate,
                                    @NonNull HYRNAppBundleConfig config) {
                if (config.isFromAssets()) {
                    delegate.loadScriptFromAssets(HYReact.getApplication().getAssets(), config.filePath, false);
                } else {
                    ReactLog.info(TAG, "load local script with config %s", config);
                    delegate.loadScriptFromFile(config.filePath, config.filePath, false);
                }
                // Runs only after the load call returns normally; if loading throws, the tracker
                // for this file stays registered.
                ReactExceptionHelper.removeTrackerAsync(bridge.toString(), config.filePath);
            }
        };

        // Computed once and used both to choose packages and as bridge.busiKey.
        String busiKey = BusiKeyHelper.getKey(config);
        // Bridges built from bundles have developer support off and start in BEFORE_RESUME; the JS
        // executor is chosen from the config.
        ReactInstanceManagerBuilder builder = ReactInstanceManager
                .builder()
                .setApplication(HYReact.getApplication())
                .addPackages(ReactPackageHelper.getPackages(config.ext, busiKey))
                .setUseDeveloperSupport(false)
                .setJSBundleLoader(bundleLoader)
                .setJavaScriptExecutorFactory(JavaScriptExecutorFactoryHelper.getImpl(config))
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .setJSIModulesPackage(new JSIModulePackage() {

                    @Override
                    public List<JSIModuleSpec> getJSIModules(ReactApplicationContext reactApplicationContext, JavaScriptContextHolder javaScriptContextHolder) {
                        return Collections.<JSIModuleSpec>singletonList(new JSIModuleSpec() {

                            @Override
                            public JSIModuleType getJSIModuleType() {
                                return JSIModuleType.TurboModuleManager;
                            }

                            @Override
                            public JSIModuleProvider getJSIModuleProvider() {
                                return new JSIModuleProvider() {

                                    @Override
                                    public JSIModule get() {
                                        // Reads bridge.manager when React requests the module, not
                                        // when the builder is configured, because the manager only
                                        // exists after build(); with no manager, no
                                        // TurboModuleManager is returned.
                                        ReactInstanceManager instanceManager = bridge.manager;
                                        if (instanceManager != null) {
                                            List<ReactPackage> reactPackages = instanceManager.getPackages();
                                            return new TurboModuleManager(
                                                    javaScriptContextHolder,
                                                    new RNTesterTurboModuleManagerDelegate(reactApplicationContext, reactPackages),
                                                    reactApplicationContext.getCatalystInstance().getJSCallInvokerHolder(),
                                                    reactApplicationContext.getCatalystInstance().getNativeCallInvokerHolder());
                                        }

                                        return null;
                                    }
                                };
                            }
                        });
                    }
                });

        // The bridge fields are filled before context creation is started or posted, so code that
        // runs during startup can read type, busiKey and manager.
        ReactInstanceManager manager = builder.build();
        ReactLog.info(TAG, "create bridge with config %s", config);
        bridge.type = config.ext;
        bridge.busiKey = busiKey;
        bridge.manager = manager;
        final ReactInstanceManager manager_f = manager;
        // React requires createReactContextInBackground on the UI thread. The
        // hasStartedCreatingInitialContext guard prevents a second start on a manager that is
        // already creating its context.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if(!manager.hasStartedCreatingInitialContext()) {
                ReactLog.info(TAG, "createReactContextInBackground has on main thread");
                manager.createReactContextInBackground();
            }
        } else {
            ReactLog.debug(TAG, "createReactContextInBackground is not on main thread");
            // Off the main thread the start is posted, and the guard is checked again when the
            // runnable runs.
            ThreadCenter.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(!manager_f.hasStartedCreatingInitialContext()) {
                        ReactLog.info(TAG, "post run createReactContextInBackground on main thread");
                        manager_f.createReactContextInBackground();
                    }
                }
            });
        }
        tryInflateBridgeWithExtensionParams(true, config.ext, bridge.manager, extParams);

        bridge.mReactReportEntry.bridgeCreate = System.currentTimeMillis();
        // Stored as 1 for extension apps and 0 otherwise.
        bridge.mReactReportEntry.isExt = config.isExtApp() ? 1 : 0;

        // The bridge is registered under its manager and its toString() key; subRef removes both
        // entries when the count reaches zero.
        ReactMapManager.getInstance().putBridge(bridge.manager, bridge);
        mBridgeRefMap.put(bridge.toString(), bridge);

        return bridge;
    }

    /**
     * Wraps a fresh HYRNBridge; returns null under the same missing-bundle conditions as
     * createBridgeInternal.
     */
    private HYRNBridge createBridgeV2(@NonNull HYRNAppBundleConfig originConfig,
                                      Map<String, Object> extParams){
        HYRNBridge bridge = new HYRNBridge();

        return createBridgeInternal(bridge, originConfig, extParams);
    }

    /**
     * Builds a bridge that loads JS from the packager at jsMainModulePath with developer support
     * on. Unlike createBridgeInternal, it sets no custom bundle loader, does not start context
     * creation and never returns null.
     */
    private HYRNBridge createDevBridge(@NonNull Uri uri,
                                       @NonNull String jsMainModulePath,
                                       int type,
                                       int engine,
                                       String busi,
                                       Map<String, Object> extParams) {
        final HYRNBridge bridge = new HYRNBridge();
        ReactInstanceManagerBuilder builder = ReactInstanceManager
                .builder()
                .setApplication(HYReact.getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath(jsMainModulePath)
                .addPackages(ReactPackageHelper.getPackages(type, busi))
                .setUseDeveloperSupport(true)
                .setJavaScriptExecutorFactory(JavaScriptExecutorFactoryHelper.getImplInternal(engine))
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .setJSIModulesPackage(new JSIModulePackage() {

                    @Override
                    public List<JSIModuleSpec> getJSIModules(ReactApplicationContext reactApplicationContext, JavaScriptContextHolder javaScriptContextHolder) {
                        return Collections.<JSIModuleSpec>singletonList(new JSIModuleSpec() {

                            @Override
                            public JSIModuleType getJSIModuleType() {
                                return JSIModuleType.TurboModuleManager;
                            }

                            @Override
                            public JSIModuleProvider getJSIModuleProvider() {
                                return new JSIModuleProvider() {

                                    @Override
                                    public JSIModule get() {
                                        ReactInstanceManager instanceManager = bridge.manager;
                                        if (instanceManager != null) {
                                            List<ReactPackage> reactPackages = instanceManager.getPackages();
                                            return new TurboModuleManager(
                                                    javaScriptContextHolder,
                                                    new RNTesterTurboModuleManagerDelegate(reactApplicationContext, reactPackages),
                                                    reactApplicationContext.getCatalystInstance().getJSCallInvokerHolder(),
                                                    reactApplicationContext.getCatalystInstance().getNativeCallInvokerHolder());
                                        }

                                        return null;
                                    }
                                };
                            }
                        });
                    }
                });
        ReactInstanceManager manager = builder.build();
        bridge.manager = manager;
        bridge.type = type;
        bridge.debugUri = uri;

        // No security interceptor for dev bridges; extension values apply only when type is 1.
        tryInflateBridgeWithExtensionParams(false, type, bridge.manager, extParams);
        bridge.markDev();

        ReactMapManager.getInstance().putBridge(bridge.manager, bridge);
        mBridgeRefMap.put(bridge.toString(), bridge);
        return bridge;
    }

    /**
     * Takes the URI path without its leading slash, up to the first ".bundle", or failing that the
     * first ".delta"; e.g. /pages/home.bundle?platform=android gives "pages/home". A path that is
     * empty, lacks a leading slash or contains neither marker gives "index".
     */
    @NonNull
    public static String getJSMainModulePath(@NonNull Uri uri) {
        String jsMainModulePath = "index";
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            if (path.contains(".bundle")) {
                jsMainModulePath = path.substring(1, path.indexOf(".bundle"));
            } else if (path.contains(".delta")) {
                jsMainModulePath = path.substring(1, path.indexOf(".delta"));
            }
        }
        return jsMainModulePath;
    }

    /**
     * Looks for a preloaded bridge to reuse. An exact business match by module and md5 is taken
     * first; otherwise, for configs that are not turbo modules, a preloaded base bridge is taken
     * and the business script is loaded into it. Base and extension configs always get null.
     */
    private HYRNBridge findBridgeWithConfigV2(@NonNull HYRNAppBundleConfig originConfig) {
        HYRNAppBundleConfig config = originConfig;

        if (config.isBaseBundle() || config.isExtApp()) {
            return null;
        }

        HYRNBridge targetBridge = null;
        Map<String, HYRNBridge> moduleBridgeMap = mPreloadBusiBridgeMap.get(config.moduleName);
        if (moduleBridgeMap != null) {
            targetBridge = moduleBridgeMap.get(config.md5);
        }

        if (targetBridge != null) {
            // Removed from the pool so no other caller gets the same bridge at the same time.
            moduleBridgeMap.remove(config.md5);
            // When the bridge reports itself recycled, it goes back under its business module and
            // md5, but only if that module's inner map still exists.
            targetBridge.setOnBridgeRecycledListener(new HYRNBridge.OnBridgeRecycledListener() {
                @Override
                public void onRecycled(HYRNBridge old) {
                    Map<String, HYRNBridge> moduleBridgeMap = mPreloadBusiBridgeMap.get(old.mBusiConfig.moduleName);
                    if (moduleBridgeMap != null) {
                        moduleBridgeMap.put(old.mBusiConfig.md5, old);
                    }
                }
            });
            return targetBridge;
        }

        // turbo module configs never reuse a preloaded base bridge
        if (config.useTurboModule) {
            // targetBridge is null here, so the caller builds a new bridge.
            return targetBridge;
        }

        // Needs config.baseBundle to be non-null; findOrCreateBridgeWithConfigV2 sets it for
        // business configs before calling this method.
        targetBridge = mPreloadBaseBridgeMap.get(config.baseBundle.md5);

        // reuse the preloaded base bridge, preload a new one in its place and load the busi script into it
        if (targetBridge != null) {
            // The taken base bridge is replaced right away with a new one for the same md5, built
            // without extParams; if that build returns null, the slot stays empty.
            mPreloadBaseBridgeMap.remove(config.baseBundle.md5);

            HYRNAppBundleConfig baseBundleClone = config.baseBundle;
            HYRNBridge newBaseBridge = createBridgeV2(baseBundleClone, null);
            if (newBaseBridge != null) {
                mPreloadBaseBridgeMap.put(baseBundleClone.md5, newBaseBridge);
            }

            // Both callbacks are empty, so the bridge is returned at once whatever the outcome of
            // the script load.
            targetBridge.loadScript(config, new HYRNBridge.OnScriptLoadListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed() {

                }
            });
        }

        return targetBridge;
    }

    /**
     * Resolves the config against local storage and checks that the needed bundle files exist. On
     * success it writes the resolved config back through refConfig and returns a reused or new
     * bridge; otherwise it returns null with refConfig unchanged.
     */
    private HYRNBridge findOrCreateBridgeWithConfigV2(@NonNull Ref<HYRNAppBundleConfig> refConfig,
                                                @Nullable Map<String, Object> extParams){
        HYRNAppBundleConfig originConfig = refConfig.get();
        HYRNAppBundleConfig.FullConfig fullConfig = HYRNBundleManager.getInstance().localConfigWith(originConfig);

        // For a base config, the resolved config comes back in fullConfig.busi, so only that slot
        // is checked; a business config needs both slots.
        if (originConfig.isBaseBundle()) {
            if (fullConfig.busi == null || !fullConfig.busi.isJsBundleExists()) {
                return null;
            }
        } else {
            if (fullConfig.base == null || !fullConfig.base.isJsBundleExists()) {
                return null;
            }
            if (fullConfig.busi == null || !fullConfig.busi.isJsBundleExists()) {
                return null;
            }
        }

        HYRNAppBundleConfig config;
        if (originConfig.isBaseBundle()) {
            config = fullConfig.busi;
            // refConfig is updated only after the checks pass, so callers read the resolved
            // config, with its md5, after this call.
            refConfig.set(config);
        } else {
            config = fullConfig.busi;
            refConfig.set(config);
            // Sets the resolved base on the resolved business config; createBridgeInternal and
            // findBridgeWithConfigV2 read it from there.
            config.baseBundle = fullConfig.base;
        }

        HYRNBridge targetBridge = findBridgeWithConfigV2(config);
        if (targetBridge != null) {
            return targetBridge;
        }

        return createBridgeV2(config, extParams);
    }

    /**
     * Returns a bridge through a fallback chain recorded in bundleLoadType: 0 for a local bridge
     * found or built, 1 for an older stored config, 2 for an empty bridge waiting on a download, 3
     * for a bridge waiting on a publish-platform fetch.
     */
    private HYRNBridge bridgeWithConfigV2(@NonNull Ref<HYRNAppBundleConfig> refConfig,
                                          @Nullable Map<String, Object> extParams){
        HYRNAppBundleConfig originConfig = refConfig.get();
        // An extension-app config without a base gets the extension base bundle config before
        // lookup.
        if(originConfig.isExtApp() && originConfig.baseBundle == null){
            originConfig.baseBundle = HYRNBundleManager.getInstance().getExtBaseBundleConfig();
        }
        HYRNBridge bridge = findOrCreateBridgeWithConfigV2(refConfig, extParams);
        HYRNAppBundleConfig config = refConfig.get();
        // A download is requested for the resolved config whether or not a bridge was found.
        HYRNBundleManager.getInstance().downloadBundleWithConfig(config);
        if (bridge == null) {
            // When the config is forced and downloadable, an empty bridge is returned and the
            // stored-config search below is skipped.
            if(config.isForce() && HYRNBundleManager.getInstance().isConfigDownloadAvailable(config)){
                ReactLog.debug(TAG, "rnforce=1 and config can download,just create an empty bridge");
                bridge = new HYRNBridge(config);
            }
            if(bridge == null){
                // Tries stored configs for the same module in list order, skipping those that fail
                // isConfigModuleMatch; the first that yields a bridge wins.
                List<HYRNAppBundleConfig> configs = HYRNBundleManager.getInstance()
                        .storedAppConfigWithModule(BusiKeyHelper.getKey(config),config.moduleName,true,true);
                if (configs != null && configs.size() > 0) {
                    for (HYRNAppBundleConfig availableBundleConfig : configs) {
                        if (!HYRNAppBundleConfig.isConfigModuleMatch(config,availableBundleConfig)) {
                            continue;
                        }
                        bridge = findOrCreateBridgeWithConfigV2(new Ref<>(availableBundleConfig), extParams);
                        if (bridge != null) {
                            bridge.mReactReportEntry.bundleLoadType = 1;
                            break;
                        }
                    }
                }
            }else{
                bridge.mReactReportEntry.bundleLoadType = 2;
            }
        } else {
            bridge.mReactReportEntry.bundleLoadType = 0;
        }
        // When no stored config worked, a downloadable config still gets an empty bridge before
        // the publish-platform fallback is tried.
        if(bridge == null && HYRNBundleManager.getInstance().isConfigDownloadAvailable(config)){
            ReactLog.debug(TAG, "can not find available bridge and config can download,just create an empty bridge");
            bridge = new HYRNBridge(config);
            bridge.mReactReportEntry.bundleLoadType = 2;
        }
        //保底运营平台拉取配置
        if(bridge == null){
            ReactLog.debug(TAG, "can not find available bridge,try publish platform");
            // Returned right away as a placeholder; the fetch below runs asynchronously and
            // reports through EventBus.
            bridge = new HYRNBridge(config,true);
            bridge.mReactReportEntry.bundleLoadType = 3;
            final String moduleName = config.moduleName;
            final String entry = config.entry;
            final HYRNBridge bridgeRef = bridge;
            HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getFetcherHandler().fetch(moduleName, new IReactModuleFetcher.OnFetcherCallback() {
                @Override
                public void onResult(String result) {
                    ReactLog.info(TAG, "getReactModuleFetcher().fetch，onResult : %s", result);
                    if (!TextUtils.isEmpty(result)) {
                        // The result is parsed as a query string by prefixing "?"; e.g. a result
                        // "a=1&b=2" becomes the URI ?a=1&b=2, whose parameters feed createWithUri.
                        Uri uri = Uri.parse("?"+result);
                        HYRNAppBundleConfig fetchConfig = HYRNAppBundleConfig.createWithUri(uri);
                        //is downloaded
                        HYRNAppBundleConfig localConfig = HYRNBundleManager.getInstance().findLocalConfigWith(fetchConfig);
                        // When every bundle for the fetched config is already local, a success
                        // event is posted and no download starts; otherwise a download is
                        // requested.
                        if(localConfig != null && localConfig.isAllJsBundleExists()){
                            ReactLog.info(TAG, "all download");
                            EventBus.getDefault().post(new FetchModuleEvent(true,moduleName,entry));
                            return;
                        }
                        HYRNBundleManager.getInstance().downloadBundleWithConfig(fetchConfig);
                    }else{
                        // An empty result marks the placeholder invalid and posts a failure event
                        // for the module and entry.
                        bridgeRef.markInvalid();
                        EventBus.getDefault().post(new FetchModuleEvent(false,moduleName,entry));
                    }
                }
            });
        }

        // Base configs leave the report's module name unset.
        if(bridge != null && !config.isBaseBundle()){
            bridge.mReactReportEntry.moduleName = config.moduleName;
        }

        if (bridge == null) {
            HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getReportHandler().report(ReportHelper.getReportEntry(
                    new IReactStatisticsReport.ReactReportEntry(config.origin, config.moduleName,404)));
            ReactLog.debug(TAG, "create bridge failed");
        }

        return bridge;
    }

    ////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ////////////////////////////////////////////////////////
    public void init() {

    }

    /**
     * Parses the config from the URI, resolves a bridge and records the full URI on its report
     * entry when one comes back.
     */
    public HYRNBridge bridgeWithUri(final Uri uri, Map<String, Object> extParams){
        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(uri);
        HYRNBridge bridge = bridgeWithConfigV2(new Ref<>(config), extParams);
        if (bridge != null) {
            bridge.mReactReportEntry.setUrl(uri.toString());
        }
        return bridge;
    }

    /**
     * Writes the proxy preferences first, then reads rnext and rnengine, both defaulting to 0, and
     * rnbusi from the URI to build a dev bridge.
     */
    public HYRNBridge bridgeWithDevUri(@NonNull Uri uri, Map<String, Object> extParams){
        setProxyServerArguments(uri.toString());
        int type = ReactUriHelper.readInt(uri, "rnext", 0);
        int engine = ReactUriHelper.readInt(uri, "rnengine", 0);
        String busi = ReactUriHelper.readString(uri, "rnbusi");

        String jsMainModulePath = getJSMainModulePath(uri);
        return createDevBridge(uri, jsMainModulePath, type, engine,busi, extParams);
    }

    /**
     * Fills a bridge the caller already holds, such as an empty placeholder. The return value is
     * dropped, so if the bundle files are missing the bridge is left unchanged and nothing here
     * reports it.
     */
    public void inflateBridgeWithConfig(@NonNull HYRNBridge bridge,
                                        @NonNull HYRNAppBundleConfig config,
                                        @Nullable Map<String, Object> extParams){
        createBridgeInternal(bridge, config, extParams);
    }

    /**
     * Synchronized, so concurrent preloads do not interleave. For the default base module it first
     * preloads the chosen base bridge, then, for every module in the sandbox map, the chosen
     * business bridge.
     */
    public synchronized void preload(String busiName) {
        if(HYReact.isDisablePreload()) return;
        if (HYReact.getDefaultBaseModuleName().equals(busiName)) {
            // assets && local bundle
            List<HYRNAppBundleConfig> assetsConfigList = HYRNBundleManager.getInstance().getAssetsBundleList();
            List<HYRNAppBundleConfig> sandboxConfigList = HYRNBundleManager.getInstance()
                    .getSandboxBundleList(HYReact.getDefaultBaseModuleName(), HYReact.getDefaultBaseModuleName());
            List<HYRNAppBundleConfig> configList = new ArrayList<>(assetsConfigList);
            configList.addAll(sandboxConfigList);
            HYRNAppBundleConfig preloadConfig = null;
            for (HYRNAppBundleConfig config : configList) {
                // Base candidates need a version, the base-module flag and an existing bundle
                // file.
                if (config == null || config.version == null || !config.isBaseModule() || !config.isJsBundleExists()) {
                    continue;
                }
                // none chosen yet OR version not lower than the chosen one
                if (preloadConfig == null
                        || (config.version != null && preloadConfig.version != null && SemverHelper.isGreaterOrEqual(config.version, preloadConfig.version) >= 0 && config.isJsBundleExists()) ) {
                    // When the comparison reports two versions as equal, the later entry wins, and
                    // sandbox entries come after asset entries; e.g. asset 1.2.0 and sandbox 1.2.0
                    // keeps the sandbox one.
                    preloadConfig = config;
                }
            }
            if (preloadConfig != null) {
                Ref<HYRNAppBundleConfig> refConfig = new Ref<>(preloadConfig);
                // Goes through the full lookup, which also requests a download; the bridge is
                // pooled under the resolved md5 read back from refConfig.
                HYRNBridge bridge = bridgeWithConfigV2(refConfig, null);
                HYRNAppBundleConfig config = refConfig.get();
                if (bridge != null) {
                    ReactLog.info(TAG, "[PreloadBase]md5=%s", config.md5);
                    mPreloadBaseBridgeMap.put(config.md5, bridge);
                    bridge.mReactReportEntry.baseBundlePreload = 1;
                }
            }
        }

        // This pass also runs for the default base module name, after the base preload above.
        Map<String, Map<String, HYRNAppBundleConfig>> m = HYRNBundleManager.getInstance().getSandboxBundleMap(busiName);
        if (m == null) {
            return;
        }
        Set<String> keys = m.keySet();
        if (keys == null) {
            return;
        }
        for (String module : keys) {
            List<HYRNAppBundleConfig> configList = HYRNBundleManager.getInstance().getSandboxBundleList(busiName, module);
            List<HYRNAppBundleConfig> configList2 = new ArrayList<>(configList);
            if (HYReact.getDefaultBaseModuleName().equals(busiName)) {
                configList2.addAll(HYRNBundleManager.getInstance().getAssetsBundleList());
            }

            HYRNAppBundleConfig preloadConfig = null;
            for (HYRNAppBundleConfig config : configList2) {
                // Business candidates need the preload flag and must be neither extension apps nor
                // base bundles.
                if (config == null || !config.preload || config.isExtApp() || config.isBaseBundle()) {
                    continue;
                }
                if (preloadConfig == null
                        || (config.version != null && preloadConfig.version != null && SemverHelper.isGreaterOrEqual(config.version, preloadConfig.version) >= 0 && config.isJsBundleExists()) ) {
                    preloadConfig = config;
                }
            }
            if (preloadConfig != null) {
                Ref<HYRNAppBundleConfig> refConfig = new Ref<>(preloadConfig);
                // Because business configs are looked up through findBridgeWithConfigV2, this can
                // take the base bridge preloaded above, which is then replaced, or an already
                // pooled bridge with the same md5.
                HYRNBridge bridge = bridgeWithConfigV2(refConfig, null);
                HYRNAppBundleConfig config = refConfig.get();
                if (bridge != null) {
                    ReactLog.info(TAG, "[PreloadBusi]busiName=%s,module=%s,md5=%s", busiName, config.moduleName, config.md5);
                    Map<String, HYRNBridge> savedBridgeMap = mPreloadBusiBridgeMap.get(config.moduleName);
                    if (savedBridgeMap == null) {
                        savedBridgeMap = new HashMap<>(2);
                        mPreloadBusiBridgeMap.put(config.moduleName, savedBridgeMap);
                    }
                    // A bridge already pooled under the same md5 is overwritten.
                    savedBridgeMap.put(config.md5, bridge);
                    bridge.mReactReportEntry.busiBundlePreload = 1;
                }
            }
        }
    }

    /**
     * Increments the count only for a bridge in the registry; unknown bridges and null are
     * ignored.
     */
    public void addRef(HYRNBridge bridge) {
        if (bridge == null) {
            return;
        }
        HYRNBridge refBridge = mBridgeRefMap.get(bridge.toString());
        if (refBridge != null) {
            refBridge.mRefCount++;
        }
    }

    /**
     * Decrements the registered bridge's count; at exactly zero it is recycled and removed from
     * the registry and from ReactMapManager. E.g. a count of 2 becomes 1 and nothing else happens,
     * while a count of 1 becomes 0 and triggers recycling.
     */
    public void subRef(HYRNBridge bridge) {
        if (bridge == null) {
            return;
        }
        String key = bridge.toString();
        HYRNBridge refBridge = mBridgeRefMap.get(key);

        if (refBridge == null) {
            return;
        }
        refBridge.mRefCount--;
        if (refBridge.mRefCount == 0) {
            refBridge.recycle();
            mBridgeRefMap.remove(key);
            ReactMapManager.getInstance().removeBridge(bridge.manager);
        }
    }

}
