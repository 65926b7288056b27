package com.duowan.biz.dynamicconfig.api;

/**
 * The app's dynamic config: values fetched from the config service for the app id given to
 * {@link #init(String)}, read by key with a default.
 */
public interface IDynamicConfigModule {
    void init(String appId);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    String getString(String key, String defaultValue);

    IDynamicConfigResult getConfig();

    IExperimentResult getExperiment();

    /** Fetches the config again; a debug build may answer from a local config. */
    void queryDynamicConfig();

    /** Fetches the config from the service now. */
    void queryImmediately();
}
