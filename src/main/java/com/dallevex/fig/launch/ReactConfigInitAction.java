/*
 * Wires the app's React Native layer into a hybrid SDK at startup. run() installs a log bridge,
 * module-disable and sandbox policies, and a global config. It then registers two named configs
 * that share the same handler fields for engine choice, turbo modules, crash reports, JCE/WUP
 * requests, Sentry DSNs and bundle fetching. Bundle info is fetched by asking the dynamic-config
 * service to refresh, then waiting on the event bus for either its result or a ten-second timeout,
 * whichever comes first. Startup and every later dynamic-config event each schedule a bundle
 * pre-download three seconds later.
 */
package com.dallevex.fig.launch;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.BV.LinearGradient.LinearGradientPackage;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.wup.WupUtil;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.crashreport.CrashProxy;
import com.duowan.kiwi.scan.impl.QRScanHelper;
import com.duowan.kiwi.scan.impl.ReactQrCodeHandler;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.facebook.react.devsupport.ReactConsoleLogInterceptor;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;
import com.dallevex.fig.launch.rn.event.HYRNLoginEvent;
import com.dallevex.fig.launch.rn.func.HybridJceCallback;
import com.dallevex.fig.launch.rn.func.HybridJceError;
import com.dallevex.fig.launch.rn.func.HybridWupFunction;
import com.dallevex.fig.launch.rn.mypackage.FigBusiPackage;
import com.dallevex.fig.launch.rn.ui.RNCustomActivity;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactBasicPackage;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEngineHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactSentryHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.IReactTurboModulesHandler;
import com.dallevex.hybrid.react.core.ISandboxCleanStrategyHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.hybrid.react.oak.OAKReactGlobalConfig;
import com.dallevex.hybrid.react.oak.OAKReactSDK;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;
import com.raldavex.collections.SetEx;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ReactConfigInitAction extends IAction {

    /**
     * Static bridge that sends all React logging to KLog, prefixing every message with "[RN]".
     * run() installs it before the SDK is initialised, so startup logs take this path too.
     */
    public static final ReactLog.ILogger logger = new ReactLog.ILogger() {
        @Override
        public void debug(String tag, String s, @NonNull Object... objects) {
            KLog.debug(tag, "[RN]" + s, objects);
        }

        @Override
        public void info(String tag, String s, @NonNull Object... objects) {
            KLog.info(tag, "[RN]" + s, objects);
        }

        @Override
        public void error(String tag, String s, @NonNull Object... objects) {
            KLog.error(tag, "[RN]" + s, objects);
        }

        @Override
        public void print(int level, String tag, String s) {
            final String format = "[RN]" + s;
            // The Android debug, info, warn and verbose levels map one to one. Any other level,
            // including Log.ERROR and Log.ASSERT, falls through to error.
            switch (level) {
                case Log.DEBUG:
                    KLog.debug(tag, format);
                    break;
                case Log.INFO:
                    KLog.info(tag, format);
                    break;
                case Log.WARN:
                    KLog.warn(tag, format);
                    break;
                case Log.VERBOSE:
                    KLog.verbose(tag, format);
                    break;
                default:
                    KLog.error(tag, format);
                    break;
            }
        }
    };

    /**
     * Picks the Sentry DSN from two pairs: type 0 uses the first pair and every other type uses
     * the second. Within a pair, the test environment gets the first string.
     */
    public final IReactSentryHandler sentryHandler = new IReactSentryHandler() {
        @Nullable
        @Override
        public String getDsn(int type, @Nullable String name) {
            if (type == 0) {
                return ArkValue.isTestEnv() ? "https://SENTRY_KEY_PLACEHOLDER@sentry.example/58"
                        : "https://SENTRY_KEY_PLACEHOLDER@sentry.example/57";
            } else {
                return ArkValue.isTestEnv() ? "https://SENTRY_KEY_PLACEHOLDER@sentry.example/7"
                        : "https://SENTRY_KEY_PLACEHOLDER@sentry.example/6";
            }
        }
    };

    public final IReactEngineHandler engineHandler = new IReactEngineHandler() {
        @Nullable
        @Override
        public JavaScriptExecutorFactory getImpl(HYRNAppBundleConfig config) {
            // A per-bundle engine of 1, 2 or 3 wins outright, and any other value defers to the
            // dynamic config key. Returning null leaves executor choice to the SDK default, which
            // is logged here as JSC.
            if (config.engine == 1) {
                ReactLog.info(TAG, "use JSC/default Engine");
                return null;
            } else if (config.engine == 2) {
                ReactLog.info(TAG, "use Hermes Engine");
                return new HermesExecutorFactory();
            } else if (config.engine == 3) {
                ReactLog.info(TAG, "use V8 Engine");
                return new V8ExecutorFactory();
            }
            IDynamicConfigModule service = ServiceCenter.getService(IDynamicConfigModule.class);
            // Uses the same codes as the bundle field: 2 gives Hermes and 3 gives V8. A value of
            // 1, 0 (the default when the key is absent) or anything else returns null.
            int enableHermes = service.getInt("hyadr_react_native_engine_type", 0);
            if (enableHermes == 1) {
                ReactLog.info(TAG, "use dynamic/JSC/default Engine");
            } else if (enableHermes == 2) {
                ReactLog.info(TAG, "use dynamic/Hermes Engine");
                return new HermesExecutorFactory();
            } else if (enableHermes == 3) {
                ReactLog.info(TAG, "use dynamic/V8 Engine");
                return new V8ExecutorFactory();
            } else {
                ReactLog.info(TAG, "use fallback/JSC/default Engine");
            }
            return null;
        }
    };

    public final IReactTurboModulesHandler turboModulesHandler = new IReactTurboModulesHandler() {
        @Override
        public boolean useTurboModule() {
            IDynamicConfigModule services = ServiceCenter.getService(IDynamicConfigModule.class);
            // Defaults to false, so turbo modules stay off unless the dynamic config turns them
            // on; the Boolean is unboxed on return.
            Boolean result = services.getBoolean("hyadr_react_native_use_turbomodule", false);
            KLog.info("HYReact", "dynamicConfig/useTurboModules = %s", result);
            return result;
        }
    };

    /**
     * Shared by every JCE request from both configs. incrementAndGet makes the first request id 1
     * and keeps ids unique across threads.
     */
    public static final AtomicInteger requestIdCounter = new AtomicInteger(0);

    public final IReactRequestHandler requestHandler = new IReactRequestHandler() {
        @Override
        public void jceRequest(Map<String, Object> params, int cacheType, JceCallback jceCallback) {
            final UniPacket uniPacket = new UniPacket();
            // A Base64 string under "unitPacket" takes precedence; raw bytes are read from
            // "buffer" only when that string is absent.
            String unitPacketStr = (String) MapEx.getOrDefault(params, "unitPacket", null);
            @Nullable
            byte[] data = null;
            if (unitPacketStr == null) {
                data = (byte[]) MapEx.getOrDefault(params, "buffer", null);
            } else {
                data = Base64.decode(unitPacketStr.getBytes(), Base64.DEFAULT);
            }
            uniPacket.decode(data);
            // The id is set after decoding, so it replaces whatever id the JS side encoded in the
            // packet.
            uniPacket.setRequestId(ReactConfigInitAction.getRequestIdCounter().incrementAndGet());
            // Cache code 2 reads cache only; 0 and any other value go to the network.
            final CacheType realCacheType = ReactConfigInitAction.resolveCacheType(cacheType);

            HybridWupFunction wupFunction = HybridWupFunction.create(uniPacket, new HybridJceCallback() {
                @Override
                public void onError(HybridJceError error) {
                    KLog.debug(TAG, "mReactRequestHandler onError" + ":" + error);
                    // An error that arrives with no callback, or a null error, is only logged.
                    if (null != jceCallback && null != error) {
                        jceCallback.onError(new JceError(error.getCode(), error.getMessage(), error.getCause()));
                    }
                }

                @Override
                public void onResponse(byte[] data) {
                    UniPacket wup = new UniPacket();
                    wup.decode(data);
                    // The response is decoded again just to read its result code. A nonzero server
                    // code goes to onError with the raw bytes, and so does -1, which means a null
                    // packet or a failed read. Only 0 reaches onResponse, which gets the undecoded
                    // bytes.
                    int rspCode = ReactConfigInitAction.getResponseCode(wup);
                    KLog.debug(TAG, "mReactRequestHandler onResponse" + " rspCode:" + rspCode);
                    if (rspCode != 0) {
                        if (null != jceCallback) {
                            jceCallback.onError(rspCode, data);
                        }
                    } else {
                        if (null != jceCallback) {
                            jceCallback.onResponse(data);
                        }
                    }
                }
            });
            wupFunction.execute(realCacheType);
        }
    };

    /**
     * All three paths report a custom crash of the same shape and differ only in the tag and the
     * stack. JS exceptions send their JS stack frames, while unknown throwables send their native
     * stack trace as one string. The category is MINIAPP_ERROR when appParams holds "_type" equal
     * to Integer 1, otherwise RN_ERROR.
     */
    public final IReactExceptionHandler exceptionHandler = new IReactExceptionHandler() {
        @Override
        public void fatal(JavascriptException e, @Nullable Map<String, String> exMsg, @Nullable Map<String, Object> appParams) {
            CrashProxy.reportCustomError(
                    ReactConfigInitAction.isMiniAppParams(appParams) ? "MINIAPP_ERROR" : "RN_ERROR",
                    ReactConfigInitAction.buildCrashTags("ReactJavascriptException", exMsg),
                    e.getMessage(),
                    ReactConfigInitAction.getJsStackFrames(e),
                    true
            );
        }

        @Override
        public void soft(JavascriptSoftException e, @Nullable Map<String, String> exMsg, @Nullable Map<String, Object> appParams) {
            CrashProxy.reportCustomError(
                    ReactConfigInitAction.isMiniAppParams(appParams) ? "MINIAPP_ERROR" : "RN_ERROR",
                    ReactConfigInitAction.buildCrashTags("ReactJavascriptSoftException", exMsg),
                    e.getMessage(),
                    ReactConfigInitAction.getJsStackFrames(e),
                    true
            );
        }

        @Override
        public void unknown(Throwable e, @Nullable Map<String, String> exMsg, @Nullable Map<String, Object> appParams) {
            CrashProxy.reportCustomError(
                    ReactConfigInitAction.isMiniAppParams(appParams) ? "MINIAPP_ERROR" : "RN_ERROR",
                    ReactConfigInitAction.buildCrashTags(e.getClass().getName(), exMsg),
                    e.getMessage(),
                    ReactConfigInitAction.getNativeStackTrace(e),
                    true
            );
        }
    };

    public final IReactStatisticsReport statisticsReport = new IReactStatisticsReport() {
        @Override
        public void report(ReactReportEntry entry) {
        }

        @Override
        public void report(DownloadReportEntry entry) {
        }

        @Override
        public void report(FPSReportEntry entry) {
        }

        @Override
        public boolean enableFPSMonitor(String entry, HYRNAppBundleConfig extInfo) {
            return false;
        }
    };

    public final IReactModuleRegistry moduleRegistry = new IReactModuleRegistry() {
        @NonNull
        @Override
        public List<Class<? extends ReactPackage>> packages(int age, String gender) {
            // A HashSet drops duplicates, so the order of the returned list is not fixed; age and
            // gender are not read.
            Set<Class<? extends ReactPackage>> packages = new HashSet<>();
            ReactConfigInitAction.addLinearGradientPackage(packages);
            SetEx.add(packages, HYReactBasicPackage.class);
            SetEx.add(packages, FigBusiPackage.class);
            return new ArrayList<>(packages);
        }
    };

    /**
     * The ext SDK config gets only the gradient package and none of the app's business packages.
     */
    public final IReactModuleRegistry extModuleRegistry = new IReactModuleRegistry() {
        @NonNull
        @Override
        public List<Class<? extends ReactPackage>> packages(int age, String gender) {
            Set<Class<? extends ReactPackage>> packages = new HashSet<>();
            ReactConfigInitAction.addLinearGradientPackage(packages);
            return new ArrayList<>(packages);
        }
    };

    public final IReactEventRegistry eventRegistry = new IReactEventRegistry() {
        @NonNull
        @Override
        public List<Class<? extends BaseReactEvent>> events() {
            // Only the login event is exposed to JS.
            Set<Class<? extends BaseReactEvent>> events = new HashSet<>();
            SetEx.add(events, HYRNLoginEvent.class);
            return new ArrayList<>(events);
        }

        @Override
        public void postEventToNative(String action, ReadableMap params) {

        }
    };

    public final IReactModuleFetcher moduleFetcher = new IReactModuleFetcher() {
        @Override
        public void fetch(String module, OnFetcherCallback callback) {
            // With no callback there is nowhere to send a result, so the call just logs and
            // returns.
            if (null == callback) {
                ReactLog.error(TAG, "callback is null?");
                return;
            }
            // An empty or null module name answers null at once without querying the dynamic
            // config. A timeout also answers null, so callers must handle null bundle info.
            if (!TextUtils.isEmpty(module)) {
                // A new worker per fetch gives each request its own pending flag, so concurrent
                // fetches do not cancel each other.
                FetchWorker worker = new FetchWorker();
                worker.fetchModule(module, new FetchWorker.Callback() {
                    @Override
                    public void success(String bundleModuleInfo) {
                        callback.onResult(bundleModuleInfo);
                    }

                    @Override
                    public void timeout() {
                        callback.onResult(null);
                    }
                });
            } else {
                callback.onResult(null);
            }
        }
    };

    @Override
    public void run() {
        // Installed first so that logs from the setup below already carry the prefix.
        ReactLog.setLogger(logger);

        HYReact.setForceDisableModuleHandler(new IForceDisableModuleHandler() {
            @Override
            public boolean isDisable(String name) {
                IDynamicConfigModule module = ServiceCenter.getService(IDynamicConfigModule.class);
                // The key is built from the module name: for example, the name "Home" reads
                // "kDisableRnHome". An absent key leaves the module enabled.
                boolean value = module.getBoolean(String.format("kDisableRn%s", name), false);
                ReactLog.debug(TAG, "isReactModuleDisabled %s=%b", name, value);
                return value;
            }
        });

        HYReact.setSandboxCleanStrategyHandler(new ISandboxCleanStrategyHandler() {
            @Override
            public boolean isNeedClean() {
                return true;
            }

            @Override
            public int checkSize() {
                return 1;
            }
        });

        // The two config names given here are the same ones passed to setupKiwiConfig and
        // setupExtSdkConfig. Preloading stays disabled unless the dynamic config sets
        // "kReactDisablePreload" to false.
        final OAKReactGlobalConfig globalConfig = OAKReactGlobalConfig.newBuilder(
                "assets://react/hyrnbundle.json",
                "assets://react",
                "huya-Base",
                "kiwi-ExtSDK",
                ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("kReactDisablePreload", true))
                .build();
        // Init must run before the two setup calls that register configs with the SDK.
        OAKReactSDK.init(BaseApp.gContext, globalConfig);

        setupKiwiConfig();

        setupExtSdkConfig();

        // Registered once for the process; each DynamicConfigResult event reschedules a
        // pre-download.
        ArkUtils.register(new DynamicConfigSubscriber());

        // Startup also schedules a pre-download, so one happens even if no config event ever
        // arrives.
        schedulePreDownload();

        if (ArkValue.isSnapshot()) {
            ReactConsoleLogInterceptor.setEnable(true);
        }
        // The current interceptor is passed into the React handler, which chains onto it rather
        // than discarding it.
        QRScanHelper.HandleDecodeInterceptor interceptor = QRScanHelper.getInterceptor();
        QRScanHelper.setInterceptor(new ReactQrCodeHandler(interceptor));
    }

    public final void setupKiwiConfig() {
        KLog.info(TAG, "addKiwiConfig");
        // Unlike the ext config, this one also gets the event registry and the full module
        // registry with the app's business packages.
        OAKReactConfig config = OAKReactConfig.newBuilder(
                false,
                "huya-Base")
                .setReactExceptionHandler(exceptionHandler)
                .setReactStatisticsReport(statisticsReport)
                .setReactModuleRegistry(moduleRegistry)
                .setReactEventRegistry(eventRegistry)
                .setReactModuleFetcher(moduleFetcher)
                .setReactRequestHandler(requestHandler)
                .setReactSentryHandler(sentryHandler)
                .setReactEngineHandler(engineHandler)
                .setReactTurboModulesHandler(turboModulesHandler)
                .setActivityImplementation(RNCustomActivity.class)
                .build();
        OAKReactSDK.setup(config);
    }

    public final void setupExtSdkConfig() {
        // Shares every handler with the kiwi config except the module registry, and sets no event
        // registry.
        OAKReactConfig extConfig = OAKReactConfig.newBuilder(
                true,
                "kiwi-ExtSDK")
                .setReactExceptionHandler(exceptionHandler)
                .setReactStatisticsReport(statisticsReport)
                .setReactModuleRegistry(extModuleRegistry)
                .setReactModuleFetcher(moduleFetcher)
                .setReactRequestHandler(requestHandler)
                .setReactSentryHandler(sentryHandler)
                .setReactEngineHandler(engineHandler)
                .setReactTurboModulesHandler(turboModulesHandler)
                .setActivityImplementation(RNCustomActivity.class)
                .build();
        OAKReactSDK.setup(extConfig);
    }

    /**
     * Only reschedules the pre-download, which makes a config event take the same path as startup.
     */
    public static void onDynamicConfigReceived() {
        schedulePreDownload();
    }

    /**
     * A public class: the bus calls its method by reflection, which the JVM allows only on a
     * public class (Android's runtime checks the method alone).
     */
    public static class DynamicConfigSubscriber {
        @Subscribe
        public void onDynamicReceived(DynamicConfigResult dynamicConfigResult) {
            ReactLog.info(TAG, "onDynamicReceived");
            onDynamicConfigReceived();
        }
    }

    public static void addLinearGradientPackage(@NonNull Set<Class<? extends ReactPackage>> packages) {
        SetEx.add(packages, LinearGradientPackage.class);
    }

    public static final String TAG = "ReactConfigInitAction";

    // Computed on class load; the result is not used.
    static {
        getVersionName();
    }

    /**
     * Version name up to the first '-', followed by the hotfix version.
     */
    private static String getVersionName() {
        String channel;
        if (!TextUtils.isEmpty(ArkValue.versionName())) {
            int idx = ArkValue.versionName().indexOf('-');
            if (idx != -1) {
                channel = ArkValue.versionName().substring(0, idx);
            } else {
                channel = ArkValue.versionName();
            }
        } else {
            channel = "0.0.0";
        }
        return String.format("%s.%s", channel, ArkValue.hotfixVersion());
    }

    @NonNull
    public static String buildCrashExtra(String type, Map<String, String> tags) {
        // A null map is replaced by a fresh one. Otherwise "type" is written into the caller's own
        // map, overwriting any existing "type" entry. With no tags the result reads "{type=...}".
        if (tags == null) {
            tags = new HashMap<>();
        }
        MapEx.put(tags, "type", type);
        return tags.toString();
    }

    @NonNull
    public static List<String> extractJsStackTrace(Throwable e) {
        // Only the two JS exception types carry a JS stack. A null stack or any other throwable
        // gives an empty immutable list.
        if (e instanceof JavascriptException) {
            ArrayList<String> jsStackTrace = ((JavascriptException) e).getJsStackTrace();
            if (jsStackTrace != null) {
                return jsStackTrace;
            }
        } else if (e instanceof JavascriptSoftException) {
            ArrayList<String> jsStackTrace = ((JavascriptSoftException) e).getJsStackTrace();
            if (jsStackTrace != null) {
                return jsStackTrace;
            }
        }
        return Collections.emptyList();
    }

    @NonNull
    public static List<String> buildStackTraceString(Throwable e) {
        if (e == null) {
            return Collections.emptyList();
        }
        // The whole native trace becomes a single list element, not one element per frame.
        return Collections.singletonList(Log.getStackTraceString(e));
    }

    public static CacheType mapCacheType(int cacheType) {
        final CacheType realCacheType;
        // Only 2 selects CacheOnly; 0, 1 and any other code fall back to NetOnly.
        switch (cacheType) {
            case 0:
                realCacheType = CacheType.NetOnly;
                break;
            case 2:
                realCacheType = CacheType.CacheOnly;
                break;
            default:
                realCacheType = CacheType.NetOnly;
                break;
        }
        return realCacheType;
    }

    public static boolean hasMiniAppType(Map<String, Object> appParams) {
        if (appParams != null) {
            Object type = MapEx.getOrDefault(appParams, "_type", null);
            // Only an Integer counts, so a Long or Double 1, or a missing key, gives false.
            if (type instanceof Integer) {
                return (int) type == 1;
            }
        }
        return false;
    }

    public static int readResponseCode(UniPacket wupPacket) {
        // Returns -1 for a null packet or when reading the code throws, so callers treat both
        // cases as failure.
        int rspCode = -1;
        if (wupPacket != null) {
            try {
                rspCode = WupUtil.getResultCode(wupPacket, "");
            } catch (Exception ignored) {
            }
        }
        return rspCode;
    }

    public static void schedulePreDownload() {
        ReactLog.info(TAG, "requirePreDownload");
        ReactLog.info(TAG, "onDynamicReceived,tryPreDownload");
        // Posted with a 3000 ms delay. If the service or its config is missing, the run does
        // nothing and nothing retries until the next config event.
        ThreadCenter.postHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final IDynamicConfigModule dcModule = ServiceCenter.getService(IDynamicConfigModule.class);
                final Map<String, String> configs = dcModule == null || dcModule.getConfig() == null
                        ? null
                        : dcModule.getConfig().getAllConfigs();
                if (configs != null) {
                    OAKReactSDK.preDownloadBundles(configs);
                }
            }
        }, 3000);
    }

    /**
     * This getter and the helpers below it only delegate to the counter and the static methods
     * above.
     */
    public static AtomicInteger getRequestIdCounter() {
        return requestIdCounter;
    }

    public static CacheType resolveCacheType(int cacheType) {
        return mapCacheType(cacheType);
    }

    public static int getResponseCode(UniPacket wup) {
        return readResponseCode(wup);
    }

    public static boolean isMiniAppParams(Map<String, Object> appParams) {
        return hasMiniAppType(appParams);
    }

    public static String buildCrashTags(String tag, Map<String, String> exMsg) {
        return buildCrashExtra(tag, exMsg);
    }

    public static List getJsStackFrames(Throwable e) {
        return extractJsStackTrace(e);
    }

    public static List getNativeStackTrace(Throwable e) {
        return buildStackTraceString(e);
    }

    public static class FetchWorker {
        public interface Callback {
            void success(String bundleModuleInfo);

            void timeout();
        }

        /**
         * Shared with the ResultSubscriber and the timeout task. Whichever flips it from true to
         * false first delivers the single callback, so success and timeout never both fire.
         */
        public final AtomicBoolean pending = new AtomicBoolean(false);

        public void fetchModule(@NonNull final String module, @NonNull final Callback callback) {
            ReactLog.info(TAG, "[fetch]start,module=%s", module);
            pending.set(true);
            // The subscriber is registered before the refresh is requested, so a fast result is
            // not missed.
            final Object dynamicConfigSubscriber = new ResultSubscriber(pending, module, callback);
            ArkUtils.register(dynamicConfigSubscriber);
            // Runs on the main thread after 10 000 ms and unregisters the subscriber in either
            // case, so it stops receiving events.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ReactLog.info(TAG, "[fetch]timeout,module=%s", module);
                    if (pending.compareAndSet(true, false)) {
                        callback.timeout();
                    }
                    ArkUtils.unregister(dynamicConfigSubscriber);
                    pending.set(false);
                }
            }, 10000L);
            IDynamicConfigModule dcModule = ServiceCenter.getService(IDynamicConfigModule.class);
            // Asks the dynamic config to refresh now; the resulting bus event is what completes
            // the fetch.
            dcModule.queryImmediately();
        }

        /** A public class for the same reason as {@link DynamicConfigSubscriber}. */
        public static class ResultSubscriber {
            private final AtomicBoolean pending;
            private final String module;
            private final Callback callback;

            ResultSubscriber(AtomicBoolean pending, String module, Callback callback) {
                this.pending = pending;
                this.module = module;
                this.callback = callback;
            }

            @Subscribe
            public void onDynamicConfig(IDynamicConfigResult dcResult) {
                // An event that arrives after the timeout, or a second event, only unregisters the
                // subscriber.
                if (!pending.compareAndSet(true, false)) {
                    ArkUtils.unregister(this);
                    return;
                }
                ArkUtils.unregister(this);
                // A "kiwi-" prefix (five characters) is stripped before the lookup, so both
                // "kiwi-live" and "live" read "rn.live". A missing key gives null.
                String moduleName = module.startsWith("kiwi-")
                        ? module.substring(5)
                        : module;
                String result = dcResult.getString("rn." + moduleName, null);
                ReactLog.info(TAG, "[fetch]result,module=%s,res=", module, dcResult);
                callback.success(result);
            }
        }
    }

}
