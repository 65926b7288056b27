package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Told of each answer of the config service. The request tag names the manager (or request) that
 * the answer belongs to.
 */
public interface IDataConfigListener {
    void onParamsConfigResult(Map<String, String> configs, String requestTag);

    default void onExperimentResult(Map<String, String> experiments, String requestTag) {
    }

    default void onDynamicConfigRequestError(String errorMsg, String requestTag) {
    }

    default void onDataConfigResult(Map<String, String> configs, String requestTag) {
    }

    default void onSingleConfigResult(String key, String value) {
    }
}
