/*
 * Runnable that puts one key/value pair into a manager's request params and skips empty keys or
 * values. With overrideExisting true, even reserved system keys are overwritten; otherwise
 * reserved keys are logged and dropped.
 */
package com.dallevex.mtp.dynamicconfig;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

public class RequestParamTask implements Runnable {
    public boolean overrideExisting;
    public String value;
    public String key;
    public DynamicConfigManager manager;

    @Override
    public void run() {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
        if (overrideExisting) {
            DynamicConfigManager.getRequestParams(manager).put(key, value);
        }
        else if (DynamicConfigManager.getReservedKeys().contains(key)) {
            MTPApi.LOGGER.warn("DynamicConfigManager", "setRequestParam key=" + key + " has been existed and aborted");
        } else {
            DynamicConfigManager.getRequestParams(manager).put(key, value);
        }
    }
}
