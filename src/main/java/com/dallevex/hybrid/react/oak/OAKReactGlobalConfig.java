/*
 * Bundles app-wide React settings (config and bundle paths, two default base module names, a
 * preload switch and an optional logger) into one object whose fields are fixed once built through
 * its Builder.
 */
package com.dallevex.hybrid.react.oak;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;

public class OAKReactGlobalConfig {

    /**
     * Fields are package-private with no getters, so only code in this package reads them.
     */
    final String defaultBaseModuleName;
    final String defaultExtBaseModuleName;
    final String configPath;
    final String bundlePath;
    final boolean disablePreload;
    final ReactLog.ILogger logger;

    public static Builder newBuilder(@NonNull String configPath,
                                     @NonNull String bundlePath,
                                     @NonNull String defaultBaseModuleName,
                                     @NonNull String defaultExtBaseModuleName,
                                     boolean disablePreload) {
        return new Builder(configPath, bundlePath, defaultBaseModuleName, defaultExtBaseModuleName, disablePreload);
    }

    /**
     * Public, so a Builder can also be passed here directly; it copies the builder's values as
     * they are at call time.
     */
    public OAKReactGlobalConfig(Builder builder) {
        this.defaultBaseModuleName = builder.defaultBaseModuleName;
        this.defaultExtBaseModuleName = builder.defaultExtBaseModuleName;
        this.configPath = builder.configPath;
        this.bundlePath = builder.bundlePath;
        this.disablePreload = builder.disablePreload;
        this.logger = builder.logger;
    }

    public static class Builder {

        private final String configPath;
        private final String bundlePath;
        private final String defaultBaseModuleName;
        private final String defaultExtBaseModuleName;
        private final boolean disablePreload;
        /**
         * The only optional setting: it stays null unless setReactLogHandler is called before
         * build.
         */
        private ReactLog.ILogger logger = null;

        /**
         * All required values are fixed here and the matching fields are final, so they cannot
         * change after the builder is created.
         */
        public Builder(@NonNull String configPath,
                       @NonNull String bundlePath,
                       @NonNull String defaultBaseModuleName,
                       @NonNull String defaultExtBaseModuleName,
                       boolean disablePreload) {
            this.configPath = configPath;
            this.bundlePath = bundlePath;
            this.defaultBaseModuleName = defaultBaseModuleName;
            this.defaultExtBaseModuleName = defaultExtBaseModuleName;
            this.disablePreload = disablePreload;
        }

        public Builder setReactLogHandler(@NonNull ReactLog.ILogger logger) {
            this.logger = logger;
            return this;
        }

        public OAKReactGlobalConfig build() {
            return new OAKReactGlobalConfig(this);
        }
    }
}
