/*
 * Turns dynamic config parameters of one group into the nested JSON config that Monitor consumes.
 * Entries whose key starts with "monitor." are copied with that prefix removed. The keys are
 * sorted and grouped into sections by the text before the first underscore. Values become
 * booleans, longs or strings. The constructor registers as listener and builds from the parameters
 * already held. The first params callback rebuilds the JSON and passes it to monitor.updateConfig,
 * and later callbacks are ignored.
 */
package com.duowan.monitor.core;

import android.text.TextUtils;

import com.duowan.monitor.utility.Utils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建或监听从sre获取的参数，并转换为monitor需要的json配置
 */

public class SreConfigLoader implements IDataConfigListener {
    public String configGroup;
    public Monitor monitor;
    public JSONObject configJson;
    public Map<String, String> paramMap = new HashMap<>();
    public Map<String, String> remoteParams;
    /**
     * Set after the first params callback has been applied; every later callback returns early.
     */
    public boolean hasResult = false;

    /**
     * Registers as listener before reading the current params, then builds configJson without
     * pushing it to the monitor.
     */
    public SreConfigLoader(Monitor monitor, String configGroup) {
        MTPApi.LOGGER.info("SreConfigLoader", "SreConfigLoader init");
        this.monitor = monitor;
        this.configGroup = configGroup;
        DynamicConfigManager.getInstance(configGroup).addListener(this);
        remoteParams = DynamicConfigManager.getInstance(configGroup).getParamsConfig().getMap();
        buildConfigJson();
    }

    @Override
    public void onParamsConfigResult(Map<String, String> dataConfig, String requestId) {
        //有数据就不再更新了
        if (hasResult) {
            MTPApi.LOGGER.info("SreConfigLoader", "has result is true");
            return;
        }
        // Replaces the source map, rebuilds, and hands the result to the monitor before marking
        // the result as received.
        remoteParams = dataConfig;
        buildConfigJson();
        monitor.updateConfig(configJson);
        hasResult = true;
        MTPApi.LOGGER.info("SreConfigLoader", "onParamsConfigResult");
    }

    @Override
    public void onDataConfigResult(Map<String, String> map, String s) {

    }

    @Override
    public void onSingleConfigResult(String key, String result) {

    }

    /**
     * 将拉到的参数构建成monitor需要的json格式
     */
    public synchronized JSONObject buildConfigJson() {
        // paramMap is not cleared here, so entries from earlier loads stay unless a new value
        // overwrites them. With no entries it returns null and leaves configJson unchanged.
        loadMonitorParams();
        if (paramMap == null || paramMap.size() <= 0) {
            MTPApi.LOGGER.error("SreConfigLoader", "buildSreConfig null");
            return null;
        }
        configJson = new JSONObject();
        JSONObject sectionJson = null;
        String curSectionName = "";
        ArrayList<String> sreKeyList = new ArrayList<>(paramMap.keySet());
        // Sorting keeps keys of one section adjacent. For example, "net_count", "net_rate",
        // "ui_fps" give {"net":{"count":...,"rate":...},"ui":{"fps":...}}.
        Collections.sort(sreKeyList);
        try {
            for (String key : sreKeyList) {
                if (TextUtils.isEmpty(curSectionName)) {
                    //第一个节点
                    curSectionName = getSectionName(key);
                    sectionJson = new JSONObject();
                    putConfigValue(getConfigKey(key), paramMap.get(key), sectionJson);
                    // A single-key map is both first and last, so its section must be stored here.
                    if (sreKeyList.get(sreKeyList.size() - 1).equals(key)) {
                        configJson.put(curSectionName, sectionJson);
                    }
                } else {
                    String keySectionName = getSectionName(key);
                    // When the section name changes, the finished section is stored and a new
                    // object is started for the new name.
                    if (!TextUtils.equals(curSectionName, keySectionName)) {
                        configJson.put(curSectionName, sectionJson);
                        sectionJson = new JSONObject();
                        curSectionName = keySectionName;
                    }
                    putConfigValue(getConfigKey(key), paramMap.get(key), sectionJson);
                    //最后一个要特殊处理
                    if (sreKeyList.get(sreKeyList.size() - 1).equals(key)) {
                        configJson.put(getSectionName(key), sectionJson);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error("SreConfigLoader", "buildJson exception: " + e.getMessage());
        }
        MTPApi.LOGGER.info("SreConfigLoader", "config: " + configJson.toString());
        return configJson;
    }

    /**
     * Empty keys or values are skipped. "1" and "0" are checked first, so they become true and
     * false rather than numbers. Other positive integers become longs, and everything else stays a
     * string.
     */
    public final void putConfigValue(String key, String value, JSONObject sectionJson) {
        try {
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
                MTPApi.LOGGER.error("SreConfigLoader", "key or value is empty");
                return;
            }
            if (value.equals("1")) {
                sectionJson.put(key, true);
            } else if (value.equals("0")) {
                sectionJson.put(key, false);
            } else if (Utils.isPositiveInteger(value)) {
                sectionJson.put(key, Long.parseLong(value));
            } else {
                sectionJson.put(key, value);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error("SreConfigLoader", "buildSubObj exception: " + e.getMessage());
        }

    }

    /**
     * 从远程配置里加载需要的数据
     * 去掉key里的"monitor."前缀
     */
    public final Map<String, String> loadMonitorParams() {
        // Falls back to the group's current params if no map has been received yet.
        if (remoteParams == null) {
            remoteParams = DynamicConfigManager.getInstance(configGroup).getParamsConfig().getMap();
        }
        for (Map.Entry entry : remoteParams.entrySet()) {
            // Only the text up to the first dot is removed, so "monitor.net_count" becomes
            // "net_count".
            if (entry != null && ((String) entry.getKey()).startsWith("monitor.")) {
                paramMap.put(((String) entry.getKey()).substring(((String) entry.getKey()).indexOf(".") + 1), (String) entry.getValue());
            }
        }
        return paramMap;
    }

    public JSONObject getConfigJson() {
        return configJson;
    }

    /**
     * 拉取远端配置
     */
    public void fetchRemoteConfig() {
        // Gives each request a fresh random log tag before asking the config manager to fetch.
        DynamicConfigManager.getInstance(configGroup).setLogTag(UUID.randomUUID().toString());
        DynamicConfigManager.getInstance(configGroup).requestConfig();
    }

    /**
     * remote_config的key，形如 net_count，section是其中的“net”
     */
    public final String getSectionName(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // Splits at the first underscore only, so "net_max_count" has section "net". A key without
        // an underscore gets an empty section.
        int position = key.indexOf("_");
        if (position != -1) {
            return key.substring(0, position);
        }
        return "";
    }

    /**
     * Returns the part after the first underscore, e.g. "max_count" for "net_max_count". It
     * returns an empty string when there is no underscore, and putConfigValue then skips the
     * entry.
     */
    public final String getConfigKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        int position = key.indexOf("_");
        if (position != -1) {
            return key.substring(++position);
        }
        return "";
    }
}
