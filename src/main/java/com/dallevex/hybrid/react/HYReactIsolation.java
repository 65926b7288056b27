/*
 * Keeps one Impl per business name in a synchronized map, each a copy of the handlers held by an
 * OAKReactConfig at the moment it is registered. register rejects a second config with the same
 * busiName, and unregister removes an entry by name. getImpl looks a name up and otherwise falls
 * back to the entry under the default base module name set by HYReact.initialize, throwing if
 * neither exists. So the default base module's config must be registered before any lookup of an
 * unknown or null name.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.core.IReactEngineHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactSentryHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.IReactTurboModulesHandler;
import com.dallevex.hybrid.react.oak.OAKReactConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HYReactIsolation {
    public static final String TAG = "HYReactIsolation";
    @NonNull
    public static final Map<String, Impl> IMPL_MAP = Collections.synchronizedMap(new HashMap<String, Impl>());

    /**
     * Copies the config's references at construction, so reassigning a config field later does not
     * change an Impl already registered.
     */
    public static class Impl {
        public final boolean isExt;
        public final String busiName;
        public final IReactStatisticsReport report;
        public final IReactExceptionHandler exception;
        public final IReactEventRegistry event;
        public final IReactModuleRegistry module;
        public final IReactRequestHandler request;
        @Nullable
        public final IReactModuleFetcher fetcher;
        @Nullable
        public final IReactSentryHandler sentry;
        @Nullable
        public final IReactEngineHandler engine;
        @Nullable
        public final IReactTurboModulesHandler turbo;
        @Nullable
        public final Class<? extends Activity> activity;

        /**
         * Private, so register is the only way an Impl is created and put into the map.
         */
        private Impl(OAKReactConfig config) {
            this.isExt = config.isExt;
            this.busiName = config.busiName;

            this.report = config.mReactStatisticsReport;
            this.exception = config.mReactExceptionHandler;

            this.event = config.mReactEventRegistry;
            this.module = config.mReactModuleRegistry;
            this.request = config.mReactRequestHandler;

            this.fetcher = config.mReactModuleFetcher;
            this.sentry = config.mReactSentryHandler;
            this.engine = config.mReactEngineHandler;
            this.turbo = config.mReactTurboModulesHandler;

            this.activity = config.mActivityImplementation;
            ReactLog.info(TAG, "add OAKReactConfig [%s/%s]", this.busiName, this.isExt);
        }

        @NonNull
        public IReactStatisticsReport getReportHandler() {
            return this.report;
        }

        @NonNull
        public IReactExceptionHandler getExceptionHandler() {
            return this.exception;
        }

        @Nullable
        public IReactEventRegistry getEventRegistry() {
            return this.event;
        }

        @Nullable
        public IReactModuleRegistry getModuleRegistry() {
            return this.module;
        }

        @NonNull
        public IReactRequestHandler getRequestHandler() {
            return this.request;
        }

        @NonNull
        public IReactModuleFetcher getFetcherHandler() {
            return this.fetcher;
        }

        @Nullable
        public IReactSentryHandler getSentryHandler() {
            return this.sentry;
        }

        @Nullable
        public IReactEngineHandler getEngineHandler() {
            return this.engine;
        }

        @Nullable
        public IReactTurboModulesHandler getTurboModulesHandler() {
            return this.turbo;
        }

        @Nullable
        public Class<? extends Activity> getActivityImplementation() {
            return this.activity;
        }
    }

    /**
     * E.g. getImpl("shop") with no "shop" entry but the default "base" registered returns base's
     * Impl and logs an error.
     */
    @NonNull
    public static Impl getImpl(String busiName) {
        ReactLog.info(TAG, "getImpl => %s", busiName);
        // A null name logs the caller's stack trace at WARN level and then goes straight to the
        // fallback lookup.
        if (busiName == null) {
            ReactLog.print(Log.WARN, TAG, Log.getStackTraceString(new Throwable()));
        }
        synchronized (IMPL_MAP) {
            Impl impl = busiName != null ? IMPL_MAP.get(busiName) : null;
            if (impl == null) {
                // 回退到默认基础模块
                if ((impl = IMPL_MAP.get(HYReact.getDefaultBaseModuleName())) != null) {
                    ReactLog.error(TAG, "getImpl [" + busiName + "] fallback to default BaseModuleName");
                } else {
                    // Reached only when neither the requested name nor the default base module
                    // name has an entry.
                    throw new IllegalArgumentException("can not find busiName");
                }
            }
            return impl;
        }
    }

    /**
     * containsKey and put run under one lock, so two threads cannot both register the same
     * busiName.
     */
    public static void register(@NonNull OAKReactConfig config) {
        synchronized (IMPL_MAP) {
            if (IMPL_MAP.containsKey(config.busiName)) {
                throw new IllegalArgumentException("[" + config.busiName + "] already registered!!!");
            }
            IMPL_MAP.put(config.busiName, new Impl(config));
        }
    }

    /**
     * Removes by name alone, so it drops whatever Impl is stored under config.busiName; an absent
     * name does nothing.
     */
    public static void unregister(@NonNull OAKReactConfig config) {
        synchronized (IMPL_MAP) {
            IMPL_MAP.remove(config.busiName);
        }
    }

}
