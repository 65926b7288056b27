/*
 * Maps Preference's load and store onto Config's int accessors, under the given key and default;
 * Preference itself handles caching, the equality check and the change notice.
 */
package com.duowan.ark.preference;

import com.dallevex.mtp.utils.Config;

/**
 * An int kept in the app's Config.
 */
public class IntegerPreference extends Preference<Integer> {

    public IntegerPreference(Integer defaultValue, String key) {
        super(defaultValue, key);
    }

    @Override
    public Integer getConfigValue(Config config, String key, Integer defaultValue) {
        return config.getInt(key, defaultValue);
    }

    @Override
    public void updateConfig(Config config, String key, Integer value) {
        config.setInt(key, value);
    }
}
