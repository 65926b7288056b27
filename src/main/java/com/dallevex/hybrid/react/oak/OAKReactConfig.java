/*
 * Holds an immutable set of per-business React settings: a flag, a business name, optional handler
 * objects for statistics, exceptions, events, modules, requests, module fetching, Sentry, the
 * engine and turbo modules, and the Activity class to use. Values are gathered through the mutable
 * Builder, whose setters each return the builder for chaining, and build copies them into the
 * final fields in one step. Because the constructor is private, newBuilder or new Builder followed
 * by build is the only way to obtain an instance.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Activity;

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

public class OAKReactConfig {

    /**
     * Fixed when the builder is created; together with busiName it is the only value that cannot
     * be left unset.
     */
    public final boolean isExt;
    @NonNull
    public final String busiName;
    @Nullable
    public final IReactStatisticsReport mReactStatisticsReport;
    @Nullable
    public final IReactExceptionHandler mReactExceptionHandler;
    @Nullable
    public final IReactEventRegistry mReactEventRegistry;
    @Nullable
    public final IReactModuleRegistry mReactModuleRegistry;
    @Nullable
    public final IReactRequestHandler mReactRequestHandler;
    @Nullable
    public final IReactModuleFetcher mReactModuleFetcher;
    @Nullable
    public final IReactSentryHandler mReactSentryHandler;
    @Nullable
    public final IReactEngineHandler mReactEngineHandler;
    @Nullable
    public final IReactTurboModulesHandler mReactTurboModulesHandler;
    @NonNull
    public final Class<? extends Activity> mActivityImplementation;

    /**
     * Static shortcut for the Builder constructor; isExt and busiName are taken up front because
     * the builder has no setters for them.
     */
    public static Builder newBuilder(boolean isExt, @NonNull String busiName) {
        return new Builder(isExt, busiName);
    }

    /**
     * Copies references, not contents: handler objects are shared with the builder and with any
     * other config built from it, so a handler changed later is seen through every such config.
     */
    private OAKReactConfig(Builder builder) {
        isExt = builder.isExt;
        busiName = builder.busiName;
        mReactStatisticsReport = builder.mReactStatisticsReport;
        mReactExceptionHandler = builder.mReactExceptionHandler;
        mReactEventRegistry = builder.mReactEventRegistry;
        mReactModuleRegistry = builder.mReactModuleRegistry;
        mReactRequestHandler = builder.mReactRequestHandler;
        mReactModuleFetcher = builder.mReactModuleFetcher;
        mReactSentryHandler = builder.mReactSentryHandler;
        mReactEngineHandler = builder.mReactEngineHandler;
        mReactTurboModulesHandler = builder.mReactTurboModulesHandler;
        mActivityImplementation = builder.mActivityImplementation;
    }

    /**
     * Each setter overwrites the earlier value for its field, so the last call before build wins.
     */
    public static class Builder {

        private final boolean isExt;
        @NonNull
        private final String busiName;
        @NonNull
        private IReactStatisticsReport mReactStatisticsReport;
        @NonNull
        private IReactExceptionHandler mReactExceptionHandler;
        @NonNull
        private IReactEventRegistry mReactEventRegistry;
        @NonNull
        private IReactModuleRegistry mReactModuleRegistry;
        @NonNull
        private IReactRequestHandler mReactRequestHandler;
        @NonNull
        private IReactModuleFetcher mReactModuleFetcher;
        @NonNull
        private IReactSentryHandler mReactSentryHandler;
        @NonNull
        private IReactEngineHandler mReactEngineHandler;
        @NonNull
        private IReactTurboModulesHandler mReactTurboModulesHandler;
        @NonNull
        private Class<? extends Activity> mActivityImplementation;

        public Builder(boolean isExt, @NonNull String busiName) {
            this.isExt = isExt;
            this.busiName = busiName;
        }

        public Builder setReactStatisticsReport(@NonNull IReactStatisticsReport reactStatisticsReport) {
            mReactStatisticsReport = reactStatisticsReport;
            return this;
        }

        public Builder setReactExceptionHandler(@NonNull IReactExceptionHandler reactExceptionHandler) {
            mReactExceptionHandler = reactExceptionHandler;
            return this;
        }

        public Builder setReactEventRegistry(@NonNull IReactEventRegistry reactEventRegistry) {
            mReactEventRegistry = reactEventRegistry;
            return this;
        }

        public Builder setReactModuleRegistry(@NonNull IReactModuleRegistry reactModuleRegistry) {
            mReactModuleRegistry = reactModuleRegistry;
            return this;
        }

        public Builder setReactRequestHandler(@NonNull IReactRequestHandler reactRequestHandler) {
            mReactRequestHandler = reactRequestHandler;
            return this;
        }

        public Builder setReactModuleFetcher(@NonNull IReactModuleFetcher reactModuleFetcher) {
            mReactModuleFetcher = reactModuleFetcher;
            return this;
        }

        public Builder setReactSentryHandler(@NonNull IReactSentryHandler reactSentryHandler) {
            mReactSentryHandler = reactSentryHandler;
            return this;
        }

        public Builder setReactEngineHandler(@NonNull IReactEngineHandler reactEngineHandler) {
            mReactEngineHandler = reactEngineHandler;
            return this;
        }

        public Builder setReactTurboModulesHandler(@NonNull IReactTurboModulesHandler reactTurboModulesHandler) {
            mReactTurboModulesHandler = reactTurboModulesHandler;
            return this;
        }

        /**
         * The parameter shares the field's name, so this. is needed to assign the field rather
         * than the parameter itself.
         */
        public Builder setActivityImplementation(@NonNull Class<? extends Activity> mActivityImplementation) {
            this.mActivityImplementation = mActivityImplementation;
            return this;
        }

        /**
         * Can be called more than once; each call yields a separate config from the builder's
         * current values, and later setter calls do not change configs already built.
         */
        public OAKReactConfig build() {
            return new OAKReactConfig(this);
        }
    }
}
