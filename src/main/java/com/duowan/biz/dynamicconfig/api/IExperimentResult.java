package com.duowan.biz.dynamicconfig.api;

import java.util.Map;

/**
 * The experiment values of the dynamic config.
 */
public interface IExperimentResult {
    Map<String, String> getMap();

    /**
     * The experiment values as one printable string.
     */
    String getExperimentMapString();
}
