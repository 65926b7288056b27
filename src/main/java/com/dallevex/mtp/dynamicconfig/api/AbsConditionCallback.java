package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Lets the app skip a poll or hold back the notice of an answer. By default everything passes.
 */
public abstract class AbsConditionCallback {
    public boolean shouldPoll() {
        return true;
    }

    public boolean shouldNotifyParams(Map<String, String> params) {
        return true;
    }

    public boolean shouldNotifyExperiment(Map<String, String> experiments) {
        return true;
    }
}
