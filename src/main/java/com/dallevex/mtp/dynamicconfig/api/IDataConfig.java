package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * One set of config values, by key.
 */
public interface IDataConfig extends Iterable<Map.Entry<String, String>> {
    Map<String, String> getMap();
}
