/*
 * Builds the ordered list of React packages for one isolation. getPackages starts with the main
 * package, the common package and an inline turbo package that builds two named turbo modules. It
 * then appends each package class reported by the isolation's module registry, instantiated
 * through createIsolationPackage. That method uses a constructor taking the isolation id and name
 * when the class directly extends ReactIsolationPackage, and otherwise falls back to
 * createPackage's no-argument reflection. Reflection failures in the two create methods are logged
 * and yield null.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.KiwiTurboPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.shell.MainReactPackage;
import com.dallevex.hybrid.react.HYReactCommonPackage;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.ReactIsolationPackage;
import com.dallevex.hybrid.react.modules.turbo.HYDataCenterV2;
import com.dallevex.hybrid.react.samples.SampleTurboModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReactPackageHelper {
    public static final String TAG = "ReactPackageHelper";

    /**
     * Only the direct superclass is compared, so a class that extends a subclass of
     * ReactIsolationPackage takes the no-argument path. A parameterized superclass type never
     * equals the raw class either. Any reflection failure, such as a missing public (int, String)
     * constructor, is logged and returns null.
     */
    public static ReactPackage createIsolationPackage(Class<? extends ReactPackage> clazz, int isolationId, String isolation) {
        try {
            Type genericSuperclass = clazz.getGenericSuperclass();
            if (genericSuperclass.equals(ReactIsolationPackage.class)) {
                Constructor<? extends ReactPackage> constructor = clazz.getConstructor(int.class, String.class);
                return constructor.newInstance(isolationId, isolation);
            } else {
                return createPackage(clazz);
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "createIsolationPackage failed %s", e);
        }

        return null;
    }

    /**
     * Needs a public no-argument constructor; Class.newInstance can also rethrow checked
     * exceptions from it, and the catch-all turns those into a logged null.
     */
    public static ReactPackage createPackage(Class<? extends ReactPackage> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            ReactLog.error(TAG, "createPackage failed %s", e);
            return null;
        }
    }

    /**
     * Synchronized on the class, so builds for different isolations run one at a time. Registry
     * packages follow the three built-in ones in the registry's own order.
     */
    public synchronized static List<ReactPackage> getPackages(int isolationId, String isolation) {
        List<ReactPackage> packages = new ArrayList<>();
        ReactPackage mainReactPackage = createPackage(MainReactPackage.class);
        ReactPackage commonReactPackage = createPackage(HYReactCommonPackage.class);
        packages.add(mainReactPackage);
        packages.add(commonReactPackage);
        packages.add(new KiwiTurboPackage() {
            @Override
            public NativeModule getModule(String name, ReactApplicationContext reactContext) {
                if ("SampleTurboModule".equals(name)) {
                    return new SampleTurboModule(reactContext, getReactInstanceManager());
                } else if ("HYDataCenterV2".equals(name)) {
                    return new HYDataCenterV2(reactContext, getReactInstanceManager());
                }
                return null;
            }

            @Override
            public ReactModuleInfoProvider getReactModuleInfoProvider() {
                return new ReactModuleInfoProvider() {
                    @Override
                    public Map<String, ReactModuleInfo> getReactModuleInfos() {
                        Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
                        // With turbo modules disabled the provider reports an empty map, so
                        // neither name is advertised even though getModule would still construct
                        // them.
                        if (ReactFeatureFlags.useTurboModules) {
                            // These key and name strings must match the names checked in
                            // getModule, or a module would be advertised but never built.
                            moduleInfos.put(
                                    "SampleTurboModule",
                                    new ReactModuleInfo(
                                            "SampleTurboModule",
                                            "SampleTurboModule",
                                            false,
                                            false,
                                            true,
                                            false,
                                            true
                                    )
                            );
                            moduleInfos.put(
                                    "HYDataCenterV2",
                                    new ReactModuleInfo(
                                            "HYDataCenterV2",
                                            "HYDataCenterV2",
                                            false,
                                            false,
                                            true,
                                            false,
                                            true
                                    )
                            );
                        }
                        return moduleInfos;
                    }
                };

            }
        });
        // A null registry or a null package list leaves only the three built-in packages.
        IReactModuleRegistry reactModuleRegistry = HYReactIsolation.getImpl(isolation).getModuleRegistry();
        if (reactModuleRegistry != null) {
            List<Class<? extends ReactPackage>> reactRegisteredPackages = reactModuleRegistry.packages(isolationId, isolation);
            if (reactRegisteredPackages != null) {
                for (Class<? extends ReactPackage> clazz : reactRegisteredPackages) {
                    ReactPackage reactPackage = createIsolationPackage(clazz, isolationId, isolation);
                    packages.add(reactPackage);
                }
            }
        }
        return packages;
    }
}
