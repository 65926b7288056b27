package com.dallevex.mtp.dynamicconfig.api;

/**
 * Fetches the dynamic config of one group from the config service, keeps the last answer and
 * tells the listeners.
 */
public interface IDynamicConfigManager {
    void init(InitCallback callback);

    /** The tag that the listeners are given with each answer. */
    void setLogTag(String logTag);

    void setPollEnable(boolean enable);

    /** Adds a param to each request; the keys that the manager fills itself are refused. */
    void setRequestParam(String key, String value);

    void addListener(IDataConfigListener listener);

    IParamsConfig getParamsConfig();

    IExperimentConfig getExperimentConfig();

    /** Requests the config once. */
    void requestConfig();

    /** Requests the config and restarts the poll. */
    void queryDynamicConfig();
}
